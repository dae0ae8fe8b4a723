/*
 * Sends a carrier mail with attachments through ISmtpService and, when the send succeeds, returns
 * the caller's manipulation for the sending. doExecute sends the mail, copies each attachment into
 * the sending's folder if copying was requested, and returns the manipulation. When the service
 * reports failure, it returns a NullSendingManip and copies nothing. Errors on both paths are
 * logged with one fixed text, with no special case for connection errors.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.NullSendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.SendingManipJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.smtp.ISmtpService;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;

/**
 * Sends a mail via SMTP and attachments to sending.
 */
public class SendMailViaSmtpJob extends SendingManipJobBase {

	private final CarrierMail mail;
	private final ListNode<AttachmentEntry> attachments;
	private final ISendingManip sendingManip;
	private final String guid;
	private final File attachmentCopyTargetFolder;
	private final boolean copyAttachments;

	public SendMailViaSmtpJob(Sending sending, CarrierMail mail,
		ListNode<AttachmentEntry> attachments, ISendingManip sendingManip,
		boolean copyAttachments) {
		super(sending);
		// Fixed from the sending id at construction, so copies go to this folder even if the
		// sending changes later.
		attachmentCopyTargetFolder = SendingUtil.getSendingDir(sending.getSendingId(), false);
		this.mail = mail;
		this.attachments = attachments;
		this.sendingManip = sendingManip;
		this.copyAttachments = copyAttachments;
		this.guid = Services.get(IConfigService.class).getGuid();
	}

	@Override
	protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
		boolean sendSucceeded = Services.get(ISmtpService.class).send(mail, attachments, null);
		if (!sendSucceeded) {
			return new NullSendingManip();
		}
		// Copying runs only after a successful send, so a failed mail leaves the folder untouched.
		if (copyAttachments) {
			for (AttachmentEntry attachment : attachments) {
				attachment.copyToSendingFolder(attachmentCopyTargetFolder);
			}
		}
		return sendingManip;
	}

	@Override
	public String getMessage() {
		return Services.getText(885);
	}

	@Override
	protected void handleErrorForCurrentSending(Sending sending, Throwable e) {
		internalHandleError(e);
	}

	@Override
	protected void handleErrorForSavedSending(String sendingId, Throwable e) {
		internalHandleError(e);
	}

	private void internalHandleError(Throwable e) {
		log(e, Services.getText(886));
	}

	@Override
	protected boolean cancelExecute(Sending backgroundSending) {
		// The conflict check decides cancellation directly, without a dialog.
		return isSendingInConflict();
	}

}
