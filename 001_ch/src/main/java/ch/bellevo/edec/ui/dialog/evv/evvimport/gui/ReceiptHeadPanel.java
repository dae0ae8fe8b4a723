/*
 * Shows a white header with a grey border: a fixed-width description on the left and, on the
 * right, the model's status label stacked above its progress bar.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.evv.evvimport.pm.ReceiptPm;
import ch.bellevo.edec.ui.gui.control.Label;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class ReceiptHeadPanel extends JPanel {

	public ReceiptHeadPanel(ReceiptPm pm, String zaz) {
		setBackground(Color.WHITE);
		setBorder(new LineBorder(Color.GRAY));
		setLayout(new MigLayout("", "[600!]push[160!]30", "[100]"));
		add(new Label("<html>" + Services.getText(4905) + "</html>"));
		add(pm.getStatusLabel(), "flowy, grow x");
		// cell 1 0 puts the progress bar in the same cell as the status label; with flowy the two
		// stack vertically.
		add(pm.getProgressBar(), "cell 1 0, height 10!, grow x");
	}
}
