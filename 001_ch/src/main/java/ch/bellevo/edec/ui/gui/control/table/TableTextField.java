/*
 * A text field used as a table cell editor component, with a 1-pixel left inset; commit stops
 * editing on the owning editor.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.ui.gui.control.IInputField;

import javax.swing.CellEditor;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

@SuppressWarnings("serial")
public class TableTextField extends JTextField implements IInputField {

    private final CellEditor editor;


    public TableTextField(CellEditor editor, String text) {
        super(text);
        // Leaves only 1 pixel of left padding and no visible border line.
        setBorder(new EmptyBorder(0, 1, 0, 0));
        this.editor = editor;
    }

    @Override
    public void commit() {
        editor.stopCellEditing();
    }

    @Override
    public void save() {
    }



}
