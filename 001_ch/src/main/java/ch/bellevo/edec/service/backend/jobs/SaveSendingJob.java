/*
 * Saves a sending that already exists through the SendingManipJobBase flow, adding a history entry
 * that names the configured user. Errors for the live sending are routed to the saved-sending
 * handler with that sending's id, so both error paths log the same text. The decision whether to
 * cancel before executing comes from showDialogIfSendingIsInConflict.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.SendingManipJobBase;
import ch.bellevo.edec.service.config.IConfigService;

public class SaveSendingJob extends SendingManipJobBase {

	public SaveSendingJob(Sending currentSending) {
		super(currentSending);
	}

	@Override
	protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
		return new ISendingManip() {
			@Override
			public void execute(Sending sending) {
				sending.addHistoryEntry("Saved by " + Services.get(IConfigService.class).getUserName());
			}
		};
	}

	@Override
	public String getMessage() {
		return Services.getText(879);
	}


	@Override
	protected void handleErrorForCurrentSending(Sending sending, Throwable e) {
		handleErrorForSavedSending(sending.getSendingId(), e);
	}

	@Override
	protected void handleErrorForSavedSending(String sendingId, Throwable e) {
		log(e, Services.getText(880));
	}

	@Override
	protected boolean cancelExecute(Sending backgroundSending) throws Exception{
		return showDialogIfSendingIsInConflict();
	}


}
