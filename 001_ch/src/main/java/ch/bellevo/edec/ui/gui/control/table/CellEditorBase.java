/*
 * Base for the table's cell editors. A subclass builds the editing component in
 * doGetTableCellEditorComponent, and the base attaches a focus listener that commits the edit when
 * focus leaves for anything outside the editing table. Focus moving to another component inside
 * the same table, or to no known component, leaves the edit open.
 */
package ch.bellevo.edec.ui.gui.control.table;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JComponent;
import javax.swing.JTable;

/**
 * Base class of all Cell editors
 *
 */
public abstract class CellEditorBase extends AbstractCellEditor {
	
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		JComponent result = doGetTableCellEditorComponent(table, value, isSelected, row, column);
		// Each editor builds a new component for every edit, so the listener is attached each
		// time.
		addFocusListener(result, table);
		return result;
	}

	private void addFocusListener(Component result, final JTable table) {
		result.addFocusListener(new FocusListener() {
			
			@Override
			public void focusLost(FocusEvent e) {
				// A null opposite component means the new focus owner is unknown, for example
				// another window, so the edit is kept.
				if (e.getOppositeComponent() == null) {
					return;
				}
				JTable oppositeParentTable = getParentTable(e.getOppositeComponent());
				if (oppositeParentTable == null || table != oppositeParentTable) {
					stopCellEditing();
				} 
			}
			
			@Override
			public void focusGained(FocusEvent e) {
				// Do not care
			}
		});
	}

	/**
	 * Walks up the parent chain, starting with the component itself, and returns the first JTable
	 * it finds, or null if there is none.
	 */
	private JTable getParentTable(Component result) {
		Component current = result;
		for (;current != null; current = current.getParent()) {
			if (current instanceof JTable) {
				return (JTable)current;
			}
		}
		return null;
	}

	protected abstract JComponent doGetTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column); 
}
