/*
 * Moves a bordereau out of the archive and back into the active bordereau list. execute deletes
 * its entry from the archive index, saves or updates it in the bordereau index, then clears the
 * archive flag in the stored bordereau info. Both updaters are created in execute and used in done
 * to send change notifications. done therefore needs execute to have reached both assignments.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;

public class UnarchiveBordereauToBordereauListJob extends BackendJobBase {

	/**
	 * Volatile because it is written in execute and read in done.
	 */
	private volatile IBordereauIndexUpdater bordereauIndexUpdater;
	private volatile IBordereauIndexUpdater archiveUpdater;

	private final BordereauEntry indexEntry;

	public UnarchiveBordereauToBordereauListJob(BordereauEntry indexEntry) {
		super(IConfigService.Module.moduleImport);
		this.indexEntry = indexEntry;
		Check.assertNotNull(indexEntry);
	}

	@Override
	public void done() {
		bordereauIndexUpdater.notifyChange();
		archiveUpdater.notifyChange();
	}

	@Override
	public String getMessage() {
		return Services.getText(1443);
	}

	@Override
	public void execute() throws Exception {
		archiveUpdater = new BordereauArchiveUpdate(indexEntry);
		// The archive entry is removed before the bordereau index is written.
		archiveUpdater.deleteEntry();
		bordereauIndexUpdater = new BordereauIndexUpdate(indexEntry);
		bordereauIndexUpdater.saveOrUpdateIndex();
		BordereauInfo bordereau = readBordereauInfo(indexEntry);
		// The flag in the stored info is cleared to match the index the entry now sits in.
		bordereau.getArchive().setValue(false);
		saveBordereauInfo(bordereau);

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
