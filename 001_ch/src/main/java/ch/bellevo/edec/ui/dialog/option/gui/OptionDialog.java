/*
 * Builds the options window from a single OptionDialogPm: a header at the top, the tabbed
 * OptionPanel bound to that pm in the centre, and a bottom bar holding the pm's OK button.
 * Pressing OK saves the pm and disposes the window, and the OK listener is the only place here
 * that calls save. handleDispose passes the pm to ReflectionUtil.recursiveDispose. showMail
 * forwards to the tab panel to open the mail tab.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import net.miginfocom.swing.MigLayout;

public class OptionDialog extends EscapeDialog {

    private OptionDialogPm pm;
    private OptionPanel optionPane;

    public OptionDialog() {
        super(Services.getText(4400));
        // The pm must exist before the content below is built, because OptionPanel, createControls
        // and the OK listener all read it.
        pm = new OptionDialogPm();
        DialogUtil.centerDialog(this, 700, 600);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        getContentPane().add(new OptionHeadPanel(), BorderLayout.NORTH);
        getContentPane().add(optionPane = new OptionPanel(pm));
        getContentPane().add(createControls(), BorderLayout.SOUTH);
        addOkButtonListener();
    }

    private void addOkButtonListener() {
        pm.getOKbutton().addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                pm.save();
                dispose();
            }
        });
    }

    private Component createControls() {
        DefaultPanel result = new DefaultPanel();
        // The leading push keeps the OK button at the right edge of the bar.
        result.setLayout(new MigLayout("fillx", "push[][]"));
        result.add(pm.getOKbutton(), "sg");
        return result;
    }

    @Override
    protected void handleDispose() {
        ReflectionUtil.recursiveDispose(pm);
    }

    public void showMail() {
        optionPane.showMail();
    }
}
