/*
 * Puts a Swing table over the import-column table model inside a scroll pane, with a label padded
 * by 5 px on each side above it in a border layout.
 */
package ch.bellevo.edec.ui.dialog.option.gui.moduleimp;

import ch.bellevo.edec.ui.dialog.option.pm.moduleimp.ImpColTableModel;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

public class ImpColTable extends DefaultPanel {

	public ImpColTable(String labelStr, ImpColTableModel pm) {
		super();
		setLayout(new BorderLayout());
		Label label = new Label(labelStr, false);
		label.setBorder(new EmptyBorder(5, 5, 5, 5));
		add(label, BorderLayout.NORTH);
		add(createTable(pm), BorderLayout.CENTER);
	}

	/**
	 * The model must supply at least two columns, because column index 1 is capped at 80 px and
	 * getColumn throws on a missing index.
	 */
	private Component createTable(ImpColTableModel pm) {
		JScrollPane result = new JScrollPane();
		JTable table = new JTable();
		table.setModel(pm);

		// Columns are fixed in place, so the 80 px cap always stays on the second column position
		// shown.
		table.getTableHeader().setReorderingAllowed(false);
		table.getColumnModel().getColumn(1).setMaxWidth(80);

		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Stretches the table to the viewport height, so the table background covers the whole
		// scroll area even when there are only a few rows.
		table.setFillsViewportHeight(true);
		table.setRowHeight(25);
		// When a keystroke starts editing a cell, focus moves into the cell editor.
		table.setSurrendersFocusOnKeystroke(true);
		table.setShowGrid(true);
		table.setShowHorizontalLines(true);
		result.setViewportView(table);
		return result;
	}

}
