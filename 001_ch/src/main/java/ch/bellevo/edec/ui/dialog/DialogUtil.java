/*
 * Wraps JOptionPane and window placement for the application's dialogs. The confirm-style methods
 * build an array of localized button labels and pass it to the private showDialog, which returns
 * the chosen button's index. The public varargs showDialog maps that index to Answer instead.
 * Parents come from IGuiService's main frame or are null, which JOptionPane centers on the screen.
 * centerDialog sets explicit bounds, and showBigText uses it to place a scrollable text dialog.
 */
package ch.bellevo.edec.ui.dialog;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.gui.IGuiService;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Util class for dialogs and messages.
 */
public class DialogUtil {

    /**
     * Result of the varargs showDialog: yes for the first button, no for the second, cancel for
     * anything else.
     */
    public enum Answer {
        yes, no, cancel;
    }

    public static void showErrorDialog(String title, String text) {
        JOptionPane.showMessageDialog(null, text, title, JOptionPane.ERROR_MESSAGE);
    }

    public static void showWarningDialog(String title, String text) {
        JOptionPane.showMessageDialog(null, text, title, JOptionPane.WARNING_MESSAGE);
    }

    public static void showInfoDialog(String title, String text) {
        JOptionPane.showMessageDialog(null, text, title, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * @return the selected option.
     */
    public static int showDeleteDialogt(String message, String title) {
        // Takes the main frame from IGuiService as the parent for the three-argument variant
        // below.
        return showDeleteDialogt(Services.get(IGuiService.class).getMainFrame(), message, title);
    }

    /**
     * @return the selected option.
     */
    public static int showDeleteDialogt(Component parent, String message, String title) {
        String[] options = new String[] {
                Services.getText(210 ),
                Services.getText(208 )
        };
        return showDialog(JOptionPane.WARNING_MESSAGE, parent, message, title, options);
    }

    /**
     * @return the selected option.
     */
    public static int showOverwriteDialogt(Component parent, String message, String title) {
        String[] options = new String[] {
                Services.getText(211 ),
                Services.getText(208 )
        };
        return showDialog(JOptionPane.QUESTION_MESSAGE, parent, message, title, options);
    }

    /**
     * @return the selected option.
     */
    public static int showSaveDialogt(Component parent, String message, String title) {
        String[] options = new String[] {
                Services.getText(201 ),
                Services.getText(206 ),
        };
        return showDialog(JOptionPane.QUESTION_MESSAGE, parent, message, title, options);
    }

    /**
     * Returns the chosen option's index, or JOptionPane.CLOSED_OPTION (-1) when the window is
     * closed without a choice; options must be non-empty because options[0] becomes the default
     * button.
     */
    private static int showDialog(int messageType, Component parent, String message, String title, String[] options) {
        return JOptionPane.showOptionDialog(
                parent, message, title,
                JOptionPane.YES_NO_OPTION, messageType,
                null, options, options[0]);
    }

    /**
     * Centers a dialog relative to its owner.
     * @param dialog The dialog to center.
     * @param width Dialog width.
     * @param height Dialog height.
     */
    public static void centerDialog(Window dialog, int width, int height) {
        // The dialog must have an owner, because the owner's bounds supply the rectangle to center
        // in.
        Rectangle b = dialog.getOwner().getBounds();
        centerDialog(dialog, width, height, b);
    }

    /**
     * Centers a dialog relative to the given bounds.
     */
    public static void centerDialog(Window dialog, int width, int height, Rectangle b) {
        // Halves the spare space with integer division: bounds at x 100 and width 1000 with a
        // dialog width of 500 give x = 100 + 250 = 350, while a dialog wider than the bounds gets
        // a negative offset and overhangs both sides equally.
        int x = b.x + ((b.width - width) / 2);
        int y = b.y + ((b.height - height) / 2);

        dialog.setBounds(x, y, width, height);
    }

    public static boolean showYesNoDialog(String message, String title) {
        String[] options = new String[] {
                Services.getText(213 ),
                Services.getText(214 ),
        };
        JFrame parent = Services.get(IGuiService.class).getMainFrame();
        // Only the first label yields true; the second label and a closed window (-1) both yield
        // false.
        return showDialog(JOptionPane.QUESTION_MESSAGE, parent, message, title, options)  == 0 ? true : false;
    }

    public static Answer showDialog(int messageType, String title, String message, String ... options) {
        // Three options switch to the yes-no-cancel option type and any other count uses yes-no;
        // at least one option is required for the default button.
        int result = JOptionPane.showOptionDialog(
                null, message, title,
                options.length == 3 ? JOptionPane.YES_NO_CANCEL_OPTION : JOptionPane.YES_NO_OPTION, messageType,
                        null, options, options[0]);

        // Index 2 from a third button and -1 from closing the window both fall through to cancel.
        if (result == 0) {
            return Answer.yes;
        }
        else if (result == 1) {
            return Answer.no;
        }
        return Answer.cancel;
    }

    public static String getInput(String msg, String title) {
        // JOptionPane returns null when the user cancels, so callers must handle a null result.
        return JOptionPane.showInputDialog(null, msg, title, JOptionPane.PLAIN_MESSAGE);
    }

    private static class BigTextDialog extends JDialog {
        public BigTextDialog(Window parent, String title, String bigText) {
            super(parent, title);
            setLayout(new BorderLayout());
            JScrollPane text = new JScrollPane(new JTextArea(bigText));
            add(text);
        }
    }

    public static void showBigText(Window parent, String title, String text) {
        // The parent becomes the owner, so it must be non-null for centerDialog; this JDialog
        // constructor makes a modeless dialog, so setVisible returns without waiting.
        BigTextDialog dialog = new BigTextDialog(parent, title, text);
        DialogUtil.centerDialog(dialog, 800, 700);
        dialog.setVisible(true);
    }

}
