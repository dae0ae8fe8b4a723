/*
 * Loads the receipt index as a backend job: execute reads it into index, and done passes it on to
 * the receipt service through indexChanged.
 */
package ch.bellevo.edec.service.backend.jobs.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.receipt.IReceiptService;

public class ReadReceiptIndexJob extends BackendJobBase {

	/**
	 * Volatile so done sees the index assigned by execute even if the two run on different
	 * threads.
	 */
	private volatile ReceiptIndex index;

	public ReadReceiptIndexJob() {
		super(IConfigService.Module.moduleExport);
	}

	@Override
	public boolean locksActions() {
		return false;
	}

	@Override
	public void done() {
		Services.get(IReceiptService.class).indexChanged(index);
	}

	@Override
	public void execute() throws Exception {
		index = IndexUtil.readReceiptIndex();
	}

	@Override
	public String getMessage() {
		return Services.getText(1423);
	}

	@Override
	public void handleError(Throwable e) {
		// The detail text joins texts 102 and 871 with an arrow and fills message 866 with it.
		log(e, Services.format(866, new String[] { Services.getText(102) + " -> " + Services.getText(871) }));
	}

}
