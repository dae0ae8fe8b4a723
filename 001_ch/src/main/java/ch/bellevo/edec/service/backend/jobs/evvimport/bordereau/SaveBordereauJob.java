/*
 * Writes a given BordereauInfo, then adds or updates its entry in the archive or in the current
 * index, chosen by the bordereau's archive flag. done notifies through the updater created in
 * execute.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;

public class SaveBordereauJob extends BackendJobBase {

	private final BordereauInfo bordereau;
	private volatile IBordereauIndexUpdater indexUpdater;

	public SaveBordereauJob(BordereauInfo bordereau) {
		super(IConfigService.Module.moduleImport);
		this.bordereau = bordereau;
	}

	@Override
	public void done() {
		indexUpdater.notifyChange();
	}

	@Override
	public void execute() throws Exception {
		saveBordereauInfo(bordereau);
		// The archive flag selects which index holds the entry, the same way
		// RecreateBordereauIndexJob sorts entries.
		indexUpdater = bordereau.getArchive().getValue() ? 
				new BordereauArchiveUpdate(bordereau.createBordereauEntry()) : 
				new BordereauIndexUpdate(bordereau.createBordereauEntry());
		indexUpdater.saveOrUpdateIndex();
	}

	@Override
	public String getMessage() {
		return Services.getText(1435);
	}

	@Override
	public void handleError(Throwable e) {
		log(e);
	}

	@Override
	public boolean locksActions() {
		return true;
	}
}
