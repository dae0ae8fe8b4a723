/*
 * Edits a DecimalNode in a right-aligned text field whose whole text starts selected, and turns
 * the text back into a Number with the node's own NumberFormat. Empty text gives null. Text that
 * cannot be parsed falls back to the node's current value as a string, or to null when the node is
 * unset.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.DecimalNode;

import java.text.NumberFormat;
import java.text.ParseException;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.TableCellEditor;

public class DecimalCellEditor extends CellEditorBase implements TableCellEditor {

	private JTextField textField;
	private DecimalNode node;

	@Override
	public JComponent doGetTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		this.node = (DecimalNode) value;
		textField = new TableTextField(this, node.toString());
		textField.setHorizontalAlignment(JTextField.RIGHT);
		// Placing the caret at 0 and then moving it to the end selects all the text, so typing
		// replaces it.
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
        	// NumberFormat.parse reads from the start and stops at the first character it can't
        	// use, so "12x" gives 12. Only text with no leading number throws.
        	return formatter.parse(textField.getText());
		} catch (ParseException e) {
			// On this path the result is a String, not a Number.
			return getOldValue();
		}
	}
	
	private Object getOldValue() {
		if (!node.isInitialized()) {
			return null;
		}
		return node.toString();
	}
}
