/*
 * A combo box used as the component of a table cell editor. Pressing Enter, or calling commit,
 * stops editing on the owning CellEditor so the value is committed.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.ui.gui.control.IInputField;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.CellEditor;
import javax.swing.JComboBox;

@SuppressWarnings("serial")
public class TableComboBox extends JComboBox implements IInputField {

    /**
     * The editor whose edit this component ends; it is supplied by the creator.
     */
    private final CellEditor editor;

    public TableComboBox(final CellEditor editor) {
        this.editor = editor;
        addKeyListener(new KeyAdapter() {

            @Override
            public void keyPressed(KeyEvent e) {
                // Reacts on key press so Enter ends the edit before the table handles the key.
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    editor.stopCellEditing();
                }
            }

        });

    }


    @Override
    public void commit() {
        editor.stopCellEditing();
    }

    @Override
    public void save() {

    }

}
