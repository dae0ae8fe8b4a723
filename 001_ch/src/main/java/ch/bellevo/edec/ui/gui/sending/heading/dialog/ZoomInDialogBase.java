/*
 * Provides the shared base for the heading zoom dialogs. The constructor sets a BorderLayout and
 * puts an OK footer in the south. Subclasses build their view, then call disposeOnClose with the
 * presentation model they created. When handleDispose runs, that model goes to
 * ReflectionUtil.recursiveDispose.
 */
package ch.bellevo.edec.ui.gui.sending.heading.dialog;

import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.ReflectionUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public class ZoomInDialogBase extends EscapeDialog {

    /**
     * Holds a single model. A second disposeOnClose call replaces the first, and this class then
     * no longer disposes the replaced one.
     */
    private IPm pm;

    public ZoomInDialogBase(String title) {
        super(title);
        setLayout(new BorderLayout());
        add(createFooterPanel(), BorderLayout.SOUTH);
    }

    private Component createFooterPanel() {
        final JPanel result = new JPanel();
        // The push gap in the column constraints moves the single button column to the right edge
        // of the footer.
        result.setLayout(new MigLayout("", "push[]",""));

        final JButton okButton = new JButton("OK");
        // width 70! fixes the button at 70 pixels whatever its text.
        result.add(okButton, "width 70!");

        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // OK only disposes the dialog and takes no other action here.
                dispose();
            }
        });
        return result;
    }

    protected void disposeOnClose (IPm pm) {
        this.pm = pm;
    }

    /**
     * If a subclass never called disposeOnClose, pm is still null when this runs.
     */
    @Override
    protected void handleDispose() {
        ReflectionUtil.recursiveDispose(pm);
    }
}
