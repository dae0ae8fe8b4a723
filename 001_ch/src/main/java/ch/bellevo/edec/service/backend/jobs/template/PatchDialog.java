/*
 * Dialog that lists collected patches with a tick box each, an auto-patch option and an OK button.
 * It builds its contents from a PatchDialogPm, which serves as the table model and owns the button
 * and the option. Pressing OK applies the ticked patches through the model and then disposes both
 * model and dialog.
 */
package ch.bellevo.edec.service.backend.jobs.template;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import net.miginfocom.swing.MigLayout;

public class PatchDialog extends EscapeDialog {

    private PatchDialogPm pm;

    public PatchDialog(List<IPatch> patches) {
        super(Services.getText(840));
        pm = new PatchDialogPm(patches);

        DialogUtil.centerDialog(this, 500, 400);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // Four rows: caption, table taking the spare height, auto-patch check box and OK button,
        // with 20 pixel gaps after the caption and before the button.
        setLayout(new MigLayout("fill", "", "[]20[grow][]20[]"));

        add(new Label(Services.getText(841)), "wrap");
        add(createTable(), "wrap, grow");

        add(new BooleanField(pm.getAutoPatch(), Services.getText(842)), "wrap");
        createOKbutton();
    }

    private void createOKbutton() {
        add(pm.getOKbutton(), "right");
        pm.getOKbutton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Patches are applied before disposal; closing the window instead disposes it
                // without applying any.
                pm.okPressed();
                ReflectionUtil.recursiveDispose(pm);
                dispose();
            }
        });
    }

    private Component createTable() {
        JScrollPane result = new JScrollPane();
        JTable table = new JTable();
        table.setModel(pm);
        result.setViewportView(table);
        table.getTableHeader().setReorderingAllowed(false);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Column 0 holds the tick boxes, so it is kept narrow.
        table.getColumnModel().getColumn(0).setMaxWidth(150);
        table.getColumnModel().getColumn(0).setPreferredWidth(100);
        table.setFillsViewportHeight(true);
        table.setRowHeight(20);
        table.setSurrendersFocusOnKeystroke(true);
        table.setShowGrid(true);
        table.setShowHorizontalLines(true);

        return result;
    }

}
