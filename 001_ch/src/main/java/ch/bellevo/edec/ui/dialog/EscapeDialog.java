/*
 * Base for application-modal dialogs owned by the main frame that close on an escape action and
 * run a cleanup hook afterwards. The JDialog constructor calls createRootPane, which binds that
 * action and registers the window listener, so both exist before any subclass field is
 * initialized. windowClosed fires after every dispose, whether it comes from the escape action,
 * the close box or a button; the listener then clears the GUI service's focus input field and
 * calls handleDispose.
 */
package ch.bellevo.edec.ui.dialog;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.util.GuiUtil;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.AbstractAction;
import javax.swing.JDialog;
import javax.swing.JRootPane;

public abstract class EscapeDialog extends JDialog {

    public EscapeDialog(String title) {
        super(Services.get(IGuiService.class).getMainFrame(), title, Dialog.ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    @Override
    protected JRootPane createRootPane() {
        JRootPane rootPane = new JRootPane();
        GuiUtil.addEscapeAction(rootPane, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent actionEvent) {
                processEscPressed();
            }
        });
        addDisposeListener();
        return rootPane;
    }

    private void addDisposeListener() {
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                Services.get(IGuiService.class).clearFocusInputField();
                handleDispose();
            }
        });
    }

    protected void processEscPressed() {
        dispose();
    }

    /**
     * Runs after the focus field is cleared; subclasses override it to release their own
     * resources.
     */
    protected void handleDispose() {}
}
