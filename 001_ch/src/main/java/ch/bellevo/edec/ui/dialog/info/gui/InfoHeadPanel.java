/*
 * Draws a white header strip with a gray border. It shows the looked-up text as an HTML level-2
 * heading on the left and a fixed 199×48 image pushed to the right, 50 pixels from the edge, in a
 * 60-pixel row.
 */
package ch.bellevo.edec.ui.dialog.info.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class InfoHeadPanel extends JPanel {

    public InfoHeadPanel() {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));
        setLayout(new MigLayout("", "[]push[]50", "[60]"));
        add(new Label("<html><h2>" + Services.getText(3912) + "</h2></html>"));
        IconDisplay iconDisplay = new IconDisplay("icon/bellevo.png", 0);
        iconDisplay.setOpaque(false);
        add(iconDisplay, "width 199!, height 48!");
    }
}
