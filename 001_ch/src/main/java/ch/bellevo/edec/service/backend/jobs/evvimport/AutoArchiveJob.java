/*
 * Scans the current bordereau and receipt indexes for entries whose age is at least MAX_AGE, then
 * asks the user before archiving them in batches. execute fills the two lists, and done reads them
 * afterwards. done shows a dialog with both counts and, if the user confirms, queues one batch
 * archive job for the bordereaux and one for the receipts on the backend service. Receipts with
 * their star set are never collected, whatever their age.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.IndexUtil;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.ArchiveMultipleBordereauxJob;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.ArchiveMultipleReceiptsJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.autoarchive.AutoArchiveDialog;
import ch.bellevo.edec.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

public class AutoArchiveJob extends BackendJobBase {

    /**
     * Threshold compared with DateUtil.getAge; the same value is handed to the dialog so its text
     * matches the filter used here.
     */
    private static final int MAX_AGE = 30;

    /**
     * Filled by execute and consumed by done; this same list instance is passed on to
     * ArchiveMultipleBordereauxJob.
     */
    private volatile List<BordereauEntry> bordereaux = new ArrayList<>();
    private volatile List<ReceiptEntry> receipts = new ArrayList<>();

    public AutoArchiveJob() {
        super(IConfigService.Module.moduleImport);
    }

    @Override
    public void execute() throws Exception {
        Date now = new Date();

        for (BordereauEntry entry : IndexUtil.readBordereauIndex().getEntryList()) {
            int age = DateUtil.getAge(DateUtil.toDate(entry.getCreationDate()), now);
            // The test is >=, so an entry exactly MAX_AGE old qualifies: with 30, an age of 30 is
            // collected and 29 is not.
            if (age >= MAX_AGE) {
                bordereaux.add(entry);
            }
        }

        for (ReceiptEntry entry : IndexUtil.readReceiptIndex().getEntryList()) {
            int age = DateUtil.getAge(DateUtil.toDate(entry.getDate()), now);
            // Starred receipts stay in the current index even when old enough.
            if (age >= MAX_AGE && ! entry.getStar().getValue()) {
                receipts.add(entry);
            }
        }
    }

    @Override
    public void done() {
        // Nothing old was found, so no dialog is shown and no job is queued.
        if (bordereaux.isEmpty() && receipts.isEmpty()) {
            return;
        }
        AutoArchiveDialog dialog = new AutoArchiveDialog(MAX_AGE, bordereaux.size(), receipts.size());
        dialog.setVisible(true);
        boolean result = dialog.getResult();
        // A false result leaves both indexes as they are.
        if (! result) { return; }

        Services.get(IBackendService.class).put(
                new ArchiveMultipleBordereauxJob(bordereaux));
        // Receipts are handed over as a new set built from the list, while bordereaux go over as
        // the list itself.
        Services.get(IBackendService.class).put(
                new ArchiveMultipleReceiptsJob(new HashSet<>(receipts)));
    }

    @Override
    public String getMessage() {
        return "Automatische Archivierung";
    }

    @Override
    public boolean locksActions() {
        return false;
    }

    @Override
    public void handleError(Throwable e) {
        log(e);
    }

}
