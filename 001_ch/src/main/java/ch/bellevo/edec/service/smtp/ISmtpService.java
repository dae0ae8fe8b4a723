/*
 * Sends a mail with attachments and reports with a boolean whether sending succeeded.
 */
package ch.bellevo.edec.service.smtp;

import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;

public interface ISmtpService {

    public boolean send(CarrierMail carrieMail, ListNode<AttachmentEntry> paths,
                        Object attachmentContext);

}
