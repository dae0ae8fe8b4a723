package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.ui.gui.Design;

import java.awt.Color;
import java.awt.Font;

import javax.swing.JLabel;

/**
 * A text label, optionally bold. As a status line it shows good news in green and bad news in
 * red.
 */
public class Label extends JLabel {

    private final Color defaultForeground;

    public Label() {
        this("");
    }

    public Label(String text) {
        this(text, false);
    }

    public Label(String text, boolean bold) {
        super(text);
        if (bold) {
            setFont(getFont().deriveFont(Font.BOLD));
        }
        defaultForeground = getForeground();
    }

    public void setGood(String text) {
        setForeground(Design.GREEN_TEXT);
        setText(text);
    }

    public void setBad(String text) {
        setForeground(Design.RED_TEXT);
        setText(text);
    }

    public void reset() {
        setForeground(defaultForeground);
        setText("");
    }

}
