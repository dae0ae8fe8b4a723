/*
 * Grid of print jobs: a header row, then one row per PrintJobPm with icon, form name, print
 * checkbox, number field, printer, units, batch icon and arrow icon. The controls use the job's
 * own models, so changes go straight into each PrintJobPm.
 */
package ch.bellevo.edec.ui.dialog.print.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.print.pm.PrintDialogPm;
import ch.bellevo.edec.ui.dialog.print.pm.PrintJobPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.LabelField;
import ch.bellevo.edec.ui.gui.control.icondisplay.IconDisplay;
import ch.bellevo.edec.ui.gui.control.textfield.TextField;

import java.awt.Color;

import javax.swing.JCheckBox;

import net.miginfocom.swing.MigLayout;

public class PrintPanel extends DefaultPanel {

	public PrintPanel(PrintDialogPm pm) {
		// Eight columns: the header spans 2+1+1+1+3, and each job row adds eight cells ending in
		// wrap, so they line up. The 0 gap keeps the two trailing icons together.
		setLayout(new MigLayout("", "[][]10[]10[]50[]10[100, fill][]0[]"));
		addHeaders();
		for (PrintJobPm current: pm.getPrintJobPms()) {
			addControls(current);
		}
	}

	private void addHeaders() {
		add(new Label(Services.getText(4503), true), "span 2");
		add(new Label(Services.getText(4504), true));
		add(new Label(Services.getText(4505), true));
		add(new Label(Services.getText(4506), true));
		add(new Label(Services.getText(4507), true), "span 3, wrap");
	}

	private void addControls(PrintJobPm pm) {
		IconDisplay iconDisplay = new IconDisplay(pm.getIcon());
		iconDisplay.setBackground(Color.DARK_GRAY);
		iconDisplay.setOpaque(true);
		add(iconDisplay, "width 40!, height 40!");
		add(new Label(pm.getFormName()));
		JCheckBox print = new JCheckBox();
		// Sharing the button model means ticking the box updates the job's print state without a
		// listener.
		print.setModel(pm.getPrintModel());
		add(print);
		add(new TextField(pm.getNumberModel()), "width 50!");
		add(new Label(pm.getPrinter()));
		add(new LabelField(pm.getNumberOfUnitsModel(), false));
		add(new IconDisplay(pm.getBatchIconModel()), "width 34!, height 40!");
		add(new IconDisplay(pm.getArrowIconModel()), "width 28!, height 28!, wrap");
	}
}
