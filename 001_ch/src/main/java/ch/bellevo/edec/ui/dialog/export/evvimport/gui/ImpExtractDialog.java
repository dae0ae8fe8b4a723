/*
 * Builds the export dialog around one ImpDataExportPm that is shared by the head panel, the
 * selection panel, the table split pane and the button handlers. Close disposes the dialog and
 * then saves the configuration. Export disposes it only when pm.export() returns true, so after a
 * failed export the dialog stays open. handleDispose passes the pm to ReflectionUtil for recursive
 * disposal.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.export.evvimport.pm.ImpDataExportPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import net.miginfocom.swing.MigLayout;

public class ImpExtractDialog extends EscapeDialog {

    private ImpDataExportPm pm = new ImpDataExportPm();

    public ImpExtractDialog() {
        super(Services.getText(4750));

        // Row constraints let only the third row, the table split pane, take spare height; the
        // others keep their preferred size.
        setLayout(new MigLayout("", "[fill, grow]","[][][grow, fill][]"));
        DialogUtil.centerDialog(this, 900, 730);
        add(new ImpExtractHeadPanel(pm), "wrap");
        add(new ImpExtractSelectionPanel(pm), "wrap");
        add(new ImpDataExportListPanel(pm), "wrap");
        add(addControls(), "wrap");
    }

    private Component addControls() {
        DefaultPanel result = new DefaultPanel();
        JButton exportButton = new JButton(Services.getText(4756));
        JButton closeButton = new JButton(Services.getText(209));

        result.setLayout(new MigLayout("fillx", "push[][]"));
        result.add(exportButton, "sg");
        result.add(closeButton, "sg");

        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
                // Only the close path saves the configuration; a successful export closes the
                // dialog without this call.
                pm.saveConfiguration();
            }
        });
        exportButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // A false result leaves the dialog open so the user can change the settings and
                // try again.
                if (pm.export()) {
                    dispose();
                }
            }
        });
        return result;
    }

    @Override
    protected void handleDispose() {
        ReflectionUtil.recursiveDispose(pm);
    }

}
