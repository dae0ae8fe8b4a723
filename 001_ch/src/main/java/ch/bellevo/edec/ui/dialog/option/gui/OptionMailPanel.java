/*
 * Options tab for mail sending. Three radio buttons choose the email channel; under the SMTP
 * button come the sender address, host, port, SSL, TLS, user and password, and two attachment
 * flags follow at the end. Every field binds directly to OptionDialogMailPm. The seven SMTP fields
 * are enabled only while the pm reports sending via SMTP, and a change listener on the channel
 * node reruns updateState whenever the channel changes.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogMailPm;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.PasswordField;
import ch.bellevo.edec.ui.gui.control.StringField;
import ch.bellevo.edec.util.RadioButtonUtil;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;

import net.miginfocom.swing.MigLayout;

public class OptionMailPanel extends DefaultPanel {

    private BooleanField useSSL;

    private BooleanField useTLS;
    private StringField emailAdress;
    private StringField host;
    private StringField port;
    private StringField email;
    private StringField user;
    private PasswordField password;

    private final OptionDialogMailPm pm;

    public OptionMailPanel(final OptionDialogMailPm pm) {
        this.pm = pm;
        // Uses one growing column with 2px between rows. Each field row uses split to keep the
        // text field and its caption label in one cell.
        setLayout(new MigLayout("fillx", "[grow]", "[]2[]"));
        ButtonGroup group = new ButtonGroup();
        JRadioButton radioOutlook = RadioButtonUtil.createRadioButton(group, getText(4155));
        JRadioButton radioSMTP = RadioButtonUtil.createRadioButton(group, getText(4168));
        JRadioButton radioBellevo = RadioButtonUtil.createRadioButton(group,
                getText(4156));
        // Binds the radio group to the pm's email channel. The order of the buttons passed here
        // differs from the order they are laid out in below, and changing one order does not
        // change the other.
        RadioButtonUtil.connectRadio(pm.getDisposables(), null, pm.getEmailChannel(), radioBellevo, radioOutlook,
                radioSMTP);

        add(new JLabel(Services.getText(4249)), "split");
        add(new InfoIcon(Services.getText(4250), true), "wrap");
        add(new JSeparator(), "growx, gapy 10, wrap");

        add(radioOutlook, "wrap");
        add(radioSMTP, "wrap, gapy 5");

        // gapx 24 indents the SMTP settings under their radio button; each field is 200 wide and
        // 20 high, with its caption to the right.
        add(emailAdress = new StringField(pm.getSenderEmailAddress()), "gapx 24, w 200, h 20, split");
        add(new Label(getText(4175)), "wrap");

        add(host = new StringField(pm.getHost()), "gapx 24, w 200, h 20, split");
        add(new Label(getText(4169)), "wrap");

        add(port = new StringField(pm.getPort()), "gapx 24, w 200, h 20, split");
        add(new Label(getText(4170)), "wrap");
        // The SSL and TLS fields are indented by 20 rather than 24 and have no separate caption
        // label.
        add(useSSL = new BooleanField(pm.getUseSSL(), getText(4171)), "gapx 20, wrap");
        add(useTLS = new BooleanField(pm.getUseTLS(), getText(4172)), "gapx 20, wrap");

        add(user = new StringField(pm.getUser()), "gapx 24, w 200, h 20, split");
        add(new Label(getText(4173)), "wrap");
        add(password = new PasswordField(pm.getPassword()), "gapx 24, w 200, h 20, split");
        add(new Label(getText(4174)), "wrap");

        add(radioBellevo, "wrap, gapy 5");

        add(new JSeparator(), "growx, gapy 10, wrap");

        add(new BooleanField(pm.getCopyAttachedFilesToSendingFolder(),
                getText(4432)), "split, gapy 5");
        add(new InfoIcon(), "wrap");
        add(new BooleanField(pm.getAttachSendingXml(), getText(4444)), "split");
        add(new InfoIcon(), "wrap");

        // Keeps the field states in step with the channel, including changes made through the
        // radio buttons. The handle returned by the registration is stored in the pm's
        // disposables.
        pm.getDisposables().add(pm.getEmailChannel().addChangeListener(new IChangeListener() {

            @Override
            public void changed(INode source, IChangeInfo info) {
                updateState();
            }
        }));
        // Runs once so the initial enabled state matches the channel the pm starts with, before
        // any change event arrives.
        updateState();
    }

    /**
     * Asks pm.isSendViaSMTP() for each field, so all seven SMTP fields share one enabled state.
     * The radio buttons and the attachment flags are never disabled here.
     */
    private void updateState() {
        emailAdress.setEnabled(pm.isSendViaSMTP());
        host.setEnabled(pm.isSendViaSMTP());
        port.setEnabled(pm.isSendViaSMTP());
        useSSL.setEnabled(pm.isSendViaSMTP());
        useTLS.setEnabled(pm.isSendViaSMTP());
        user.setEnabled(pm.isSendViaSMTP());
        password.setEnabled(pm.isSendViaSMTP());
    }

}
