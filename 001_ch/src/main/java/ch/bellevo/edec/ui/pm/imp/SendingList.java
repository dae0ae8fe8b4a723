/*
 * Keeps the loaded sendings for the import table and records each one's imported state as a marker
 * file beside its source file. The list gives row order, the map links each sending to its file,
 * and the cache remembers marker-file existence. Every call that changes files or contents clears
 * the cache, so isImported reads the file system again afterwards.
 */
package ch.bellevo.edec.ui.pm.imp;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendingList {
	
	/**
	 * Example: the source "a.xml" gets the marker "a.xml.imported" in the same directory.
	 */
	public static final String MARKER_EXT = ".imported";
	private Map<Sending, File> map = new HashMap<Sending, File>();
	private List<SendingInfo> list = new ArrayList<SendingInfo>();
	private Map<Sending, Boolean> cache = new HashMap<Sending, Boolean>();
	
	public int size() {
		return list.size();
	}
	
	public SendingInfo get(int index) {
		return list.get(index);
	}
	
	public boolean refresh(List<SendingInfo> newList) {
		// Fresh collections are created instead of being cleared, so a list returned earlier by
		// getSendingInfos keeps its old contents. The method always returns true.
		map = new HashMap<Sending, File>();
		list = new ArrayList<SendingInfo>();
		clearCache();
		for (SendingInfo current : newList) {
			list.add(current);
			map.put(current.getSending(), current.getFile());
		}
		return true;
	}

	public void markAsImported(Sending sending, boolean value) {
		clearCache();
		File file = map.get(sending);
		// A sending that is not in the map is ignored; false deletes the marker, true creates it.
		if (file == null) {
			return;
		}
		File markerFile = getMarkerFile(file);
		if (value == false) {
			markerFile.delete();
		}
		else {
			writeMarkerFile(markerFile);
		}
	}

	private void writeMarkerFile(File markerFile) {
		try {
			// Opening the FileWriter creates or truncates the marker to an empty file, and it is
			// closed at once; an IOException goes to Check.fail.
			FileUtil.close(new FileWriter(markerFile));
		} catch (IOException e) {
			Check.fail(e);
		}
	}

	public void deleteFiles(Sending sending) {
		clearCache();
		File file = map.get(sending);
		File markerFile = getMarkerFile(file);
		// The source is deleted first, then the marker. Each failure is logged and reported with
		// message 626 and the path, and does not stop the second delete.
		boolean deleted = file.delete();
		if (!deleted) {
			Services.get(ILoggingService.class).logAndReport(Services.format(626, new String[] {file.toString()}));
		}
		deleted = markerFile.delete();
		if (!deleted) {
			Services.get(ILoggingService.class).logAndReport(Services.format(626, new String[] {markerFile.toString()}));
		}
	}

	public Boolean isImported(Sending sending) {
		// The file system is checked only on the first call for a sending; later calls use the
		// cached flag until the next clear.
		Boolean result = cache.get(sending);
		if (result == null) {
			File file = map.get(sending);
			File markerFile = getMarkerFile(file);
			result = markerFile.exists();
			cache.put(sending, result);
		}
		return result;
	}

	private File getMarkerFile(File file) {
		String markerName = file.getName() + MARKER_EXT;
		return new File(file.getParent(), markerName);
	}
	
	private void clearCache() {
		cache.clear();
	}

	public void deleteMarked() {
		// Files are deleted, but the entries stay in the list and map until the next refresh.
		for (SendingInfo info : list) {
			if (isImported(info.getSending())) {
				deleteFiles(info.getSending());
			}
		}
	}

	public boolean isEmpty() {
		return list.isEmpty();
	}

	public List<SendingInfo> getSendingInfos() {
		return list;
	}
	
	public int getIndexInfo(SendingInfo info) {
		// Uses SendingInfo equality, so any info with the same file matches; -1 if none does.
		return list.indexOf(info);
	}

	public List<SendingInfo> getSendingList() {
		return list;
	}

}
