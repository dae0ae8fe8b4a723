/*
 * Puts the model's from date, to date and account controls in one row with their labels, then the
 * model's fetch button, with a separator spanning all seven columns below.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.gui;

import ch.bellevo.edec.ui.dialog.evv.evvimport.pm.ReceiptPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;

import javax.swing.JSeparator;

import net.miginfocom.swing.MigLayout;

public class ReceiptSelectionPanel extends DefaultPanel {

	public ReceiptSelectionPanel(ReceiptPm pm) {
		// Each input column has a minimum width of 120 and fills it; push moves the fetch button
		// to the right edge.
		setLayout(new MigLayout("", "[][120::, fill]30[][120::,fill]30[][120::,fill]push[]", "[]5[]15"));
		add(new Label(getText(4710)));
		add(pm.getFrom());
		add(new Label(getText(4711)));
		add(pm.getTo());
		add(new Label(getText(1405)));
		add(pm.getZazAccount());
		add(pm.getFetchingListButton(), "wrap");
		add(new JSeparator(), "span x 7, wrap, grow x");
	}
}
