/*
 * Holds mail settings as model nodes: a mandatory list of MailText entries, a consignor-copy flag
 * declared with default "true", and the last selected text and last sender address. The getters
 * hand out the live nodes, so callers change values through them; only the sender address node can
 * be replaced as a whole.
 */
package ch.bellevo.edec.model.config.conf.mail;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

/**
 * Contains information about data needed to send emails.
 * 
 */
public class MailInfo extends ModelNode {

    @mandatory
    @listType(MailText.class)
    private ListNode<MailText> mailTexts;

    @defaultValue("true")
    private BooleanNode sendCopyToConsignor;
    private StringNode lastSelectedMailText;
    private StringNode lastFromAddress;

    public ListNode<MailText> getMailTexts() {
        return mailTexts;
    }

    public BooleanNode getSendCopyToConsignor() {
        return sendCopyToConsignor;
    }    
    
    public StringNode getLastSelectedMailText() {
        return lastSelectedMailText;
    }
    
    
    public StringNode getLastFromAddress() {
        return lastFromAddress;
    }

    /**
     * Stores the given node as the one later returned by getLastFromAddress.
     */
    public void setLastSenderMailAddress(StringNode lastSenderMailAddress) {
        this.lastFromAddress = lastSenderMailAddress;
    }

    
}
