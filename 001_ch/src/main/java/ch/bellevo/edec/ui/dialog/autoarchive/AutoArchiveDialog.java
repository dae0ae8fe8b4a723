/*
 * Asks the user whether to enable automatic archiving and records the answer. The constructor
 * formats the given age and counts into localized texts and lays out a header, text rows and a
 * button bar in one MigLayout column. It also centers the dialog at 500 by 350 over the main
 * frame. Because the dialog is modal, a caller's setVisible(true) blocks until the dialog is
 * disposed; getResult then reports true only if yes was pressed.
 */
package ch.bellevo.edec.ui.dialog.autoarchive;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.img.IconLoader;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

import net.miginfocom.swing.MigLayout;

/**
 * Dialog to ask user to enable auto archive.
 */
public class AutoArchiveDialog extends EscapeDialog {

    /**
     * Stays false unless the yes listener runs, so the escape action and the close box both count
     * as no.
     */
    private boolean result = false;
    private JButton yesButton = new JButton(Services.getText(1499));
    private JButton noButton = new JButton(Services.getText(208));

    public AutoArchiveDialog(int maxAge, int bordereau, int receipt) {
        super(Services.getText(1492));
        setModal(true);
        DialogUtil.centerDialog(this, 500, 350);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);

        // Six rows hold the head, the title with its info icon, two text rows, the counts row
        // (which grows) and the buttons; zero insets let the head panel reach the dialog's edges.
        getContentPane().setLayout(new MigLayout("", "0[grow]0", "0[][][][][grow][]"));

        // create the head panel
        getContentPane().add(new AutoArchiveHeadPanel(), "grow,wrap");

        // The localized text needs one format specifier for maxAge; String.format throws if the
        // text asks for more arguments than it is given.
        String t1 = String.format("<html><h3>" + Services.getText(1493) + "</h3><html>", maxAge);
        getContentPane().add(new Label(t1), "gapx 8, split 2");
        getContentPane().add(new InfoIcon(Services.getText(1498), true), "wrap");

        String t2 = "<html>" + Services.getText(1494) + "<html>";
        getContentPane().add(new Label(t2), "wrap, gapx 8");

        Label label1 = new Label("<html>" + Services.getText(1495) + "<html>");
        JLabel label2 = new JLabel(IconLoader.getIcon("icon/star_16.png"));
        Label label3 = new Label("<html>" + Services.getText(1496) + "<html>");
        getContentPane().add(label1, "gapx 8, split 3");
        getContentPane().add(label2, "");
        getContentPane().add(label3, "wrap");

        // Needs two specifiers, which are filled with bordereau and receipt in that order.
        String t4 = String.format("<html>" + Services.getText(1497) + "<html>", bordereau, receipt);
        getContentPane().add(new Label(t4), "wrap, gapx 8");

        getContentPane().add(createControls(), "grow");

        yesButton.requestFocusInWindow();

        addYesButtonListener();
        addNoButtonListener();
    }

    private void addYesButtonListener() {
        yesButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                result = true;
                dispose();
            }
        });
    }

    private void addNoButtonListener() {
        noButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }

    private Component createControls() {
        // This local named result shadows the boolean field; sg gives both buttons one size, and
        // push moves them to the right.
        DefaultPanel result = new DefaultPanel();
        result.setLayout(new MigLayout("fillx", "push[][]"));
        result.add(yesButton, "sg");
        result.add(noButton, "sg");
        return result;
    }

    @Override
    protected void handleDispose() {
    }

    public boolean getResult() {
        return result;
    }
}
