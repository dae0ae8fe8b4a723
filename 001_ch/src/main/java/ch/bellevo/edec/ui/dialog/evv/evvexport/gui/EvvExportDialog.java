/*
 * Builds one EvvPm from the operating mode and tin and shares it with the head, selection and list
 * panels, so they all show and act on the same state. The panels fill a single column without
 * insets, and the list row takes the spare height. The dialog is centered at 900 by 730 over the
 * main frame. Closing it by the button, the escape action or the close box disposes the window,
 * and the inherited close listener then calls handleDispose to dispose the pm recursively.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.gui;

import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.evv.evvexport.pm.EvvPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

import net.miginfocom.swing.MigLayout;

public class EvvExportDialog extends EscapeDialog {

    private EvvPm pm;

    public EvvExportDialog(OperatingMode mode, String tin) {
        super(Services.getText(4700));
        pm = new EvvPm(mode, tin);
        setLayout(new MigLayout("fill", "0[fill]0", "0[][][fill, grow][]0"));
        DialogUtil.centerDialog(this, 900, 730);
        add(new EvvHeadPanel(pm, tin), "wrap");
        add(new EvvSelectionPanel(pm), "wrap");
        add(new EvvListPanel(pm), "wrap");
        add(addControls(), "wrap");
    }

    private Component addControls() {
        DefaultPanel result = new DefaultPanel();

        JButton closeButton = new JButton(Services.getText(209));

        result.setLayout(new MigLayout("fillx", "push[]"));
        result.add(closeButton, "sg");

        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                EvvExportDialog.this.dispose();
            }
        });
        return result;
    }

    @Override
    protected void handleDispose() {
        ReflectionUtil.recursiveDispose(pm);
    }
}
