/*
 * Base for jobs that move receipt entries from the current receipt index into yearly archive
 * indexes. Subclasses choose the entries through getReceiptsToArchive. For each entry, execute
 * marks its import sending as archived, removes the entry from the index and adds it to the
 * archive for the year of its date. It then writes the index, every archive it touched and every
 * import sending list it read. Archives are cached per year and lists per date, so each is read
 * once and written once. Failures on single entries are collected rather than stopping the run;
 * done logs them and notifies the receipt service.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.receipt.IReceiptService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class AbstractArchiveReceiptsJob extends BackendJobBase {

	protected volatile ReceiptIndex index;
	private volatile Map<Integer, ReceiptIndex> archives = new HashMap<Integer, ReceiptIndex>();
	private volatile Map<String, ImportSendingList> importSendingLists = new HashMap<String, ImportSendingList>();
	private volatile Set<ReceiptEntry> receiptsToArchive = new HashSet<ReceiptEntry>();
	/**
	 * Only the first exception is logged with its stack, with the count in the message: three
	 * failures log the first one with "3 " and the text.
	 */
	private List<Exception> exceptions = new ArrayList<Exception>();

	public AbstractArchiveReceiptsJob() {
		super(IConfigService.Module.moduleImport);
	}

	@Override
	public void done() {
		// Notifications go out only when there were entries to archive.
		if (!receiptsToArchive.isEmpty()) {
			Services.get(IReceiptService.class).indexChanged(index);
			for (Map.Entry<Integer, ReceiptIndex> archive : archives.entrySet()) {
				Services.get(IReceiptService.class).archiveChanged(archive.getKey(), archive.getValue());
			}
		}
		if (!exceptions.isEmpty()) {
			log(exceptions.get(0), exceptions.size() + " " + Services.getText(600) + ":");
		}
	}

	@Override
	public String getMessage() {
		return Services.getText(1424);
	}

	@Override
	public void execute() throws Exception {
		index = IndexUtil.readReceiptIndex();
		receiptsToArchive = getReceiptsToArchive();
		// With nothing to archive, no index, archive or list is written.
		if (receiptsToArchive.isEmpty()) {
			return;
		}
		for (ReceiptEntry current : receiptsToArchive) {
			archiveReceiptEntry(current);
		}
		// Entries that failed were never removed, so they stay in the written index.
		IndexUtil.writeReceiptIndex(index);
		for (Map.Entry<Integer, ReceiptIndex> archive : archives.entrySet()) {
			IndexUtil.writeReceiptArchive(archive.getKey(), archive.getValue());
		}
		for (ImportSendingList current : importSendingLists.values()) {
			saveImportSendingList(current);
		}
	}

	protected abstract Set<ReceiptEntry> getReceiptsToArchive();

	/**
	 * The sending is flagged first; if reading or flagging it throws, the entry stays in the index
	 * and no archive changes, so index and sending do not disagree.
	 */
	private void archiveReceiptEntry(ReceiptEntry current) throws Exception {
		try {
			ImportSending importSending = getImportSending(current.getDate(), current.getCustomsReferenceNumberStr());
			importSending.getArchive().setValue(true);
		}
		catch (Exception e) {
			exceptions.add(e);
			return;
		}
		index.removeIndexEntry(current);
		// The archive year is the year of the entry's date: an entry dated in one year goes to
		// that year's archive, whatever year it is now.
		getArchive(current.getDate().getYear()).addEntry(current);
	}


	private ImportSending getImportSending(EdecDateNode date, String customsReferenceNumber) throws Exception {
		// The cache key is the date node's value, so entries of the same date share one list read
		// and one save.
		ImportSendingList importSendingList = importSendingLists.get(date.getValue());
		if (importSendingList == null) {
			importSendingList = readImportSendingList(date);
			importSendingLists.put(date.getValue(), importSendingList);
		}
		return importSendingList.getImportSending(customsReferenceNumber);
	}

	/**
	 * Reads an archive on first use only; later calls for the same year return the cached instance
	 * that execute writes back.
	 */
	public ReceiptIndex getArchive(int year) throws Exception {
		ReceiptIndex result = archives.get(year);
		if (result == null) {
			result = IndexUtil.readReceiptArchive(year);
			archives.put(year, result);
		}
		return result;
	}

	@Override
	public boolean needsLocking() {
		return true;
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.getText(861));
	}

	@Override
	public boolean locksActions() {
		return false;
	}

}
