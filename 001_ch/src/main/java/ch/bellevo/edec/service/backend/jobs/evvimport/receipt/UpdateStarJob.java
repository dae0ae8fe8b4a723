/*
 * Toggles the star flag of one import sending and updates its receipt entry to match. execute
 * loads the sending list for the entry's date, finds the sending, flips the flag and saves the
 * list. It then writes a rebuilt entry into the archive or the live index according to the
 * sending's archive flag, and done publishes the change.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ImportSendingList;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;

public class UpdateStarJob extends BackendJobBase {

    private volatile IReceiptIndexUpdater indexUpdater;
    private final ReceiptEntry entry;

    public UpdateStarJob(ReceiptEntry entry) {
        super(IConfigService.Module.moduleImport);
        this.entry = entry;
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
        // The new value is the inverse of the entry's star, not of the stored one: an entry
        // showing false sets the stored flag to true even if it was already true.
        importSending.getStar().setValue(!entry.getStar().getValue());
        saveImportSendingList(importSendingList);
        
        // The entry is rebuilt from the saved sending, so it carries the new star value.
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
