package ch.bellevo.edec.ui.gui.control;

/**
 * An input control whose typed value can be pushed into its model: on commit (the GUI's timer and
 * focus changes) and on save.
 */
public interface IInputField {

    void commit();

    void save();

    boolean isVisible();

}
