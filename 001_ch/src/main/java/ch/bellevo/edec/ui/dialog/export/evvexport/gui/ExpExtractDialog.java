/*
 * Shows the export dialog: a head banner, the date and format options, and the header and item
 * tables, all sharing one ExpDataExportPm. The third layout row grows to take spare height, so the
 * tables take up any resizing. When the dialog is disposed, the model is passed to
 * ReflectionUtil.recursiveDispose.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.export.evvexport.pm.ExpDataExportPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import net.miginfocom.swing.MigLayout;

public class ExpExtractDialog extends EscapeDialog {

    private ExpDataExportPm pm;

    public ExpExtractDialog() {
        super(Services.getText(5500));
        pm = new ExpDataExportPm();
        setLayout(new MigLayout("", "[fill, grow]", "[][][grow, fill][]"));
        DialogUtil.centerDialog(this, 900, 730);
        add(new ExpExtractHeadPanel(pm), "wrap");
        add(new ExpExtractSelectionPanel(pm), "wrap");
        add(new ExpDataExportListPanel(pm), "wrap");
        add(addControls(), "wrap");
    }

    private Component addControls() {
        DefaultPanel panel = new DefaultPanel();
        JButton exportButton = new JButton(Services.getText(4756));
        JButton closeButton = new JButton(Services.getText(209));
        // Pushes both buttons to the right, and the shared size group gives them equal width.
        panel.setLayout(new MigLayout("fillx", "push[][]"));
        panel.add(exportButton, "sg");
        panel.add(closeButton, "sg");
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Close disposes the dialog and then has the model save its configuration.
                dispose();
                pm.saveConfiguration();
            }
        });
        exportButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // The dialog closes only when export returns true, so on false it stays open with
                // its inputs intact.
                if (pm.export()) {
                    dispose();
                }
            }
        });
        return panel;
    }

    @Override
    protected void handleDispose() {
        ReflectionUtil.recursiveDispose(pm);
    }
}
