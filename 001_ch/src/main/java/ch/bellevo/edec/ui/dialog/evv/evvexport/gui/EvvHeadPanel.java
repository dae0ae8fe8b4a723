/*
 * Shows the tin in a localized heading in a fixed 600-pixel column, and the pm's status label
 * above its progress bar in a fixed 160-pixel column.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.evv.evvexport.pm.EvvPm;
import ch.bellevo.edec.ui.gui.control.Label;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class EvvHeadPanel extends JPanel {

    public EvvHeadPanel(EvvPm pm, String tin) {
        setBackground(Color.WHITE);
        setBorder(new LineBorder(Color.GRAY));
        setLayout(new MigLayout("", "[600!]push[160!]30", "[100]"));

        add(new Label("<html>" + Services.format(4704, new String[] {tin}) + "</html>"));

        add(pm.getStatusLabel(), "flowy, grow x");
        // cell 1 0 puts the bar in the status label's cell, where flowy stacks it underneath at a
        // fixed 10-pixel height.
        add(pm.getProgressBar(), "cell 1 0, height 10!, grow x");
    }
}
