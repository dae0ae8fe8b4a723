/*
 * Builds the white, grey-bordered banner at the top of the export dialog, with html text on the
 * left and a fixed 64 by 64 icon pushed to the right. The 76-pixel row leaves room for the icon.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.export.evvexport.pm.ExpDataExportPm;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class ExpExtractHeadPanel extends JPanel {

    public ExpExtractHeadPanel(ExpDataExportPm pm) {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));
        setLayout(new MigLayout("", "[]push[]6", "[76]"));
        add(new Label("<html>" + Services.getText(5501) + "</html>"));
        IconDisplay iconDisplay = new IconDisplay("icon/Excel-csv.png");
        iconDisplay.setOpaque(false);
        add(iconDisplay, "width 64!, height 64!, alignx right");
    }
}
