/*
 * White, grey-bordered header for the print dialog: a message chosen by whether the model has
 * forms, and a printer icon on the right.
 */
package ch.bellevo.edec.ui.dialog.print.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.print.pm.PrintDialogPm;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.border.LineBorder;

import net.miginfocom.swing.MigLayout;

public class PrintHeadPanel extends JPanel {

	public PrintHeadPanel(PrintDialogPm pm) {
		setBackground(Color.WHITE);
		setBorder(new LineBorder(Color.GRAY));
		setLayout(new MigLayout("", "[500!]push[]50", "[80]"));
		if (pm.hasForms()) {
			// The html wrapper lets the message wrap within the fixed 500 px first column instead
			// of running on one line.
			add(new Label("<html>" + Services.getText(4501) + "</html>"));
		} else {
			add(new Label("<html>" + Services.getText(4502) + "</html>"));
		}

		IconDisplay iconDisplay = new IconDisplay("icon/printer.png");
		iconDisplay.setOpaque(false);
		add(iconDisplay, "width 100!, height 80!");
	}

}
