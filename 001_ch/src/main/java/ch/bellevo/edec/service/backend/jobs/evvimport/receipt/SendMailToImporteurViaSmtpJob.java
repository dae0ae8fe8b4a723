/*
 * Sends a receipt mail through the SMTP service. execute reads the import sending for the entry
 * and builds a carrier Attachment from each attachment entry, with data generated from that
 * sending. It adds these to the mail, then passes the mail together with the original attachment
 * entries and the sending to the SMTP service.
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
import ch.bellevo.edec.service.smtp.ISmtpService;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.dialog.mail.model.IAttachmentBody;

import java.net.ConnectException;

import jakarta.xml.ws.WebServiceException;

public class SendMailToImporteurViaSmtpJob extends BackendJobBase {

    private final ListNode<AttachmentEntry> attachments;
    private final CarrierMail mail;
    private final ReceiptEntry entry;
    private ImportSending sending;

    public SendMailToImporteurViaSmtpJob(ReceiptEntry entry, CarrierMail mail, ListNode<AttachmentEntry> attachments) {
        super(IConfigService.Module.moduleImport);
        this.entry = entry;

        this.mail = mail;
        this.attachments = attachments;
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
        sending = readImportSending(entry);
        for (AttachmentEntry attachment : attachments) {
            addAtachment(attachment, sending);
        }
        // The service receives both the mail, which now carries the built attachments, and the raw
        // attachment entries.
        Services.get(ISmtpService.class).send(mail, attachments, sending);
    }

    /**
     * The file name and MIME type come from the entry's body and the bytes from body.getData for
     * this sending. The result is appended to the mail's own attachment list, which changes the
     * caller's mail.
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
        // A ConnectException wrapped in a WebServiceException is logged through its cause with a
        // connection-specific message; all other errors get the generic send-failure text.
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
