package ch.bellevo.edec.ui.pm.model;

import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Keeps a document at no more than max characters. Inserted text that does not fit is cut off at
 * the limit, with a beep.
 */
public class MaxCharsFilter extends DocumentFilter {

    private final int max;

    public MaxCharsFilter(int max) {
        this.max = max;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String str, AttributeSet attr) throws BadLocationException {
        replace(fb, offset, 0, str, attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String str, AttributeSet attr) throws BadLocationException {
        if (str != null) {
            int room = max - (fb.getDocument().getLength() - length);
            if (str.length() > room) {
                Toolkit.getDefaultToolkit().beep();
                str = str.substring(0, Math.max(room, 0));
            }
        }
        fb.replace(offset, length, str, attr);
    }

}
