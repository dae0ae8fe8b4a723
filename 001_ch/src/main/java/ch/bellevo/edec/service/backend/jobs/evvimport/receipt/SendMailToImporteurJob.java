/*
 * Sends a mail through the carrier mail web service, with attachments generated from the import
 * sending behind a receipt entry. execute reads the sending and turns each attachment entry into a
 * carrier Attachment whose data is produced from that sending. It adds each one to the mail and
 * then sends the mail with the configured GUID; done does nothing.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.crm.ws.carrier.v1.Attachment;
import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.webservices.mail.SendMailToCarrierFacade;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.dialog.mail.model.IAttachmentBody;

import java.net.ConnectException;

import jakarta.xml.ws.WebServiceException;

public class SendMailToImporteurJob extends BackendJobBase {

    private final ListNode<AttachmentEntry> attachments;
    private final CarrierMail mail;
    private final String guid;
    private final ReceiptEntry entry;

    public SendMailToImporteurJob(ReceiptEntry entry, CarrierMail mail,
            ListNode<AttachmentEntry> attachments) {
        super(IConfigService.Module.moduleImport);
        this.entry = entry;
        this.mail = mail;
        this.attachments = attachments;
        // The GUID is read once, when the job is created, not when it executes.
        guid = Services.get(IConfigService.class).getGuid();
    }

    @Override
    public void done() {
    }

    @Override
    public String getMessage() {
        return Services.getText(885);
    }

    @Override
    public void execute() throws Exception {
        ImportSending sending = readImportSending(entry);
        for (AttachmentEntry attachment : attachments) {
            addAtachment(attachment, sending);
        }
        SendMailToCarrierFacade.send(guid, mail);
    }

    /**
     * Appends to the list returned by mail.getAttachments(), so the mail passed to the constructor
     * is changed in place, and running execute twice would add each attachment twice.
     */
    private void addAtachment(AttachmentEntry attachment, ImportSending sending)
            throws Exception {
        Attachment result = new Attachment();
        IAttachmentBody body = attachment.getBody();
        result.setFileName(body.getFileName());
        result.setMime(body.getMimeType());
        result.setData(body.getData(sending));
        mail.getAttachments().add(result);
    }

    @Override
    public void handleError(Throwable e) {
        // A connection failure arrives wrapped in a WebServiceException; its cause is logged with
        // a dedicated two-part message, and any other error is logged with the generic text.
        if (e instanceof WebServiceException) {
            if (e.getCause() instanceof ConnectException) {
                log(e.getCause(), Services.getText(622) + "\n" + Services.getText(623));
                return;
            }
        }
        log(e, Services.getText(886));
    }

    @Override
    public boolean locksActions() {
        return false;
    }

}
