/*
 * Loads the archived bordereau index part for one year in execute and passes it, with that year,
 * to the bordereau service's archiveChanged in done. It takes no action lock. Read errors are only
 * logged, with a formatted message.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;

public class ReadBordereauArchiveJob extends BackendJobBase {

	private final int year;
	private volatile BordereauIndex archivePart;

	public ReadBordereauArchiveJob(int year) {
		super(IConfigService.Module.moduleImport);
		this.year = year;
	}

	@Override
	public void done() {
		Services.get(IBordereauService.class).archiveChanged(year, archivePart);
	}

	@Override
	public void execute() throws Exception {
		archivePart = IndexUtil.readBordereauArchive(year);
	}

	@Override
	public String getMessage() {
		return Services.getText(1420);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.format(864, new String[] { Services.getText(102) + " -> " + Services.getText(871) }));
	}

	@Override
	public boolean locksActions() {
		return false;
	}
}
