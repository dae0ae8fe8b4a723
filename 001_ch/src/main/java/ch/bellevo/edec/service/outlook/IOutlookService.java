/*
 * Sends a carrier mail together with its attachments and reports through the boolean result
 * whether sending succeeded.
 */
package ch.bellevo.edec.service.outlook;

import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;

public interface IOutlookService {
    boolean send(CarrierMail mailInfo, ListNode<AttachmentEntry> attachments, Object attachmentContext);
}
