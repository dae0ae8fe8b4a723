package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.ui.img.IconLoader;

import javax.swing.JButton;

/**
 * Small icon button that clears or deletes an entry.
 */
public class DeleteButton extends JButton {

    /**
     * Not focusable, so clicking it does not take focus from an input field.
     */
    public DeleteButton() {
        setIcon(IconLoader.getIcon("icon/Delete-Table-small.png"));
        setFocusable(false);
    }
}
