/*
 * Presentation model for a mail dialog that sends the receipt documents of one import entry. The
 * constructor builds the attachment list from the entry, loads the stored mail settings from the
 * config service and fills the text-selection combo; the combo's model listener then copies the
 * chosen template into the subject and body fields and saves the selection. The new, delete and
 * save actions and the copy checkbox edit the same `mailInfo` object in memory and write it back
 * through `saveMailInfo`. `getMail` turns the fields into a `CarrierMail` with entry fields
 * resolved, and `sendMail` queues a backend job chosen by the configured send strategy.
 */
package ch.bellevo.edec.ui.dialog.mail.pm;

import ch.bellevo.crm.ws.carrier.v1.CarrierMail;
import ch.bellevo.edec.model.config.conf.mail.MailInfo;
import ch.bellevo.edec.model.config.conf.mail.MailText;
import ch.bellevo.edec.model.config.conf.options.MailOptionInfo;
import ch.bellevo.edec.model.config.pref.mail.MailPreferenceInfo;
import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.SendMailToImporteurJob;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.SendMailToImporteurViaOutlookJob;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.SendMailToImporteurViaSmtpJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.ReceiptDocumentType;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.insert.IInsertDialogTrait;
import ch.bellevo.edec.ui.dialog.insert.ISelectionHandler;
import ch.bellevo.edec.ui.dialog.insert.InsertDialog;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.dialog.mail.model.ReceiptImportAttachment;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.gui.control.AddButton;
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

public class MailDialogImportPm extends MailDialogPmBase {

    private final ReceiptEntry entry;

    private final MailOptionInfo mailOptionInfo;

    private final MailPreferenceInfo mailPreferenceInfo;

    private AttachmentModel attachmentModel;

    private JButton sendButton;

    private JCheckBox sendCopy;

    private JTextField toAddress;

    private JTextField fromAddress;

    private JTextArea content;

    private JTextField subject;

    private JScrollPane contentScrollPane;

    /**
     * Filled only in the constructor, three entries per document type the entry has; the same list
     * backs the attachment model and is handed to each send job.
     */
    private ListNode<AttachmentEntry> attachments;

    private ActionBase newAction;
    private ActionBase deleteAction;
    private ActionBase saveAction;

    private JComboBox textSelectionCombo;

    /**
     * Status label shared with the attachment model; it starts as a single space.
     */
    private Label flash = new Label(" ", true);

    /**
     * Mail settings loaded once from the config service and edited in place by the combo, the
     * actions and the copy checkbox; each change reaches storage only through `saveMailInfo`.
     */
    private MailInfo mailInfo;

    private AddButton addButton;

    /**
     * The order of steps matters: attachments are added before the attachment model is built,
     * `content` and `subject` exist before `createTextSelectionCombo` writes into them, and
     * `createActions` runs before `updateDeleteActionEnablement`, which would otherwise hit a null
     * `deleteAction`. For example, an entry with rbm and vvz yields six attachments.
     */
    public MailDialogImportPm(final ReceiptEntry entry) {
        this.entry = entry;

        mailInfo = Services.get(IConfigService.class).getReceiptImportMailInfo();
        mailOptionInfo = Services.get(IConfigService.class).getOptionInfo().getMailOptionInfo();
        mailPreferenceInfo = Services.get(IConfigService.class).getPreferences().getMailPreferenceInfo();
        attachments = new ListNode<>(AttachmentEntry.class);
        if (entry.hasRbm()) {
            addAttachment(ReceiptDocumentType.rbm);
        }
        if (entry.hasRbz()) {
            addAttachment(ReceiptDocumentType.rbz);
        }
        if (entry.hasVvm()) {
            addAttachment(ReceiptDocumentType.vvm);
        }
        if (entry.hasVvz()) {
            addAttachment(ReceiptDocumentType.vvz);
        }
        attachmentModel = new AttachmentModel(attachments, flash);

        content = new JTextArea();
        contentScrollPane = new JScrollPane(content);
        subject = new JTextField();
        sendButton = new JButton(getSendMailText());
        sendCopy = new JCheckBox(Services.getText(4217));
        sendCopy.setSelected(mailInfo.getSendCopyToConsignor().getValue());
        addSendCopyListener();

        toAddress = new JTextField();
        toAddress.setBackground(Design.CONTROL_BG_MANDATORY);

        fromAddress = new JTextField();
        fromAddress.setBackground(Design.CONTROL_BG_MANDATORY);
        // The To field always starts empty, while the From field gets a default that depends on
        // the send strategy.
        toAddress.setText("");
        fromAddress.setText(getDefaultFromAddress());

        addButton = new AddButton();
        addButton.setFocusable(true);
        addButton.setToolTipText(Services.getText(4248));
        addAddButtonListener();


        createActions();
        updateDeleteActionEnablement();
        createTextSelectionCombo();
    }

