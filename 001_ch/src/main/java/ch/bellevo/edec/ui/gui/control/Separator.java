package ch.bellevo.edec.ui.gui.control;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Vertical line between two columns of a panel.
 */
public class Separator extends JSeparator {

    public Separator() {
        super(SwingConstants.VERTICAL);
    }

}
