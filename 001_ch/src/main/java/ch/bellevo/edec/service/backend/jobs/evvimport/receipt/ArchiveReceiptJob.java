/*
 * Moves one receipt from the live receipt index into the archive and flags its import sending as
 * archived. The execute method removes the entry from the index, saves it to the archive index,
 * then loads the import sending list for the entry's date and sets the archive flag. The done
 * method notifies both updaters that execute created, so it must run only after execute has
 * succeeded.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;

@Deprecated
public class ArchiveReceiptJob extends BackendJobBase {

    /**
     * Assigned in execute and read in done, which may run on another thread; volatile makes the
     * assignment visible there.
     */
    private volatile IReceiptIndexUpdater receiptIndexUpdater;
    private volatile IReceiptIndexUpdater archiveUpdater;
    private final ReceiptEntry indexEntry;

    public ArchiveReceiptJob(ReceiptEntry indexEntry) {
        super(IConfigService.Module.moduleImport);
        this.indexEntry = indexEntry;
        // The field is assigned before the check, but a null entry still fails the constructor, so
        // execute never runs with a null entry.
        Check.assertNotNull(indexEntry);
    }

    @Override
    public void done() {
        // Neither updater is null-checked, so calling done without a prior successful execute
        // throws a NullPointerException.
        receiptIndexUpdater.notifyChange();
        archiveUpdater.notifyChange();
    }

    @Override
    public String getMessage() {
        return Services.getText(1424);
    }

    @Override
    public void execute() throws Exception {
        // The entry is deleted from the live index before it is written to the archive, so the two
        // writes happen in that order.
        receiptIndexUpdater = new ReceiptIndexUpdate(indexEntry);
        receiptIndexUpdater.deleteEntry();

        archiveUpdater = new ReceiptArchiveUpdate(indexEntry);
        archiveUpdater.saveOrUpdateIndex();

        ImportSendingList importSendingList = readImportSendingList(indexEntry.getDate());
        ImportSending importSending = importSendingList.getImportSending(indexEntry.getCustomsReferenceNumberStr());
        // When the date's list has no sending for this customs reference number, the archive flag
        // is untouched and the list is not saved.
        if (importSending != null) {
            importSending.getArchive().setValue(true);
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
