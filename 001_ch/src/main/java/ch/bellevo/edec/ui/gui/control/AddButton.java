package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.ui.img.IconLoader;

import javax.swing.JButton;

/**
 * Small icon button that adds an entry, for example one taken from the master data.
 */
public class AddButton extends JButton {

    /**
     * Not focusable, so clicking it does not take focus from an input field.
     */
    public AddButton() {
        setIcon(IconLoader.getIcon("icon/New-Table-small.png"));
        setFocusable(false);
    }
}
