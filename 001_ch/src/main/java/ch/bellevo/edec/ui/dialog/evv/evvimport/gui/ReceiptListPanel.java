/*
 * Lays out the result table, bound directly to the model's list table model, then a labelled
 * button that creates sendings, then a separator.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.evv.evvimport.pm.ReceiptPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import net.miginfocom.swing.MigLayout;

public class ReceiptListPanel extends DefaultPanel {

	private final ReceiptPm pm;

	public ReceiptListPanel(ReceiptPm pm) {
		this.pm = pm;
		// The first column grows, so the table and the label take spare width while the button
		// keeps its preferred size.
		setLayout(new MigLayout("fill", "[fill, grow][]", "[][]5[]15"));
		add(createTable(), "span x 2, wrap");
		add(new Label(Services.getText(4908)));
		add(pm.getCreateSendingsButton(), "wrap");
		add(new JSeparator(), "span x 2, wrap");
	}


	/**
	 * The table allows one selected row and a fixed column order, with 25-pixel rows.
	 * fillsViewportHeight makes it cover the whole scroll area even when it has few rows.
	 */
	private Component createTable() {
		JScrollPane result = new JScrollPane();
		JTable table = new JTable();
		table.getTableHeader().setReorderingAllowed(false);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.setFillsViewportHeight(true);
		table.setRowHeight(25);
		table.setSurrendersFocusOnKeystroke(true);
		table.setShowGrid(true);
		table.setShowHorizontalLines(true);
		result.setViewportView(table);
		// Rows and columns come from pm.getListPm(), which is set after the table is configured.
		table.setModel(pm.getListPm());
		return result;
	}
}
