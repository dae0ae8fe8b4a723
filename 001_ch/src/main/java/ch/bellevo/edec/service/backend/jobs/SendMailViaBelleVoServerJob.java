/*
 * Hands an outgoing carrier mail to a remote mail service in the background, optionally first
 * copying its attachments into the sending's own folder. The constructor fixes the target folder
 * from the sending's id and reads the installation guid from the config service, so both are set
 * before the job runs. doExecute copies and then sends, in that order, and returns the sending
 * change the caller supplied. A throwing copy or send skips that return and goes to the shared
 * error routine.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.jobs.manip.ISendingManip;
import ch.bellevo.edec.service.backend.jobs.manip.SendingManipJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.webservices.mail.SendMailToCarrierFacade;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.util.SendingUtil;

import java.io.File;
import java.net.ConnectException;

import jakarta.xml.ws.WebServiceException;

/**
 * Job, giving an outgoing mail to the trans soft mail server.
 */
public class SendMailViaBelleVoServerJob extends SendingManipJobBase {

    private final ListNode<AttachmentEntry> attachments;
    private final CarrierMail mail;
    private final ISendingManip sendingManip;
    private final String guid;
    private final File attachmentCopyTargetFolder;
    private final boolean copyAttachments;


    public SendMailViaBelleVoServerJob(Sending sending, CarrierMail mail, ListNode<AttachmentEntry> attachments, ISendingManip sendingManip, boolean copyAttachments) {
        super(sending);

        // Resolved once here from the sending passed in, so every attachment copied in doExecute
        // lands in this same folder.
        this.attachmentCopyTargetFolder = SendingUtil.getSendingDir(sending.getSendingId(), false);

        this.mail = mail;
        this.attachments = attachments;
        this.sendingManip = sendingManip;
        this.copyAttachments = copyAttachments;

        this.guid = Services.get(IConfigService.class).getGuid();
    }

    @Override
    protected ISendingManip doExecute(Sending backgroundSending) throws Exception {

        // Copies happen before the send, so a failed copy throws and the mail is never sent.
        if (this.copyAttachments) {
            for (AttachmentEntry attachment : this.attachments) {
                attachment.copyToSendingFolder(this.attachmentCopyTargetFolder);
            }
        }

        SendMailToCarrierFacade.send(this.guid, this.mail);
        return this.sendingManip;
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
        // A connection failure wrapped by the web-service layer is logged by its cause, with texts
        // 622 and 623 joined by a line break; every other error is logged whole with text 886.
        if (e instanceof WebServiceException && e.getCause() instanceof ConnectException) {
            log(e.getCause(), Services.getText(622) + "\n" + Services.getText(623));
        }
        else {
            log(e, Services.getText(886));
        }
    }


    @Override
    protected boolean cancelExecute(Sending backgroundSending) {
        // The job is dropped when the base class reports the sending as in conflict.
        return isSendingInConflict();
    }
}
