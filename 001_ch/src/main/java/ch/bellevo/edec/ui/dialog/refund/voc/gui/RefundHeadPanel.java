/*
 * Draws a white header with a gray border, a text label on the left and a 64 by 64 pdf icon on the
 * right.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.refund.voc.pm.RefundPm;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class RefundHeadPanel extends JPanel {

    public RefundHeadPanel(RefundPm pm) {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));

        // The push gap moves the icon to the right edge, 6 px from the border, and the single 76
        // px row leaves room for the 64 px icon.
        setLayout(new MigLayout("", "[]push[]6", "[76]"));
        add(new Label("<html>" + Services.getText(2600) + "</html>"));
        IconDisplay iconDisplay = new IconDisplay("icon/pdf.png");
        iconDisplay.setOpaque(false);
        add(iconDisplay, "width 64!, height 64!, alignx right");
    }
}
