/*
 * Rebuilds the bordereau index and its per-year archive parts from the stored bordereau files.
 * execute deletes both index directories and walks every stored bordereau. It sorts each entry
 * into the current index or its year's archive part by the archive flag, then writes the new
 * files. done clears the service's indices, publishes the new index and each archive part, and
 * reports the collected per-file errors. A file that cannot be read is recorded in errors and
 * skipped, so one bad file does not stop the rebuild.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecreateBordereauIndexJob extends BackendJobBase {

	private volatile List<String> errors = new ArrayList<>();
	private volatile BordereauIndex index;
	private volatile Map<Integer, BordereauIndex> archive = new HashMap<>();

	public RecreateBordereauIndexJob() {
		super(IConfigService.Module.moduleImport);
	}

	@Override
	public void done() {
		Services.get(IBordereauService.class).clearIndices();
		Services.get(IBordereauService.class).indexChanged(index);
		for (Integer year : archive.keySet()) {
			Services.get(IBordereauService.class).archiveChanged(year, archive.get(year));
		}
		if (errors.isEmpty())
			return;
		StringBuilder message = new StringBuilder();
		int errorCounter = 0;
		for (String error : errors) {
			// The counter is raised before the check, so only the first 10 errors are listed; with
			// 12 errors, the 11th makes the loop break.
			if (++errorCounter > 10)
				break;
			message.append(error);
			message.append("\n");
		}
		Services.get(ILoggingService.class).logAndReport(Services.getText(877), message.toString());
	}

	@Override
	public void execute() throws Exception {
		// recursiveDelete returns the files it could not delete; any leftover makes Check.fail run
		// with those files named, before a new index is built or written.
		List<File> result = FileUtil.recursiveDelete(IndexUtil.getBordereauIndexDir(false));
		if (!result.isEmpty())
			Check.fail(Services.getText(868) + " " + result);
		result = FileUtil.recursiveDelete(IndexUtil.getBordereauArchiveDir(false));
		if (!result.isEmpty())
			Check.fail(Services.getText(869) + " " + result);
		index = NodeFactory.create(BordereauIndex.class);
		readBordereaus();
		IndexUtil.writeBordereauIndex(index);
		for (Integer year : archive.keySet()) {
			IndexUtil.writeBordereauArchive(year, archive.get(year));
		}
	}

	private void readBordereaus() {
		SendingUtil.forAllBordereaus(new IBordereauHandler() {

			@Override
			public void handleGZ(File path, int yearPart) {
				try {
					BordereauInfo info = FileUtil.readGZipFile(path, BordereauInfo.class);
					handleBordereau(info, yearPart);
				} catch (Exception e) {
					errors.add(e.getMessage() + " in " + path);
				}
			}

			@Override
			public void handleXML(File path, int yearPart) {
				try {
					BordereauInfo info = FileUtil.readXMLFile(path, BordereauInfo.class);
					handleBordereau(info, yearPart);
				} catch (Exception e) {
					errors.add(e.getMessage() + " in " + path);
				}
			}
		});
	}

	private void handleBordereau(BordereauInfo info, int year) {
		// Archived bordereaus go to the part for the year the walk reported for the file; all
		// others go to the current index.
		if (info.getArchive().getValue()) {
			getArchivePart(info, year).getEntryList().add(info.createBordereauEntry());
		} else {
			index.getEntryList().add(info.createBordereauEntry());
		}
	}

	private BordereauIndex getArchivePart(BordereauInfo info, int year) {
		// Parts are created on first use, so only years with at least one archived bordereau are
		// written and published.
		BordereauIndex part = archive.get(year);
		if (part == null) {
			part = NodeFactory.create(BordereauIndex.class);
			archive.put(year, part);
		}
		return part;
	}

	@Override
	public String getMessage() {
		return Services.getText(871);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.getText(872));
	}

	@Override
	public boolean locksActions() {
		return true;
	}
}
