/*
 * Job that clears the status of one sending and notes the result in its history. doExecute does
 * not change the sending it is given. Instead it returns a manipulation to apply, and the job can
 * be interrupted.
 */
package ch.bellevo.edec.service.backend.jobs.sending;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.SendingManipJobBase;

public class ClearSendingStatusJob extends SendingManipJobBase {

    /**
     * Only used to build the job's display message.
     */
    private final String traderDeclarationNumber;

    public ClearSendingStatusJob(String sendingId, String traderDeclarationNumber) {
        super(sendingId);
        this.traderDeclarationNumber = traderDeclarationNumber;
    }

    @Override
    public boolean isInterruptible() {
        return true;
    }

    @Override
    protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
        // The passed backgroundSending is ignored, and the sending the lambda receives as s is the
        // one changed.
        return s -> {
            s.getState().clearStatus();
            // Reads the status after clearStatus, so the history records whatever value clearing
            // leaves.
            s.addHistoryEntry("Status manually set to " + s.getState().getStatus());
        };
    }


    @Override
    public String getMessage() {
        // The localized text is followed by a space and the declaration number.
        return Services.getText(894) + " " + traderDeclarationNumber;
    }

    @Override
    public boolean locksActions() {
        return false;
    }

    @Override
    protected boolean cancelExecute(Sending backgroundSending) throws Exception {
        return isSendingInConflict();
    }

    @Override
    protected void handleErrorForCurrentSending(Sending currentSending, Throwable e) {
    }

    @Override
    protected void handleErrorForSavedSending(String sendingId, Throwable e) {
    }
}
