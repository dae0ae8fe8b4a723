/*
 * Loads the receipt archive of one year as a backend job and hands it to the receipt service.
 * execute reads the archive into archivePart, and done passes the year and that result to
 * archiveChanged, so done relies on execute having run first.
 */
package ch.bellevo.edec.service.backend.jobs.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptIndex;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.index.receipt.IReceiptService;

public class ReadReceiptArchiveJob extends BackendJobBase {

    private final int year;
    /**
     * Volatile so the value written in execute is visible to done even when the two run on
     * different threads.
     */
    private volatile ReceiptIndex archivePart;

    public ReadReceiptArchiveJob(int year) {
        super(IConfigService.Module.moduleExport);

        this.year = year;
    }

    @Override
    public boolean locksActions() {
        return false;
    }

    @Override
    public void done() {
        Services.get(IReceiptService.class).archiveChanged(year, archivePart);
    }

    @Override
    public void execute() throws Exception {
        archivePart = IndexUtil.readReceiptArchive(year);
    }

    @Override
    public String getMessage() {
        return Services.getText(1422);
    }

    @Override
    public void handleError(Throwable e) {
        log(e, Services.format(864, new String[] { Services.getText(102) + " -> " + Services.getText(871) }));
    }

}
