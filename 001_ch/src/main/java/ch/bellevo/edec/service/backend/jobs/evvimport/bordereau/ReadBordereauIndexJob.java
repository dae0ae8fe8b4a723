/*
 * Loads the current bordereau index in execute and hands it to the bordereau service's
 * indexChanged in done, the same way ReadBordereauArchiveJob does for one year's archive. It takes
 * no action lock, and read errors are logged.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;

public class ReadBordereauIndexJob extends BackendJobBase {

	private volatile BordereauIndex index;

	public ReadBordereauIndexJob() {
		super(IConfigService.Module.moduleImport);
	}

	@Override
	public void done() {
		Services.get(IBordereauService.class).indexChanged(index);
	}

	@Override
	public void execute() throws Exception {
		index = IndexUtil.readBordereauIndex();
	}

	@Override
	public String getMessage() {
		return Services.getText(1421);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.format(866, new String[] { Services.getText(102) + " -> " + Services.getText(871) }));
	}

	@Override
	public boolean locksActions() {
		return false;
	}
}
