/*
 * Builds the mail dialog window around an IMailDialogPm: the header, the mail form and the button
 * row are all created from that pm and share its send button. Clicking send checks first for
 * missing addresses, then for the first invalid address. Only if both checks pass does it call
 * pm.sendMail and close the window. The cancel button and the settings link also dispose the
 * dialog; the link then reloads configuration and opens the options dialog on its mail page.
 */
package ch.bellevo.edec.ui.dialog.mail.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.mail.pm.IMailDialogPm;
import ch.bellevo.edec.ui.dialog.option.gui.OptionDialog;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.LinkLabel;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;

import net.miginfocom.swing.MigLayout;

public class MailDialog extends EscapeDialog {

    private IMailDialogPm pm;

    /**
     * The pm must be stored before createControls and addSendButtonListener run, because both read
     * the field.
     */
    public MailDialog(IMailDialogPm pm) {
        super(pm.getTitle());
        this.pm = pm;
        DialogUtil.centerDialog(this, 900, 760);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        getContentPane().add(new MailHeadPanel(pm.getFlash(), pm), "North");
        getContentPane().add(new MailPanel(pm));
        getContentPane().add(createControls(), "South");
        // The listener goes onto the pm-owned send button after createControls has already placed
        // that button in the row.
        addSendButtonListener();
    }

    private void addSendButtonListener() {
        pm.getSendButton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Each failed check shows a warning and returns, so the dialog stays open and the
                // user can correct the addresses.
                if (pm.isAddressesMissing()) {
                    DialogUtil.showWarningDialog(Services.getText(630), Services.getText(631));
                    return;
                }
                String invalid = pm.getInvalidEmailAddress();
                if (invalid != null) {
                    DialogUtil.showWarningDialog(Services.getText(630), Services.getText(632) + " " + invalid);
                    return;
                }
                // A checked failure from sendMail is rethrown unchecked, so dispose is skipped and
                // the dialog stays open.
                try {
                    pm.sendMail();
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
                dispose();
            }
        });
    }

    private Component createControls() {
        DefaultPanel result = new DefaultPanel();
        result.setLayout(new MigLayout("fillx", "push[][]"));
        // The settings link appears only when mail is sent through the BelleVo server.
        if (pm.isSendViaBelleVoServer()) {
            addMailInfoLinkLabel(result);
        }
        result.add(pm.getSendButton(), "sg");
        result.add(createCancelButton(), "sg");
        return result;
    }

    private void addMailInfoLinkLabel(DefaultPanel result) {
        LinkLabel link = new LinkLabel("<html><b><font color='red'>" + Services.getText(4157)  + "</font> <a href=config> "
                + Services.getText(4158) + "</a>&nbsp;&nbsp;<b></html> ");
        link.addLinkListener("config", new Runnable() {

            // Disposes first so the options dialog replaces this one, and reloads configuration so
            // the options dialog starts from the stored settings.
            public void run() {
                dispose();
                Services.get(IConfigService.class).reloadConfiguration();
                OptionDialog dialog = new OptionDialog();
                dialog.showMail();
                dialog.setVisible(true);
            }
        });
        result.add(link);
    }

    private Component createCancelButton() {
        JButton result = new JButton(Services.getText(208));
        result.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        return result;
    }
}
