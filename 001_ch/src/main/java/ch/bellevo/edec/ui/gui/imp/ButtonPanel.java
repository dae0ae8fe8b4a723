/*
 * Small cell panel with one fixed-size button that reflects a SendingInfo: the button is hidden
 * when there is nothing to report and shows an error or info icon otherwise. setState stores the
 * info and picks the icon. Clicking the button calls showProblem, which reads that stored info to
 * open an error or info dialog. An error takes precedence over info in both places.
 */
package ch.bellevo.edec.ui.gui.imp;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.LoggingService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.ui.pm.imp.SendingInfo;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.UIManager;

import net.miginfocom.swing.MigLayout;

public class ButtonPanel extends JPanel {

    private static final Icon ERROR = IconLoader.getIcon("icon/Error-small.png");
    private static final Icon INFO = IconLoader.getIcon("icon/Info-small.png");
    protected JButton button;
    private SendingInfo sendingInfo;

    public ButtonPanel() {
        // The MigLayout fills horizontally and has one centered column with 2px insets and one row
        // with 1px insets.
        setLayout(new MigLayout("fillx", "2[center]2", "1[]1"));
        button = new JButton();
        add(button, "height 20!, width 20!");

        // This is a placeholder icon until setState replaces it with ERROR or INFO or hides the
        // button.
        Icon icon = UIManager.getIcon("OptionPane.errorIcon");
        button.setIcon(icon);
        button.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                showProblem();
            }
        });
    }

    private void showProblem() {
        // This follows the same precedence as setState: an error message wins even when infos are
        // present.
        if (sendingInfo.hasError()) {
            String message = Services.getText(1501) + "\n\n" + LoggingService.getExceptionMessage(sendingInfo.getException());
            DialogUtil.showErrorDialog(Services.getText(1502), message);
        } else if (sendingInfo.hasInfo()) {
            String message = Services.getText(1501) + "\n\n" + sendingInfo.getInfos();
            DialogUtil.showInfoDialog(Services.getText(1503), message);
        }
    }

    public JButton getButton() {
        return button;
    }

    public void setState(SendingInfo info) {
        sendingInfo = info;
        if (info.hasError()) {
            button.setVisible(true);
            button.setIcon(ERROR);
        } else if (info.hasInfo()) {
            button.setVisible(true);
            button.setIcon(INFO);
        } else {
            button.setVisible(false);
        }
    }

}
