/*
 * Edits a BooleanNode cell with a centered checkbox that starts at the node's value and ends the
 * edit as soon as it is toggled. The table receives the checkbox state as a Boolean, not the node
 * itself.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.BooleanNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class BooleanCellEditor extends CellEditorBase implements TableCellEditor {

	private JCheckBox checkField;
	private BooleanNode node;
	
	@Override
	public JComponent doGetTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		node = (BooleanNode) value;
		// A new checkbox is built for each edit, and getCellEditorValue reads whichever one was
		// built last.
		checkField = new JCheckBox();
		checkField.setHorizontalAlignment(JCheckBox.CENTER);
		checkField.setSelected(node.getValue());
		checkField.setBackground(table.getSelectionBackground());
		checkField.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Toggling commits at once, so one click changes the value.
				stopCellEditing();
			}
		});
		return checkField;
	}

	@Override
	public Object getCellEditorValue() {
		return checkField.isSelected();
	}

}
