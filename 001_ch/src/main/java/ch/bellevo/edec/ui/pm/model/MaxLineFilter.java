/*
 * Limits a JTextArea to a maximum number of displayed lines, counting wrapped rows by their
 * on-screen position. Each edit is applied first and the rows are counted; an edit that goes over
 * the limit is undone with a beep by restoring the previous text and caret.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.util.Check;

import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.DocumentFilter;

public class MaxLineFilter extends DocumentFilter {

    private final int max;
    private final JTextArea textArea;

    public MaxLineFilter(int max, JTextArea textArea) {
        Check.assertNotNull(textArea);
        this.max = max;
        this.textArea = textArea;
    }

    @Override
    public void insertString(FilterBypass fb, int offset, String str, AttributeSet attr) throws BadLocationException {
        // With zero width the area has not been laid out, so positions cannot be measured and the
        // text is inserted unchecked.
        if (textArea.getSize().getWidth() == 0) {
            super.insertString(fb, offset, str, attr);
            return;
        }
        replace(fb, offset, 0, str, attr);
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String str, AttributeSet attr) throws BadLocationException {
        String oldStr = fb.getDocument().getText(0, fb.getDocument().getLength());
        int caret = textArea.getCaretPosition();
        fb.replace(offset, length, str, attr);
        if (getLineCount(fb.getDocument()) > max) {
            Toolkit.getDefaultToolkit().beep();
            // Restoring goes through the bypass, so the filter does not run again on the old text.
            fb.remove(0, fb.getDocument().getLength());
            fb.insertString(0, oldStr, null);
            textArea.setCaretPosition(caret);
        }
    }

    private int getLineCount(Document doc) {
        return getEndOfLineIndices(doc).size() + 1;
    }

    /**
     * Walks every offset up to and including the length and records each offset where the row's y
     * changes; with rows at y 0, 16 and 32 there are two such offsets, so getLineCount gives 3.
     */
    private List<Integer> getEndOfLineIndices(Document doc) {
        final ArrayList<Integer> result = new ArrayList<>();
        int y = 0;
        for (int i = 0; i < doc.getLength() + 1; i++) {
            int currenty = modelToView(i);
            if (currenty == y) {
                continue;
            }
            y = currenty;
            result.add(i);
        }
        return result;
    }

    private int modelToView(int i) {
        try {
            final Rectangle modelToView = textArea.modelToView(i);
            return modelToView.y;
        } catch (BadLocationException e) {
            throw new RuntimeException(e);
        }
    }

}
