/*
 * Shows a dialog with two text fields for a bordereau's Z and M invoice numbers, prefilled from
 * the given info. The OK button and Enter in either field all call saveChanges. saveChanges writes
 * both field values into the info object, queues a SaveBordereauJob for it and closes the dialog.
 * Cancel and the window close button only dispose the dialog, leaving the info untouched.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauInfo;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.gui.control.Label;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import net.miginfocom.swing.MigLayout;

public class EditInvoiceNumberDialog extends EscapeDialog {

    private JButton ok = new JButton();
    private JButton cancel = new JButton();
    private JTextField zInvoice = new JTextField();
    private JTextField mInvoice = new JTextField();
    /**
     * Modified in place by saveChanges before it is handed to the save job.
     */
    private final BordereauInfo bordereau;

    public EditInvoiceNumberDialog(BordereauInfo bordereau) {
        super(Services.getText(1428));
        this.bordereau = bordereau;
        DialogUtil.centerDialog(this, 400, 200);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(createBody(), BorderLayout.CENTER);
        getContentPane().add(createButtons(), BorderLayout.SOUTH);
        // Runs after createBody, so the fields already hold the current values when listeners are
        // attached.
        adListeners();
    }

    private void adListeners() {
        ok.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveChanges();
            }
        });
        cancel.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
        // A JTextField fires an action event when Enter is pressed, so Enter in either field saves
        // just as OK does.
        zInvoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveChanges();
            }
        });
        mInvoice.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                saveChanges();
            }
        });
    }

    private void saveChanges() {
        // Both values are written even if only one was edited, and an emptied field stores an
        // empty string rather than leaving the old number.
        bordereau.getZInvoice().setValue(zInvoice.getText());
        bordereau.getMInvoice().setValue(mInvoice.getText());
        Services.get(IBackendService.class).put(new SaveBordereauJob(bordereau));
        dispose();
    }

    private Component createButtons() {
        JPanel result = new JPanel();
        // The first column grows and the next two are 100 pixels wide; skip leaves the growing
        // cell empty, so cancel and then ok sit at the right edge.
        result.setLayout(new MigLayout("", "[grow][fill, 100][fill, 100]", ""));
        ok.setText(Services.getText(212));
        cancel.setText(Services.getText(208));
        result.add(cancel, "skip");
        result.add(ok);
        return result;
    }

    private Component createBody() {
        JPanel result = new JPanel();
        // Two columns for label and field, with 20-pixel gaps above the first row and between the
        // rows.
        result.setLayout(new MigLayout("", "[][]", "20[]20[]"));
        result.add(new Label(Services.getText(1436)));
        zInvoice.setText(bordereau.getZInvoice().getValue());
        // wrap ends the first row, so the second label starts a new line.
        result.add(zInvoice, "width 200, wrap");
        result.add(new Label(Services.getText(1437)), "");
        mInvoice.setText(bordereau.getMInvoice().getValue());
        result.add(mInvoice, "width 200");
        return result;
    }

}
