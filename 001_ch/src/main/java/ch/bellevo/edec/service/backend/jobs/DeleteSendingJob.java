/*
 * Removes a sending's directory tree, then removes its entry from either the current index or the
 * archive, depending on the archive flag. execute deletes the files first and updates the index
 * second. done then notifies the chosen updater and, if any files survived deletion, reports them
 * through the logging service on the Swing event thread. done depends on execute having set both
 * result and indexUpdater.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.manip.ArchiveUpdate;
import ch.bellevo.edec.service.backend.jobs.manip.IIndexUpdater;
import ch.bellevo.edec.service.backend.jobs.manip.IndexUpdate;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.FileUtil;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Deletes a Sending and removes its entry from the index or the archive.
 *
 */
public class DeleteSendingJob extends BackendJobBase {
    /** The files that could not be deleted */
    private List<File> result;
    private final IndexEntry indexEntry;
    /**
     * When true, updateIndex uses ArchiveUpdate; when false, it uses IndexUpdate.
     */
    private final boolean archive;
    private IIndexUpdater indexUpdater;

    public DeleteSendingJob(IndexEntry indexEntry, boolean archive) {
        super(IConfigService.Module.moduleExport);
        this.indexEntry = indexEntry;
        this.archive = archive;
    }

    @Override
    public void done() {
        // Listeners are notified even when some files remain, because execute has already removed
        // the index entry.
        indexUpdater.notifyChange();
        if (result.isEmpty()) {
            return;
        }
        // invokeLater defers the report so that it runs on the Swing event thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
                showDialogAsync();
            }
        });
    }

    private void showDialogAsync() {
        // The message is text 901, a colon and a blank line, followed by one path per line. For
        // example, undeleted files a and b produce the header, then "a", then "b", each ending in
        // a newline.
        StringBuilder message = new StringBuilder(Services.getText(901) + ":\n\n");
        for (File file : result) {
            message.append(file.toString());
            message.append("\n");
        }
        Services.get(ILoggingService.class).logAndReport(Services.getText(902), message.toString());
    }

    @Override
    public String getMessage() {
        return Services.getText(903) + " " + indexEntry.getTraderDeclarationNumber().getValue();
    }

    @Override
    public void execute() throws Exception {
        // Undeleted files are only collected at this point, so the index entry is removed even
        // when part of the directory remains on disk.
        deleteSending();
        updateIndex();
    }

    private void updateIndex() throws Exception {
        // The updater is kept in a field so that done can call notifyChange on the same instance.
        indexUpdater = (archive) ? new ArchiveUpdate(indexEntry) : new IndexUpdate(indexEntry);
        indexUpdater.deleteEntry();
    }

    private void deleteSending() {
        File sendingDir = SendingUtil.getSendingDir(indexEntry.getSendingId(), true);
        result = FileUtil.recursiveDelete(sendingDir);
    }

    protected IndexEntry getIndexEntry() {
        return indexEntry;
    }

    @Override
    public boolean needsLocking() {
        return true;
    }

    @Override
    public void handleError(Throwable e) {
        log(e, Services.getText(904));
    }

    @Override
    public boolean locksActions() {
        return true;
    }

}
