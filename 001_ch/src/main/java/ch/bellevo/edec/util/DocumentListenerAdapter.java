package ch.bellevo.edec.util;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Document listener that treats insert, remove and attribute changes alike: each of them calls
 * contentChanged.
 */
public abstract class DocumentListenerAdapter implements DocumentListener {

    @Override
    public void insertUpdate(DocumentEvent e) {
        contentChanged(e);
    }

    @Override
    public void removeUpdate(DocumentEvent e) {
        contentChanged(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        contentChanged(e);
    }

    protected abstract void contentChanged(DocumentEvent e);

}
