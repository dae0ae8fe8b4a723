/*
 * Sends a carrier mail with attachments through IOutlookService and, on success, returns a
 * manipulation supplied by the caller. The attachment folder is resolved from the sending id when
 * the job is created. doExecute sends the mail, copies each attachment into that folder if copying
 * was requested, and hands back the caller's manipulation. If the send reports failure, it returns
 * a NullSendingManip instead and copies nothing.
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
import ch.bellevo.edec.service.outlook.IOutlookService;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;
import java.net.ConnectException;

import jakarta.xml.ws.WebServiceException;

/**
 * Sends a mail via outlook and attachments to sending.
 */
public class SendMailViaOutlookJob extends SendingManipJobBase {

	private final CarrierMail mail;
	private final ListNode<AttachmentEntry> attachments;
	private final ISendingManip sendingManip;
	private final String guid;
	private final File attachmentCopyTargetFolder;
	private final boolean copyAttachments;

	public SendMailViaOutlookJob(Sending sending, CarrierMail mail,
		ListNode<AttachmentEntry> attachments, ISendingManip sendingManip,
		boolean copyAttachments) {
		super(sending);
		// Resolved from the id the sending has at construction; a later change to the sending does
		// not move this target folder.
		attachmentCopyTargetFolder = SendingUtil.getSendingDir(sending.getSendingId(), false);
		this.mail = mail;
		this.attachments = attachments;
		this.sendingManip = sendingManip;
		this.copyAttachments = copyAttachments;
		this.guid = Services.get(IConfigService.class).getGuid();
	}

	@Override
	protected ISendingManip doExecute(Sending backgroundSending) throws Exception {
		boolean sendSucceeded = Services.get(IOutlookService.class).send(mail, attachments, null);
		if (!sendSucceeded) {
			return new NullSendingManip();
		}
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
		if (e instanceof WebServiceException) {
			// Only a WebServiceException caused by ConnectException logs its cause, with texts 622
			// and 623 joined by a newline; every other error is logged with text 886.
			if (e.getCause() instanceof ConnectException ) {
				log(e.getCause(), Services.getText(622) + "\n" + Services.getText(623));
				return;
			}
		}
		log(e, Services.getText(886));
	}

	@Override
	protected boolean cancelExecute(Sending backgroundSending) {
		return isSendingInConflict();
	}

}
