/*
 * Callbacks for changes of a field's enabled state and editability, with a hint.
 */
package ch.bellevo.edec.ui.pm.model;

public interface IPmListener {

    public void enabled(boolean enabled);

    public void editable(boolean editable, String hint);
}
