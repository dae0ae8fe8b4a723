/*
 * Edits a StringNode in a text field whose whole text starts selected. Input length is capped at
 * the node's maximum by a MaxCharsFilter on the document. The editor returns the text, or null
 * when the field is empty.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.ui.pm.model.MaxCharsFilter;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellEditor;
import javax.swing.text.PlainDocument;

public class StringCellEditor extends CellEditorBase implements TableCellEditor {

	private JTextField textField;
	private StringNode node;

	@Override
	public JComponent doGetTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		this.node = (StringNode) value;
		textField = new TableTextField(this, node.getStringValue());
		// A 1-pixel left inset and nothing on the other sides, to fit the text inside the cell.
		textField.setBorder(new EmptyBorder(0, 1, 0, 0));
		((PlainDocument)textField.getDocument()).setDocumentFilter(new MaxCharsFilter(node.getMaxLength()));
		// Placing the caret at 0 and then moving it to the end selects everything, so typing
		// replaces the old value.
		textField.setCaretPosition(0);
		textField.moveCaretPosition(textField.getDocument().getLength());
		return textField;
	}

	@Override
	public Object getCellEditorValue() {
		// A cleared cell yields null rather than "".
		if (textField.getText().isEmpty()) {
			return null;
		}
		return textField.getText();
	}

}
