/*
 * Sends a receipt mail through the Outlook service. execute reads the import sending for the entry
 * and hands the mail, the attachment entries and the sending to the service; no attachments are
 * built here, and done does nothing.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.evvimport.receipt.ImportSending;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.outlook.IOutlookService;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;

public class SendMailToImporteurViaOutlookJob extends BackendJobBase {

    private final ListNode<AttachmentEntry> attachments;
    private final CarrierMail mail;
    private final ReceiptEntry entry;
    private ImportSending sending;

    public SendMailToImporteurViaOutlookJob(ReceiptEntry entry, CarrierMail mail, ListNode<AttachmentEntry> attachments) {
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
        // The sending is stored in a field, but only this call reads it.
        sending = readImportSending(entry);
        Services.get(IOutlookService.class).send(mail, attachments, sending);
    }

    @Override
    public void handleError(Throwable e) {
        // Unlike the carrier and SMTP jobs, this job gives connection failures no special message;
        // every error is logged with the generic text.
        log(e, Services.getText(886));
    }

    @Override
    public boolean locksActions() {
        return false;
    }

}
