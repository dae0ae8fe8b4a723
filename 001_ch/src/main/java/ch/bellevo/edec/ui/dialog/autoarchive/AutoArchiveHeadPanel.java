/*
 * Draws the white, gray-bordered banner at the top of the auto-archive dialog: the same title text
 * as the dialog's window on the left, and an icon fixed at 64 by 64 pixels pushed to the right, 50
 * pixels from the edge, in an 80-pixel row.
 */
package ch.bellevo.edec.ui.dialog.autoarchive;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class AutoArchiveHeadPanel extends JPanel {

    public AutoArchiveHeadPanel() {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));
        setLayout(new MigLayout("", "[]push[]50", "[80]"));

        add(new Label("<html><h2>" + Services.getText(1492) + "</h2></html>"));

        final IconDisplay iconDisplay = new IconDisplay("icon/Archive-256x256.png", 0);
        iconDisplay.setOpaque(false);
        add(iconDisplay, "width 64!, height 64!");
    }
}
