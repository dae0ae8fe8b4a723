/*
 * Validates a sending's EVV documents in the background and records the outcome on the sending.
 * doExecute checks the files under the sending's EVV path and returns a change that stores the
 * boolean in the sending's state. A sending whose state has no EVV gets a do-nothing change
 * instead. Errors from both the current and the saved path go through one report call.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.NullSendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.SendingManipJobBase;
import ch.bellevo.edec.service.ezv.evv.sigcheck.DocumentValidator;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;

public class ValidateEvvJob extends SendingManipJobBase {

    public ValidateEvvJob(String sendingId) {
        super(sendingId);
    }

    @Override
    protected boolean cancelExecute(Sending backgroundSending) throws Exception {
        return isSendingInConflict();
    }

    @Override
    protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
        // Without an EVV there is nothing to validate, so evvValid is left untouched rather than
        // set to false.
        if (!backgroundSending.getState().hasEvv()) {
            return new NullSendingManip();
        }

        File evvDir = SendingUtil.getEvvPath(backgroundSending.getSendingId(), false);
        // The result is computed now; the returned manip only writes this captured value onto
        // whichever sending it is given.
        boolean result  = DocumentValidator.validateFromFile(evvDir, backgroundSending.getSendingId());

        return new ISendingManip(){
            @Override
            public void execute(Sending sending) {
                sending.getState().setEvvValid(result);
            }};
    }

    @Override
    public String getMessage() {
        return Services.getText(887);
    }

    @Override
    protected void handleErrorForCurrentSending(Sending sending,  Throwable e) {
        handleErrorForSavedSending(sending.getSendingId(), e);
    }

    @Override
    protected void handleErrorForSavedSending(String sendingId,  Throwable e) {
        Services.get(ILoggingService.class).logAndReport(e, Services.getText(641));
    }

}
