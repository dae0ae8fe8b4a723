/*
 * Turns a SendingEntry into a stored sending and records it in the index. execute gives the
 * sending a new id, saves the optional AZA response, the EVV response and the sending itself, then
 * writes its index entry. done afterwards announces the index change through the same updater.
 */
package ch.bellevo.edec.service.backend.jobs.sending;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.backend.jobs.manip.IIndexUpdater;
import ch.bellevo.edec.service.backend.jobs.manip.IndexUpdate;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.util.SendingUtil;

public class CreateSendingFromSendingEntry extends BackendJobBase {

    private final SendingEntry sendingEntry;
    private IIndexUpdater update;

    public CreateSendingFromSendingEntry(SendingEntry sendingEntry) {
        super(IConfigService.Module.moduleExport);

        this.sendingEntry = sendingEntry;
    }

    @Override
    public void done() {
        update.notifyChange();
    }

    @Override
    public void execute() throws Exception {

        Sending sending = sendingEntry.sending;

        // The id must exist before the EVV response is saved, since that save is keyed by it.
        sending.setSendingId(SendingUtil.createSendingId(sending));
        sending.getArchive().setValue(false);

        if (sendingEntry.al != null) {
            saveAl(sending, sendingEntry.al);
        }
        boolean evvValid = saveEvvToDisk(sending.getSendingId(), sendingEntry.evv);
        sending.getState().setEvvValid(evvValid);

        // Saved after the EVV validity flag is set, so the stored state includes that flag.
        saveSending(sending);

        update = new IndexUpdate(sending.getIndexEntry());
        update.saveOrUpdateIndex();

    }

    @Override
    public String getMessage() {
        return Services.getText(879);
    }

    @Override
    public void handleError(Throwable e) {
        log(e, Services.getText(880));
    }

    @Override
    public boolean locksActions() {
        return true;
    }
}
