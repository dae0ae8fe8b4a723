/*
 * Edits an IntegralNode in a right-aligned text field whose whole text starts selected, and
 * converts the text with the node's NumberFormat. Empty text gives null. Text that cannot be
 * parsed falls back to the node's current value object, or to null when the node is unset.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.IntegralNode;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class IntegralCellEditor extends CellEditorBase implements TableCellEditor {

	private JTextField textField;
	private IntegralNode node;

	@Override
	public JComponent doGetTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		this.node = (IntegralNode) value;
		textField = new TableTextField(this, node.getStringValue());
		textField.setHorizontalAlignment(JTextField.RIGHT);
		textField.setCaretPosition(0);
		textField.moveCaretPosition(textField.getDocument().getLength());
		return textField;
	}

	@Override
	public Object getCellEditorValue() {
		if (textField.getText().isEmpty()) {
			return null;
		}
		try {
			NumberFormat formatter = node.getFormat();
        	// Parsing, formatting and then parsing again passes the input through the format's own
        	// output rules, so anything the format rounds or drops when it displays a value is
        	// rounded or dropped from the result as well.
        	return formatter.parse(formatter.format(formatter.parse(textField.getText())));
		} catch (ParseException e) {
			return getOldValue();
		}
	}
	
	private Object getOldValue() {
		if (!node.isInitialized()) {
			return null;
		}
		// Unlike the decimal editor's fallback, this returns the node's value object rather than
		// its string form.
		return node.getValue();
	}
}
