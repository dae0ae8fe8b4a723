/*
 * Changes one or both invoice numbers of a stored bordereau and refreshes the index that lists it.
 * execute reads the info, overwrites only the numbers that are not null, and saves it. It then
 * builds a fresh index entry from the saved info and writes it to the archive index of its year if
 * the archive flag is set, or to the current index otherwise. done notifies through that same
 * updater.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;

public class ChangeBordereauInvoiceNumberJob extends BackendJobBase {

    private BordereauEntry entry;
    private String mInvoiceNumber;
    private String zInvoiceNumber;
    private volatile IBordereauIndexUpdater indexUpdater;


    public ChangeBordereauInvoiceNumberJob(BordereauEntry entry, String mInvoiceNumber, String zInvoiceNumber) {
        super(IConfigService.Module.moduleImport);
        this.entry = entry;
        this.mInvoiceNumber = mInvoiceNumber;
        this.zInvoiceNumber = zInvoiceNumber;
    }

    @Override
    public void done() {
        indexUpdater.notifyChange();
    }

    @Override
    public void execute() throws Exception {
        BordereauInfo bordereau = readBordereauInfo(entry);
        // null leaves a number unchanged; an empty string is still written.
        if (mInvoiceNumber != null) {
            bordereau.getMInvoice().setValue(mInvoiceNumber);
        }
        if (zInvoiceNumber != null) {
            bordereau.getZInvoice().setValue(zInvoiceNumber);
        }
        saveBordereauInfo(bordereau);
        // The index entry is rebuilt from the saved info rather than reusing the passed entry, so
        // the index carries the new invoice numbers.
        indexUpdater = bordereau.getArchive().getValue()
                ? new BordereauArchiveUpdate(bordereau.createBordereauEntry())
                : new BordereauIndexUpdate(bordereau.createBordereauEntry());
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
