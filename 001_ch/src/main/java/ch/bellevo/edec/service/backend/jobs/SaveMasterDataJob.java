/*
 * Writes one master data node in the background, using the object returned by getCopy at
 * construction rather than the caller's node. The job asks for locking but does not lock actions.
 * Its progress text and its error-message text both end with the node's type name. done does
 * nothing.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;

public class SaveMasterDataJob extends BackendJobBase {

	private DataNode masterData;

	public SaveMasterDataJob(DataNode masterData) {
		super(IConfigService.Module.moduleExport);
		this.masterData = (DataNode) masterData.getCopy(null);
	}

	@Override
	public void execute() throws Exception {
		writeMasterData(masterData);
	}

	public String getErrorMessage() {
		return Services.getText(602) + " " + masterData.getType().getName();
	}

	@Override
	public void done() {

	}

	@Override
	public String getMessage() {
		return Services.getText(878) + " " + masterData.getType().getName();
	}

	@Override
	public boolean needsLocking() {
		return true;
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.getText(601));
	}

	@Override
	public boolean locksActions() {
		return false;
	}

}
