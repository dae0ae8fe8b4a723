/*
 * Runs one connection test off the event thread, shows the outcome on an icon, then starts the
 * next checker, so a chain runs strictly one check after another. The Executor's check runs in the
 * SwingWorker background thread, and any Exception it throws becomes the worker's result instead
 * of propagating. done() then runs on the event thread, sets a green icon on success or a red,
 * clickable one on failure, and starts next.
 */
package ch.bellevo.edec.ui.dialog.info.pm;

import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.TextUtil;

import java.awt.Cursor;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingWorker;

public class ConnectionChecker {

    private final Window parent;
    private final ConnectionChecker next;
    private final IconDisplay iconDisplay;
    /**
     * A SwingWorker runs only once, so a second execute() call does not repeat the check.
     */
    private SwingWorker<Exception, Void> worker;

    public ConnectionChecker(final ConnectionChecker next, Window parent, IconDisplay iconDisplay, final Executor exe) {
        this.parent = parent;
        this.next = next;
        this.iconDisplay = iconDisplay;
        this.worker = new SwingWorker<Exception, Void>() {

            @Override
            protected Exception doInBackground() throws Exception {
                try {
                    exe.check();
                } catch (Exception e) {
                    return e;
                }
                return null;
            }

            @Override
            protected void done() {
                try {
                    Exception result = get();
                    handle(result);
                } catch (Exception e) {
                    Check.fail(e);
                }
                // next is started even when get() fails, so one broken check never stops the rest
                // of the chain.
                if (next != null) {
                    next.execute();
                }
            }
        };
    }

    public void execute() {
        worker.execute();
    }

    private void handle(Exception result) {
        if (result == null) {
            iconDisplay.setIcon("icon/ConCheckGreen.png");
        } else {
            result.printStackTrace();
            iconDisplay.setIcon("icon/ConCheckRed.png");
            // A click on the red icon opens a dialog with the captured exception's stack trace;
            // the hand cursor marks it as clickable.
            iconDisplay.addMouseListener(createMouseListener(result));
            iconDisplay.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        }
    }

    private MouseAdapter createMouseListener(final Exception result) {
        return new MouseAdapter() {

            @Override
            public void mouseClicked(MouseEvent e) {
                String text = TextUtil.getStackTrace(result);
                DialogUtil.showBigText(parent, "Verbindungsfehler", text);
            }
        };
    }

    public interface Executor {
        void check() throws Exception;
    }
}
