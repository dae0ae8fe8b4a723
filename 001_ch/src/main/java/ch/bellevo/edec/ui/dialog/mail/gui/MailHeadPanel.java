/*
 * Builds the white, gray-bordered header strip: the pm's header text in a 50-pixel row, the flash
 * label in a 30-pixel row below it, and the pm's icon at a fixed 100 by 80 spanning both rows on
 * the right.
 */
package ch.bellevo.edec.ui.dialog.mail.gui;

import ch.bellevo.edec.ui.dialog.mail.pm.IMailDialogPm;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class MailHeadPanel extends JPanel {

    public MailHeadPanel(Label flash, IMailDialogPm pm) {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));
        setLayout(new MigLayout("", "[300::]push[]50", "0[50]0[30]0"));
        add(new Label("<html>" + pm.getHeaderText() + "</html>"), "bottom");
        IconDisplay iconDisplay = new IconDisplay(pm.getIcon());
        iconDisplay.setOpaque(false);
        add(iconDisplay, "width 100!, height 80!, spany 2, wrap");
        add(flash);
    }

}
