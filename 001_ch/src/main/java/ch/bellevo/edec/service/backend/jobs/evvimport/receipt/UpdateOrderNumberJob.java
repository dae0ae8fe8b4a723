/*
 * Changes the order number of one import sending and updates its receipt entry. execute loads the
 * sending list for the entry's date, finds the sending by customs reference, stores the new order
 * number and saves the list. It then writes a fresh entry into the archive or the live index, and
 * done publishes that change through the same updater.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;

public class UpdateOrderNumberJob extends BackendJobBase {

    private final ReceiptEntry entry;
    private final String value;
    private volatile IReceiptIndexUpdater indexUpdater;

    public UpdateOrderNumberJob(ReceiptEntry entry, String newValue) {
        super(IConfigService.Module.moduleImport);
        this.entry = entry;
        this.value = newValue;
    }

    @Override
    public void done() {
        indexUpdater.notifyChange();
    }

    @Override
    public void execute() throws Exception {
        ImportSendingList importSendingList = readImportSendingList(entry.getDate());
        ImportSending importSending = importSendingList.getImportSending(entry.getCustomsReferenceNumberStr());

        // A missing sending aborts the job before anything is saved, with the date and reference
        // in the message.
        Check.assertNotNull(importSending, "ImportSending not found: " + entry.getDate().getValue() + " / " + entry.getCustomsReferenceNumberStr());
        importSending.getOrderNumber().setValue(value);
        saveImportSendingList(importSendingList);
        
        // The entry is rebuilt from the saved sending, so it carries the new order number; the
        // sending's archive flag decides which index receives it.
        indexUpdater = importSending.getArchive().getValue() ? new ReceiptArchiveUpdate(importSending.createReceiptEntry()) : new ReceiptIndexUpdate(importSending.createReceiptEntry());
        indexUpdater.saveOrUpdateIndex();
    }

    @Override
    public String getMessage() {
        return Services.getText(1446);
    }

    @Override
    public boolean needsLocking() {
        return true;
    }

    @Override
    public boolean locksActions() {
        return true;
    }

    @Override
    public void handleError(Throwable e) {
        log(e);
    }

    @Override
    public boolean skipAfterShutdown() {
        return false;
    }

}