    /**
     * Checks the strategies in the order Outlook, server, SMTP, and the first one set wins.
     * Outlook gives an empty field, the server strategy gives the last From address that
     * `sendMail` stored, and SMTP gives the configured sender address. If none is set it throws
     * `IllegalStateException`, which makes the constructor fail.
     */
    private String getDefaultFromAddress() {
        if(mailPreferenceInfo.getSendViaOutlook()) {
            return "";
        }
        if(mailPreferenceInfo.getSendViaBelleVoServer()) {
            return mailInfo.getLastFromAddress().getValue();
        }
        if(mailPreferenceInfo.getSendViaSMTP()) {
            return mailPreferenceInfo.getSenderEmailAdress().getValue();
        }
        throw new IllegalStateException("Unexpected Mail Strategy");
    }

    /**
     * The add button opens an insert dialog over the address master data. Each picked address has
     * its email appended to the To field, with ";" inserted first when the field is not empty, so
     * a field holding A becomes "A;B" after picking B.
     */
    private void addAddButtonListener() {
        addButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(final ActionEvent e) {
                // Tells the insert dialog which list inside `Addresses` supplies its rows; the raw
                // cast bridges the method's free type parameter `R`.
                IInsertDialogTrait<Addresses> trait = new IInsertDialogTrait<Addresses>() {
                    @SuppressWarnings({ "unchecked", "rawtypes" })
                    @Override
                    public <R extends ListEntry> ListNode<R> getListEntries(final Addresses data) {
                        return (ListNode<R>) (ListNode) data.getAddresses();
                    }
                };
                InsertDialog<Address, Addresses> dialog = new InsertDialog<Address, Addresses>
                (Services.getText(1110), addButton, trait, DataType.Address, Address.tableConfig, new ISelectionHandler<Address>() {

                    @Override
                    public void selected(final Address t) {
                        if (!toAddress.getText().isEmpty()) {
                            toAddress.setText(toAddress.getText() + ";");
                        }
                        toAddress.setText(toAddress.getText() + t.getEmail().getValue());
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Adds the xml, pdf and txt flavour in that order, so each document type present gives three
     * attachments.
     */
    private void addAttachment(final ReceiptDocumentType type) {
        addAttachment(type, ReceiptImportAttachment.ReceiptDocumentFlavour.xml);
        addAttachment(type, ReceiptImportAttachment.ReceiptDocumentFlavour.pdf);
        addAttachment(type, ReceiptImportAttachment.ReceiptDocumentFlavour.txt);
    }

    private void addAttachment(final ReceiptDocumentType type, final ReceiptImportAttachment.ReceiptDocumentFlavour flavour) {
        AttachmentEntry attachment = NodeFactory.create(AttachmentEntry.class);
        // The attachment body keeps only the customs reference number, the type and the flavour,
        // not the entry itself.
        attachment.getAttachmentHandle().setBody(new ReceiptImportAttachment(entry.getCustomsReferenceNumberStr(), type, flavour));
        attachments.add(attachment);
    }

    /**
     * Toggling the checkbox stores the flag and then runs `saveActionPerformed`. That also copies
     * the current body and subject into the selected template, so unsaved edits are persisted as
     * well.
     */
    private void addSendCopyListener() {
        sendCopy.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(final ActionEvent e) {
                mailInfo.getSendCopyToConsignor().setValue(sendCopy.isSelected());
                saveActionPerformed();
            }
        });
    }

    /**
     * Guarantees at least one template: an empty list gets a default one, and otherwise any
     * template whose subject was never initialized gets the default subject. The template whose
     * name matches the stored last selection is selected. If none matches, the first item added
     * stays selected, as `DefaultComboBoxModel` selects its first element. The listener is
     * attached only after filling, so building the combo does not trigger saves.
     */
    private void createTextSelectionCombo() {
        textSelectionCombo = new JComboBox<>();
        if (mailInfo.getMailTexts().isEmpty()) {
            mailInfo.getMailTexts().add(createDefaultMailText());
        } else {
            for(MailText current : mailInfo.getMailTexts()) {
                if(!current.getSubject().isInitialized()) {
                    current.getSubject().setValue(getSubjectText());
                }
            }
        }
        String lastSelection = mailInfo.getLastSelectedMailText().getValue();
        for (MailText current : mailInfo.getMailTexts()) {
            textSelectionCombo.addItem(current);
            if (current.getName().getValue().equals(lastSelection)) {
                textSelectionCombo.setSelectedItem(current);
            }
        }
        setTextToTextArea();
        addComboListener();
    }

    private void addComboListener() {
        // Only `contentsChanged` matters, because the default combo model fires it whenever the
        // selected item changes.
        textSelectionCombo.getModel().addListDataListener(new ListDataListener() {

            @Override
            public void intervalRemoved(final ListDataEvent e) {
            }

            @Override
            public void intervalAdded(final ListDataEvent e) {
            }

            @Override
            public void contentsChanged(final ListDataEvent e) {
                handleContentsChanged();
            }
        });
    }

    /**
     * Loads the newly selected template into the body and subject, replacing any edits not saved
     * with the save action, then records its name as the last selection and persists `mailInfo`.
     */
    private void handleContentsChanged() {
        setTextToTextArea();
        mailInfo.getLastSelectedMailText().setValue(getSelectedText().getName().getValue());
        saveMailInfo();
    }

    private void saveMailInfo() {
        Services.get(IConfigService.class).saveReceiptImportMailInfo(mailInfo);
    }

    /**
     * Needs a selected template. The caret is reset to 0 so the body view starts at the top
     * instead of at the end of the inserted text.
     */
    private void setTextToTextArea() {
        content.setText(getSelectedText().getText().getValue());
        content.setCaretPosition(0);
        subject.setText(getSelectedText().getSubject().getValue());
    }

    private MailText createDefaultMailText() {
        MailText result = NodeFactory.create(MailText.class);
        result.getName().setValue(getTitleText());
        result.getText().setValue(getContentText());
        result.getSubject().setValue(getSubjectText());
        return result;
    }

    private String getTitleText() {
        return Services.getText(4247);
    }

    /**
     * Builds the default body from localized text blocks, separating paragraphs with a blank line
     * and the four middle lines with single line breaks.
     */
    private String getContentText() {
        StringBuilder result = new StringBuilder();
        result.append(Services.getText(3054));
        result.append("\n").append("\n");
        result.append(Services.getText(3055));
        result.append("\n").append("\n");
        result.append(Services.getText(3056));
        result.append("\n").append("\n");
        result.append(Services.getText(3057));
        result.append("\n");
        result.append(Services.getText(3058));
        result.append("\n");
        result.append(Services.getText(3059));
        result.append("\n");
        result.append(Services.getText(3060));
        result.append("\n").append("\n");
        result.append(Services.getText(3062));
        return result.toString();
    }

    private String getSubjectText() {
        return Services.getText(785);
    }

    private void createActions() {
        newAction = new ActionBase(Services.getText(4219), "icon/New-small.png", "icon/New-small.png") {

            @Override
            public void actionPerformed(final ActionEvent e) {
                newActionPerformed();
            }
        };
        newAction.setTooltip(Services.getText(4220));

        deleteAction = new ActionBase(Services.getText(4221), "icon/Delete-small.png", "icon/Delete-small.png") {

            @Override
            public void actionPerformed(final ActionEvent e) {
                deleteActionPerformed();
            }
        };
        deleteAction.setTooltip(Services.getText(4222));

        saveAction = new ActionBase(Services.getText(4223), "icon/Save-small.png", "icon/Save-small.png") {

            @Override
            public void actionPerformed(final ActionEvent e) {
                saveActionPerformed();
            }
        };
        saveAction.setTooltip(Services.getText(4224));
    }

    /**
     * Copies the body and subject fields into the selected template in memory, then saves the
     * whole `mailInfo`.
     */
    protected void saveActionPerformed() {
        MailText text = getSelectedText();
        text.getText().setValue(content.getText());
        text.getSubject().setValue(subject.getText());
        saveMailInfo();
    }

    private MailText getSelectedText() {
        return (MailText) textSelectionCombo.getSelectedItem();
    }

    /**
     * Removes the selected template from both the stored list and the combo. Removing the selected
     * item makes the combo model select another one and fire `contentsChanged`, so
     * `handleContentsChanged` loads that template and saves, which is what persists the deletion.
     */
    protected void deleteActionPerformed() {
        MailText text = getSelectedText();
        mailInfo.getMailTexts().remove(text);
        textSelectionCombo.removeItem(text);
        updateDeleteActionEnablement();
    }

    /**
     * Enabled only while more than one template exists, so the last template cannot be deleted and
     * the combo always has a selection.
     */
    private void updateDeleteActionEnablement() {
        deleteAction.setEnabled(mailInfo.getMailTexts().size() > 1);
    }

    /**
     * A null input, from a cancelled prompt, aborts. The new template has only a name, and
     * selecting it fires `contentsChanged`, which loads it into the fields and saves `mailInfo`.
     */
    protected void newActionPerformed() {
        String name = DialogUtil.getInput(Services.getText(4225), Services.getText(4226));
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

    /**
     * Removes every space and splits on ";". For example, "a ; b" gives [a, b], and "a;" gives [a]
     * because `split` drops trailing empty strings. The empty check is needed because splitting ""
     * would yield one empty address. The returned list is fixed-size.
     */
    @Override
    public List<String> getToAddress() {
        String noSpaces = toAddress.getText().replaceAll(" ", "");
        if(noSpaces.isEmpty()) {
            return new ArrayList<>();
        }
        String[] addresses = noSpaces.split(";");
        return Arrays.asList(addresses);
    }

    @Override
    public JTextField getFromAddressField() {
        return fromAddress;
    }

    /**
     * Only spaces are removed; no splitting is done, so the field is treated as a single address.
     */
    @Override
    public String getFromAddress() {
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

    /**
     * The To list comes from the field, and the From address is added as CC only when the copy box
     * is ticked. The reply address is always the user's From address. The sender is that same
     * address only when the consignor-as-from option is set; otherwise a fixed no-reply sender is
     * used. Placeholders in the subject and body are resolved against the entry.
     */
    @Override
    public CarrierMail getMail() {
        CarrierMail result = new CarrierMail();
        result.getToAddresses().addAll(getToAddress());
        if(sendCopy.isSelected()) {
            result.getCcAddresses().add(getFromAddress());
        }
        result.setReplyAddress(getFromAddress());
        if(Services.get(IConfigService.class).getOptionInfo().getMailOptionInfo().getConsignorAsFromAddr().getValue()) {
            result.setFromAddress(getFromAddress());
        }  else {
            result.setFromAddress("noreply@mailer.example");
        }

        result.setSubject(TextUtil.resolveFields(entry, subject.getText()));
        result.setContenct(TextUtil.resolveFields(entry, content.getText()));

        return result;
    }

    /**
     * Stores the From address as the last one used, which becomes the server strategy's next
     * default, then saves. It then queues exactly one job, checking Outlook first, then SMTP, and
     * falling back to the server job. `getMail` is built at this point from the current fields.
     */
    @Override
    public void sendMail() {
        mailInfo.getLastFromAddress().setValue(getFromAddress());
        saveMailInfo();
        if(isSendViaOutlook()) {
            Services.get(IBackendService.class).put(new SendMailToImporteurViaOutlookJob(entry, getMail(), getAttachments()));
        } else if(isSendViaSMTP()){
            Services.get(IBackendService.class).put(new SendMailToImporteurViaSmtpJob(entry, getMail(), getAttachments()));
        } else {
            Services.get(IBackendService.class).put(new SendMailToImporteurJob(entry, getMail(), getAttachments()));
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
        return Services.getText(4246);
    }

    @Override
    public String getIcon() {
        return "icon/mail128-128.png";
    }

    @Override
    public String getTitle() {
        return Services.getText(4247);
    }

    @Override
    public JComponent getAddButton() {
        return addButton;
    }

}
