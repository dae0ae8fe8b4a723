/*
 * Contract between the mail dialog view and its presentation model: it exposes the Swing fields,
 * buttons and actions, the attachment list and table model, sender and recipient data, checks for
 * missing or invalid addresses, the channel choices and the calls that build or send the mail.
 */
package ch.bellevo.edec.ui.dialog.mail.pm;

import ch.bellevo.edec.model.config.conf.mail.MailText;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.gui.control.Label;

import java.util.List;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;

public interface IMailDialogPm {

    Pattern mailPattern = Pattern.compile("[A-Za-z0-9._%-]+@[A-Za-z0-9._%-]+\\.[A-Za-z]+");

	JCheckBox getSendCopy();
	JTextField getToAddressField();
	List<String> getToAddress();
	JTextField getFromAddressField();
	String getFromAddress();
	boolean isAddressesMissing();
	String getInvalidEmailAddress();
	AttachmentModel getAttachmentModel();
	JButton getSendButton();
	ListNode<AttachmentEntry> getAttachments();
	JComponent getContent();
	JComponent getSubject();
	/**
	 * Both mail calls declare Exception, so callers must handle failures when building or sending.
	 */
	CarrierMail getMail() throws Exception;
	void sendMail() throws Exception;
	JComboBox<MailText> getTextSelectionCombo();
	Action getNewAction();
	Action getDeleteAction();
	Action getSaveAction();
	Label getFlash();
	String getTitle();
	String getHeaderText();
	String getIcon();
	JComponent getAddButton();
	boolean isSendViaOutlook();
	boolean isSendViaSMTP();
	boolean isSendViaBelleVoServer();
}
