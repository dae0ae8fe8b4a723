/*
 * Draws the white, grey-bordered banner at the top of the correction tab, with localized text in a
 * fixed 500-pixel column and a fixed-size printer icon on the right.
 */
package ch.bellevo.edec.ui.dialog.printerconfig.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class PrinterCorrectionHeadPanel extends JPanel {

    public PrinterCorrectionHeadPanel() {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));
        setLayout(new MigLayout("", "[500!]push[]50", "[100]"));
        // Wrapping the text in html lets the label break it over several lines within the
        // 500-pixel column.
        add(new Label("<html>" + Services.getText(4603) + "</html>"));
        IconDisplay iconDisplay = new IconDisplay("icon/printer_cross.png");
        iconDisplay.setOpaque(false);
        add(iconDisplay, "width 120!, height 94!");
    }

}
