/*
 * Edits a SelectionNode with a combo box that lists the node's domain values. An uninitialized
 * entry comes first when the domain allows an empty value. Each edit builds a new combo box with a
 * table-specific UI and a SelectionFieldRenderer that never shows mandatory or error styling, and
 * the constructor's gap is passed on to that renderer. The edit stops only on action events that
 * carry modifiers, and the editor value is the selected item.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.control.combo.ComboBoxUI;
import ch.bellevo.edec.ui.gui.control.combo.SelectionFieldRenderer;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellEditor;

public class SelectionCellEditor extends CellEditorBase implements TableCellEditor {

	private JComboBox editor;
	/**
	 * Passed on to SelectionFieldRenderer, and 30 when the no-argument constructor is used.
	 */
	private final int gap;
	
	public SelectionCellEditor() {
		this(30);
	}
	
	public SelectionCellEditor(int gap) {
		this.gap = gap;
	}

	@Override
	public JComponent doGetTableCellEditorComponent(JTable table,
			Object value, boolean isSelected, int row, int column) {
        editor = new TableComboBox(this);

        // Setup combobox
        // Use Combobox UI Manager to set combo arrow in table cell
        editor.setUI(new ComboBoxUI());

        addData(value);
        editor.setRenderer(new SelectionFieldRenderer(true, gap, 0, SwingConstants.RIGHT, 
        		createSelectionFieldContext()));

		Font f = editor.getFont();
        // Keeps the current font family and size but forces the plain style.
        editor.setFont(new Font(f.getName(), Font.PLAIN, f.getSize()));

        addActionListener();
        
        return editor;
	}

	private void addActionListener() {
		editor.addActionListener(new ActionListener() {
			
			@Override
			public void actionPerformed(ActionEvent e) {
				// An action event with no modifier bits leaves the edit open, and any event with
				// modifiers set commits the current selection.
				if (e.getModifiers() == 0) { // No modifier -> keep editing
					return;
				}
				stopCellEditing();
			}
		});
	}

	/**
	 * Reports the field as never mandatory and never in error, so the list items render without
	 * those markings.
	 */
	private SelectionFieldRenderer.ISelectionFieldRendererContext createSelectionFieldContext() {
		return new SelectionFieldRenderer.ISelectionFieldRendererContext() {
			
			@Override
			public boolean isMandatory() {
				return false;
			}
			
			@Override
			public ErrorInfo getErrorInfo() {
				return ErrorInfo.NO_ERROR;
			}
		};
	}

    private void addData(Object value) {
		SelectionNode node = (SelectionNode) value;

		// Only add initial empty data, if data is allowed to be an empty entry
		if (node.getDomainData().allowEmpty()) {
			// Putting the uninitialized value first in the list lets the user pick "no value".
			editor.addItem(DomainValue.getUninitialized());
		}
		
        for (DomainValue current : node.getDomainData()) {
        	editor.addItem(current);
		}
        
	    DomainValue current = node.getValue();
	    
		// An unset node selects nothing rather than the uninitialized placeholder, so the combo
		// box opens blank.
		editor.setSelectedItem(current.isInitialized() ? current : null);
	}

	@Override
	public Object getCellEditorValue() {
		// Can be null when nothing is selected, or the uninitialized DomainValue when the user
		// picks it.
		return editor.getSelectedItem();
	}
}
