package ch.bellevo.edec.ui.gui.control.textfield;

import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * A PlainDocument with some more functions.
 * It provides the possibility to disable a view by setting enable on the model.
 *
 */
public class SimpleDocument extends PlainDocument {

    private ListenerList<ISimpleDocumentListener> listeners = new ListenerList<>();

    /**
     * Enables or disables every view registered on this model, so all fields sharing the document
     * change together.
     */
    public void setEnable(boolean value) {
        for (ISimpleDocumentListener listener : listeners) {
            listener.enableComponent(value);
        }
    }

    /**
     * This is a setText() method which replaces all text of this field.
     */
    public void setText(String text) {
        try {
            replace(0, getLength(), text, null);
        } catch (BadLocationException e) {
            Check.fail(e);
        }
    }

    public String getText() {
        try {
            return getText(0, getLength());
        } catch (BadLocationException e) {
            throw Check.fail(e);
        }
    }

    /**
     * The returned disposable removes the listener again.
     */
    public IDisposable add(ISimpleDocumentListener listener) {
        return listeners.add(listener);
    }

}
