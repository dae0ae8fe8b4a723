/*
 * Marks a sending as archived and moves its index entry from the current index into the yearly
 * archive. execute works on either a snapshot of the current sending or one read by id: it applies
 * a manip that sets the archive flag, saves the sending, deletes the index entry and saves the
 * archive entry. done notifies both updaters and, only if that sending is still the current one,
 * applies the same manip to the in-memory sending and clears its pending changes. A null manip
 * signals that execute did not get far enough.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.manip.ArchiveUpdate;
import ch.bellevo.edec.service.backend.jobs.manip.IIndexUpdater;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.IndexUpdate;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.Check;

public class MoveSendingToArchiveJob extends BackendJobBase {

    /**
     * Set from getCopy when the sending is current at construction; otherwise it stays null until
     * execute reads it by id. The fields are volatile because execute writes them and done reads
     * them.
     */
    private volatile Sending backgroundSending;
    private volatile String sendingId;
    private volatile IIndexUpdater indexUpdater;
    private volatile IIndexUpdater archiveUpdater;
    private volatile ISendingManip manip;

    /**
     * Sets the given sending to state archived
     */
    public MoveSendingToArchiveJob(String sendingId) {
        super(IConfigService.Module.moduleExport);
        Check.assertNotNull(sendingId);
        this.sendingId = sendingId;
        if (isCurrentSending(sendingId)) {
            backgroundSending = (Sending) getCurrentSending().getCopy(null);
        }
    }

    @Override
    public void done() {
        if (manip == null) {
            // we were not successfull
            return;
        }
        indexUpdater.notifyChange();
        archiveUpdater.notifyChange();
        // If another sending is current by now, only the stored data changed, and there is nothing
        // in memory to update.
        if (!isCurrentSending(sendingId)) {
            return;
        }
        // Mirrors the saved change on the open sending, then clears its pending changes because
        // the change has already been saved.
        manip.execute(getCurrentSending());
        getCurrentSending().clearPendingChanges();
    }

    @Override
    public String getMessage() {
        return Services.getText(860);
    }

    @Override
    public void execute() throws Exception {
        if (backgroundSending == null) {
            backgroundSending = readSending(sendingId);
        }
        manip = doExecute(backgroundSending);
        manip.execute(backgroundSending);
        // The sending is saved before the indices change, and the entry is read from it
        // afterwards, so the entry carries the archive flag set to true.
        saveSending(backgroundSending);
        IndexEntry indexEntry = backgroundSending.getIndexEntry();
        indexUpdater = new IndexUpdate(indexEntry);
        // The entry is deleted from the current index before the archive gets it.
        indexUpdater.deleteEntry();
        archiveUpdater = new ArchiveUpdate(indexEntry);
        archiveUpdater.saveOrUpdateIndex();
    }

    private ISendingManip doExecute(Sending background) {
        return new ISendingManip() {
            @Override
            public void execute(Sending sending) {
                sending.getArchive().setValue(true);
            }
        };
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
