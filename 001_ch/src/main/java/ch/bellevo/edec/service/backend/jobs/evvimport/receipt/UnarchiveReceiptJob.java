/*
 * Moves one receipt entry out of the archive and back into the live receipt index. execute adds or
 * updates the entry in the index and removes it from the archive. It then clears the archive flag
 * on the matching sending in the stored sending list for the entry's date. done tells both
 * updaters to publish their changes, so it expects execute to have assigned them.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;

public class UnarchiveReceiptJob extends BackendJobBase {

    private volatile IReceiptIndexUpdater receiptIndexUpdater;
    private volatile IReceiptIndexUpdater archiveUpdater;
    private final ReceiptEntry indexEntry;

    public UnarchiveReceiptJob(ReceiptEntry indexEntry) {
        super(IConfigService.Module.moduleImport);
        this.indexEntry = indexEntry;
        // A null entry is rejected when the job is constructed, not when execute runs.
        Check.assertNotNull(indexEntry);
    }

    @Override
    public void done() {
        receiptIndexUpdater.notifyChange();
        archiveUpdater.notifyChange();
    }

    @Override
    public String getMessage() {
        return Services.getText(1443);
    }

    @Override
    public void execute() throws Exception {
        receiptIndexUpdater = new ReceiptIndexUpdate(indexEntry);
        receiptIndexUpdater.saveOrUpdateIndex();
        archiveUpdater = new ReceiptArchiveUpdate(indexEntry);
        archiveUpdater.deleteEntry();

        ImportSendingList importSendingList = readImportSendingList(indexEntry.getDate());
        ImportSending importSending = importSendingList.getImportSending(indexEntry.getCustomsReferenceNumberStr());
        // If the list holds no sending with this customs reference, the index and archive are
        // still updated, but no list is written.
        if (importSending != null) {
            importSending.getArchive().setValue(false);
            saveImportSendingList(importSendingList);
        }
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
