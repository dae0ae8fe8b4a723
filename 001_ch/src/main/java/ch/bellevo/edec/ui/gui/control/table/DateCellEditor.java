/*
 * Edits a DateNode as plain text in a TableTextField that is seeded with the node's string value.
 * No date parsing happens here: the editor returns the raw text, or null when the field is empty.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.DateNode;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class DateCellEditor extends CellEditorBase implements TableCellEditor {

	private JTextField textField;
	private DateNode node;

	@Override
	public JComponent doGetTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		this.node = (DateNode) value;
		textField = new TableTextField(this, node.getStringValue());
		return textField;
	}

	@Override
	public Object getCellEditorValue() {
		// An empty field maps to null rather than "", so clearing the cell clears the value.
		if (textField.getText().isEmpty()) {
			return null;
		}
		return textField.getText();
	}

}
