package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.Design;

import javax.swing.JPanel;

/**
 * The panel the screens and dialogs are built on: the GUI's background colour and short access
 * to the texts.
 */
public class DefaultPanel extends JPanel {

    public DefaultPanel() {
        setBackground(Design.BG);
    }

    protected String getText(int id) {
        return Services.getText(id);
    }

}
