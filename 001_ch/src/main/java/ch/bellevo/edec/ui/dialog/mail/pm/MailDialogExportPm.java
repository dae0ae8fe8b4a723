/*
 * Backs an e-mail export dialog: the constructor collects attachments for the current sending,
 * builds the Swing fields, and loads the stored mail texts into a selection combo. Choosing,
 * creating, deleting or saving a text updates the shared MailInfo, which is written back through
 * the config after combo selection changes, on save and when the copy box is toggled. When the
 * user sends, getMail assembles a CarrierMail from the fields and attachments. sendMail then
 * queues a backend job for the chosen delivery strategy.
 */
package ch.bellevo.edec.ui.dialog.mail.pm;

import ch.bellevo.crm.ws.carrier.v1.Attachment;
import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.config.conf.mail.MailInfo;
import ch.bellevo.edec.model.config.conf.mail.MailText;
import ch.bellevo.edec.model.config.conf.options.MailOptionInfo;
import ch.bellevo.edec.model.config.pref.mail.MailPreferenceInfo;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.SendMailViaOutlookJob;
import ch.bellevo.edec.service.backend.jobs.SendMailViaSmtpJob;
import ch.bellevo.edec.service.backend.jobs.SendMailViaBelleVoServerJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.mail.config.IMailDialogConfig;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.dialog.mail.model.IAttachmentBody;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.util.TextUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class MailDialogExportPm extends MailDialogPmBase {

    /**
     * Captured once at construction, so every attachment, address lookup and field resolution in
     * this dialog uses the sending that was current when it opened.
     */
    private final Sending sending;
    private final IMailDialogConfig config;
    private final MailOptionInfo mailOptionInfo;
    private final MailPreferenceInfo mailPreferenceInfo;

    /**
     * Wraps the attachments list together with flash, so attachment problems can be reported in
     * the same label used during construction.
     */
    private AttachmentModel attachmentModel;

    private JButton sendButton;
    private JCheckBox sendCopy;
    private JTextField toAddress;
    private JTextField fromAddress;
    private JTextArea content;
    private JTextField subject;
    private JScrollPane contentScrollPane;
    private ListNode<AttachmentEntry> attachments;

    private ActionBase newAction;
    private ActionBase deleteAction;
    private ActionBase saveAction;

    private JComboBox textSelectionCombo;

    /**
     * Starts as a single space and collects warnings raised while building attachments, such as a
     * failed e-dec export.
     */
    private Label flash = new Label(" ", true);

    /**
     * Holds the stored texts, the last selected text name and the copy flag; edits are kept only
     * after config.saveMailInfo is called with it.
     */
    private MailInfo mailInfo;

    public MailDialogExportPm(IMailDialogConfig config) {
        this.config = config;
        this.sending = Services.get(IAppService.class).getCurrentSending();
        this.mailInfo = config.getMailInfo();
        this.mailOptionInfo = Services.get(IConfigService.class).getOptionInfo().getMailOptionInfo();
        this.mailPreferenceInfo =
                Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo();

        attachments = new ListNode<AttachmentEntry>(AttachmentEntry.class);
        AttachmentFactory f = new AttachmentFactory(config.getAddPrefixToFilname());
        // Each attachment kind is added only when the config asks for it; the order of these calls
        // is the order of entries in the list and in the sent mail.
        if (config.addAl()) {
            f.addAl(sending, attachments);
        }
        if (config.addForms()) {
            f.addForms(sending, attachments);
        }
        // addEdec reports failure by returning false; the mail can still be sent, and the user
        // only sees the warning in flash.
        if (config.addEdecXmlData() && !f.addEdec(sending, attachments)) {
            flash.setBad(String.format(Services.getText(4215), "e-dec_xml.txt"));
        }
        // Sending XML needs both the dialog config flag and the global mail option to be true.
        if (config.addSendingXmlData() && mailOptionInfo.getAttachSendingXml().getValue()) {
            f.addSendingXml(sending, attachments);
        }
        if (config.addEvv()) {
            f.addEvv(sending, flash, attachments);
        }
        if (config.addAdditionalDocuments()) {
            f.addAdditionalDocuments(sending, flash, attachments);
        }
        attachmentModel = new AttachmentModel(attachments, flash);

        content = new JTextArea();
        contentScrollPane = new JScrollPane(content);
        subject = new JTextField();

        // content and subject must exist before createTextSelectionCombo runs, because it writes
        // the selected text into them.
        sendButton = new JButton(getSendMailText());
        sendCopy = new JCheckBox(Services.getText(4217));
        sendCopy.setSelected(mailInfo.getSendCopyToConsignor().getValue());
        addSendCopyListener();
        toAddress = new JTextField();
        toAddress.setBackground(Design.CONTROL_BG_MANDATORY);
        fromAddress = new JTextField();
        fromAddress.setBackground(Design.CONTROL_BG_MANDATORY);

        toAddress.setText(config.getConsigneeMailAddress(sending));
        fromAddress.setText(getDefaultFromAddress());

        // Actions must be created before updateDeleteActionEnablement, which dereferences
        // deleteAction.
        createActions();
        updateDeleteActionEnablement();
        createTextSelectionCombo();
    }

    /**
     * Preferences are checked in the fixed order Outlook, BelleVo server, SMTP, and the first set
     * flag wins. Outlook leaves the field empty, so the user must type a sender. If no flag is
     * set, the dialog cannot be constructed.
     */
    private String getDefaultFromAddress() {
        if (mailPreferenceInfo.getSendViaOutlook()) {
            return "";
        } else if (mailPreferenceInfo.getSendViaBelleVoServer()) {
            return sending.getConsignorEMail();
        } else if (mailPreferenceInfo.getSendViaSMTP()) {
            return mailPreferenceInfo.getSenderEmailAdress().getValue();
        } else {
            throw new IllegalStateException("Unexpected Mail Strategy");
        }
    }

    private void addSendCopyListener() {
        sendCopy.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                mailInfo.getSendCopyToConsignor().setValue(sendCopy.isSelected());
                // Toggling the box persists at once, and through saveActionPerformed also stores
                // the current body and subject into the selected text.
                saveActionPerformed();
            }
        });
    }

    private void createTextSelectionCombo() {
        textSelectionCombo = new JComboBox<MailText>();
        // Guarantees at least one text, so after population the combo has a selected item and
        // getSelectedText does not return null in setTextToTextArea.
        if (mailInfo.getMailTexts().isEmpty()) {
            mailInfo.getMailTexts().add(createDefaultMailText());
        } else {
            // texts without a subject get the default subject
            for (MailText current : mailInfo.getMailTexts()) {
                if (!current.getSubject().isInitialized()) {
                    current.getSubject().setValue(config.getSubject());
                }
            }
        }
        String lastSelection = mailInfo.getLastSelectedMailText().getValue();
        // When several texts share the last selected name, the last one added stays selected; if
        // none matches, the combo keeps its first item.
        for (MailText current : mailInfo.getMailTexts()) {
            textSelectionCombo.addItem(current);
            if (current.getName().getValue().equals(lastSelection)) {
                textSelectionCombo.setSelectedItem(current);
            }
        }
        setTextToTextArea();
        // The listener is attached only after filling the combo, so loading the stored texts does
        // not trigger handleContentsChanged and save the MailInfo.
        addComboListener();
    }

    private void addComboListener() {
        textSelectionCombo.getModel().addListDataListener(new ListDataListener() {

            @Override
            public void intervalRemoved(ListDataEvent e) {
            }

            @Override
            public void intervalAdded(ListDataEvent e) {
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                // A combo box model reports a change of the selected item through contentsChanged,
                // so this runs on every selection change, including the one made by
                // newActionPerformed and by removing the selected item.
                handleContentsChanged();
            }
        });
    }

    /**
     * Loads the newly selected text into the fields and remembers its name. Edits to the
     * previously shown text are carried over only if the save action was used first.
     */
    private void handleContentsChanged() {
        setTextToTextArea();
        mailInfo.getLastSelectedMailText().setValue(getSelectedText().getName().getValue());
        config.saveMailInfo(mailInfo);
    }

    private void setTextToTextArea() {
        content.setText(getSelectedText().getText().getValue());
        content.setCaretPosition(0);
        subject.setText(getSubjectText());
    }

    private String getSubjectText() {
        String result = getSelectedText().getSubject().getValue();
        // A stored subject equal to text 784 is displayed as text 786; every other subject is
        // shown unchanged.
        if (result.equals(Services.getText(784))) {
            return Services.getText(786);
        }
        return result;
    }

    private MailText createDefaultMailText() {
        MailText result = NodeFactory.create(MailText.class);
        result.getName().setValue(config.getTextTitle());
        result.getText().setValue(config.createContent(sending));
        result.getSubject().setValue(config.getSubject());
        return result;
    }

    private void createActions() {
        newAction = new ActionBase(Services.getText(4219),
                "icon/New-small.png",
                "icon/New-small.png") {
            @Override
            public void actionPerformed(ActionEvent e) {
                newActionPerformed();
            }
        };
        newAction.setTooltip(Services.getText(4220));
        deleteAction = new ActionBase(Services.getText(4221),
                "icon/Delete-small.png",
                "icon/Delete-small.png") {
            @Override
            public void actionPerformed(ActionEvent e) {
                deleteActionPerformed();
            }
        };
        deleteAction.setTooltip(Services.getText(4222));
        saveAction = new ActionBase(Services.getText(4223),
                "icon/Save-small.png",
                "icon/Save-small.png") {

            @Override
            public void actionPerformed(ActionEvent e) {
                saveActionPerformed();
            }
        };
        saveAction.setTooltip(Services.getText(4224));
    }

    /**
     * Copies the editor contents into the selected MailText before saving. The name and the other
     * texts are left as they are.
     */
    protected void saveActionPerformed() {
        MailText text = getSelectedText();
        text.getText().setValue(content.getText());
        text.getSubject().setValue(subject.getText());
        config.saveMailInfo(mailInfo);
    }

    private MailText getSelectedText() {
        return (MailText) textSelectionCombo.getSelectedItem();
    }

    /**
     * Removing the selected item makes the combo select another one, which through the list
     * listener reloads the fields and saves MailInfo. The text list itself is saved only by those
     * later saves.
     */
    protected void deleteActionPerformed() {
        MailText text = getSelectedText();
        mailInfo.getMailTexts().remove(text);
        textSelectionCombo.removeItem(text);
        updateDeleteActionEnablement();
    }

    private void updateDeleteActionEnablement() {
        // Delete is enabled only with two or more texts, so the list and the combo never become
        // empty through this dialog.
        deleteAction.setEnabled(mailInfo.getMailTexts().size() > 1);
    }

    protected void newActionPerformed() {
        String name = DialogUtil.getInput(Services.getText(4225),
                Services.getText(4226));
        // A null name means the input dialog was cancelled. Duplicate names are accepted, and the
        // new text starts with only a name set.
        if (name == null) {
            return;
        }
        MailText text = NodeFactory.create(MailText.class);
        text.getName().setValue(name);
        mailInfo.getMailTexts().add(text);

        textSelectionCombo.addItem(text);
        textSelectionCombo.setSelectedItem(text);
        updateDeleteActionEnablement();
    }

    @Override
    public JCheckBox getSendCopy() {
        return sendCopy;
    }

    @Override
    public JTextField getToAddressField() {
        return toAddress;
    }

    @Override
    public List<String> getToAddress() {
        String noSpaces = toAddress.getText().replaceAll(" ", "");
        if (noSpaces.isEmpty()) {
            return new ArrayList<>();
        } else {
            String[] addresses = noSpaces.split(";");
            return Arrays.asList(addresses);
        }
    }

    @Override
    public JTextField getFromAddressField() {
        return fromAddress;
    }

    @Override
    public String getFromAddress() {
        // Only space characters are removed; other whitespace stays in the address.
        return fromAddress.getText().replaceAll(" ", "");
    }

    @Override
    public AttachmentModel getAttachmentModel() {
        return attachmentModel;
    }

    @Override
    public JButton getSendButton() {
        return sendButton;
    }

    @Override
    public ListNode<AttachmentEntry> getAttachments() {
        return attachments;
    }

    @Override
    public JComponent getContent() {
        return contentScrollPane;
    }

    @Override
    public JComponent getSubject() {
        return subject;
    }

    @Override
    public CarrierMail getMail() throws Exception {
        CarrierMail result = new CarrierMail();
        result.getToAddresses().addAll(getToAddress());
        // With the copy box checked, the sender's own address is added as CC.
        if (sendCopy.isSelected()) {
            result.getCcAddresses().add(getFromAddress());
        }
        // Replies always go to the address typed in the from field, even when a fixed from address
        // is used.
        result.setReplyAddress(getFromAddress());
        // without the option a fixed sender address is used
        if (mailOptionInfo.getConsignorAsFromAddr().getValue()) {
            result.setFromAddress(getFromAddress());
        } else {
            result.setFromAddress("sender@mail.example");
        }
        // Placeholders in subject and body are resolved against the sending at send time, not when
        // the text is edited.
        result.setSubject(TextUtil.resolveFields(sending, subject.getText()));
        result.setContenct(TextUtil.resolveFields(sending, content.getText()));
        for (AttachmentEntry attachment : getAttachments()) {
            addAtachment(result, attachment);
        }

        return result;
    }

    /**
     * Converts one dialog entry into the carrier type; any failure while reading the body data
     * propagates and aborts getMail.
     */
    private void addAtachment(CarrierMail result, AttachmentEntry entry) throws Exception {
        Attachment attachment = new Attachment();
        IAttachmentBody body = entry.getBody();
        attachment.setFileName(body.getFileName());
        attachment.setMime(body.getMimeType());
        attachment.setData(body.getData(null));
        result.getAttachments().add(attachment);
    }

    @Override
    public void sendMail() throws Exception {
        // Read once and passed to the job, which receives the attachment list as well as the built
        // mail.
        Boolean copyAttachments = mailOptionInfo.getCopyAttachedFilesToSendingFolder().getValue();
        // Any strategy other than Outlook or SMTP is sent through the BelleVo server. Unlike
        // getDefaultFromAddress, this never throws.
        if (isSendViaOutlook()) {
            // getMail is called before the job is created, so an exception while building the mail
            // means no job is queued.
            Services.get(IBackendService.class)
                    .put(new SendMailViaOutlookJob(sending, getMail(),
                            getAttachments(),
                            config.getSendingManip(),
                            copyAttachments));
        } else if (isSendViaSMTP()) {
            Services.get(IBackendService.class)
                    .put(new SendMailViaSmtpJob(sending, getMail(),
                            getAttachments(),
                            config.getSendingManip(),
                            copyAttachments));
        } else {
            Services.get(IBackendService.class)
                    .put(new SendMailViaBelleVoServerJob(sending,
                            getMail(), getAttachments(),
                            config.getSendingManip(),
                            copyAttachments));
        }
    }

    @Override
    public JComboBox getTextSelectionCombo() {
        return textSelectionCombo;
    }

    @Override
    public Action getNewAction() {
        return newAction;
    }

    @Override
    public Action getDeleteAction() {
        return deleteAction;
    }

    @Override
    public Action getSaveAction() {
        return saveAction;
    }

    @Override
    public Label getFlash() {
        return flash;
    }

    @Override
    public String getHeaderText() {
        return config.getHeaderText();
    }

    @Override
    public String getIcon() {
        return config.getIcon();
    }

    @Override
    public String getTitle() {
        return config.getTitle();
    }

    /**
     * This dialog offers no add button, so callers must accept null here.
     */
    @Override
    public JComponent getAddButton() {
        return null;
    }
}
