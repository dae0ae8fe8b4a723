/*
 * Mail sending options as model nodes: three booleans (consignor as sender address, default true;
 * copying attached files to the sending folder and attaching the sending XML, both default false)
 * and an integral email channel with default "1". Each getter returns the live node.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;

public class MailOptionInfo extends ModelNode {

    @defaultValue("true")
    private BooleanNode consignorAsFromAddr;

    @defaultValue("false")
    private BooleanNode copyAttachedFilesToSendingFolder;

    @defaultValue("false")
    private BooleanNode attachSendingXml;
    
    @defaultValue("1")
    private IntegralNode emailChannel;
    
	public BooleanNode getConsignorAsFromAddr() {
        return consignorAsFromAddr;
    }
    
	public BooleanNode getCopyAttachedFilesToSendingFolder() {
		return copyAttachedFilesToSendingFolder;
	}
	
	public BooleanNode getAttachSendingXml() {
		return attachSendingXml;
	}
	
	public IntegralNode getEmailChannel() {
        return emailChannel;
    }

}
