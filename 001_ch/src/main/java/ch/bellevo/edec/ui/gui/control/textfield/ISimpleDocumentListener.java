package ch.bellevo.edec.ui.gui.control.textfield;

/**
 * A listener for the special {@link SimpleDocument}.
 *
 */
public interface ISimpleDocumentListener {

    /**
     * Called by SimpleDocument.setEnable with the same value, once for each registered listener.
     */
    void enableComponent(boolean value);
}
