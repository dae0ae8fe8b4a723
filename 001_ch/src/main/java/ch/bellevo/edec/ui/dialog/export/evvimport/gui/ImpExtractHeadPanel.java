/*
 * Draws a white, gray-bordered banner with the localized description on the left and a 64x64 CSV
 * icon pushed to the right edge.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.export.evvimport.pm.ImpDataExportPm;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class ImpExtractHeadPanel extends JPanel {

    public ImpExtractHeadPanel(ImpDataExportPm pm) {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));
        // The 76-pixel row fits the fixed 64-pixel icon with a margin; "push" sends the icon right
        // and leaves a 6-pixel trailing gap.
        setLayout(new MigLayout("", "[]push[]6", "[76]"));

        // Wrapping the text in html lets the label break it over several lines.
        add(new Label("<html>"+Services.getText(4751)+"</html>"));

        IconDisplay iconDisplay = new IconDisplay("icon/Excel-csv.png");
        iconDisplay.setOpaque(false);
        add(iconDisplay, "width 64!, height 64!, alignx right");
    }
}
