/*
 * Stacks the header above a two-row form whose text fields edit documents owned by the pm. The pm
 * also supplies the label placed after the test field, so the pm, not this panel, keeps input and
 * result in step.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.printerconfig.pm.PrinterNameCorrectionPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public final class PrinterNameCorrectionPanel extends DefaultPanel {

    private PrinterNameCorrectionPm pm;

    public PrinterNameCorrectionPanel(PrinterNameCorrectionPm pm) {
        // The pm must be set before createContent runs, because building the form reads its
        // documents and label.
        this.pm = pm;
        setLayout(new BorderLayout());
        add(new PrinterNameCorrectionHeaderPanel(), BorderLayout.NORTH);
        add(createContent(), BorderLayout.CENTER);
    }

    private JComponent createContent() {
        DefaultPanel panel = new DefaultPanel();
        panel.setLayout(new MigLayout("", "", "[][]"));
        panel.add(new JLabel("Regular Expression:"));
        JTextField regExTextField = new JTextField(30);
        // The field edits the pm's document directly rather than its own, so the pm sees each
        // keystroke.
        regExTextField.setDocument(pm.getRegExDocument());
        // The wrap ends the first row, so the test field and the result label go on the second
        // row.
        panel.add(regExTextField, "wrap");
        panel.add(new JLabel(Services.getText(4615)));
        JTextField testField = new JTextField(30);
        testField.setDocument(pm.getTestDocument());
        panel.add(testField);
        panel.add(new JLabel("\u279e"));
        // The label is added as the pm provides it, not created here, so the pm can update what it
        // shows.
        panel.add(pm.getTestLabel());
        return panel;
    }

}
