/*
 * Builds the information dialog with a header panel at the top, the InfoPanel in the centre and a
 * right-aligned OK button at the bottom. The shared InfoDialogPm supplies the OK button and the
 * status icons, and clicking OK disposes the dialog.
 */
package ch.bellevo.edec.ui.dialog.info.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.info.pm.InfoDialogPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;

public class InfoDialog extends EscapeDialog {

    /**
     * This initialiser runs after the superclass constructor and before the constructor body, so
     * the connection checks are already running while the panels are built.
     */
    private InfoDialogPm pm = new InfoDialogPm(this);

    public InfoDialog() {
        super(Services.getText(3912));
        DialogUtil.centerDialog(this, 700, 550);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        getContentPane().add(new InfoHeadPanel(), BorderLayout.NORTH);
        getContentPane().add(new InfoPanel(pm));
        getContentPane().add(createControls(), BorderLayout.SOUTH);
        addOkButtonListener();
    }

    @Override
    protected void handleDispose() {
        // nothing to do
    }

    private void addOkButtonListener() {
        pm.getOKbutton().addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                dispose();
            }
        });
    }

    private Component createControls() {
        DefaultPanel result = new DefaultPanel();
        result.setLayout(new MigLayout("fillx", "push[][]"));
        result.add(pm.getOKbutton(), "sg");
        return result;
    }
}
