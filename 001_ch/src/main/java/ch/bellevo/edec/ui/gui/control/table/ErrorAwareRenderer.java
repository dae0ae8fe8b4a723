/*
 * Default text renderer that adds background rules. The background uses the selection color when
 * the cell is selected or focused and the table background otherwise. An error color replaces
 * either one when the row's enclosing ListEntry reports an error. Text and font handling come from
 * DefaultTableCellRenderer, and the decimal and integral renderers reuse all of this with right
 * alignment.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.ui.gui.Design;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class ErrorAwareRenderer extends DefaultTableCellRenderer {

    @Override
	public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected,
                hasFocus, row, column);

        // Set Background color according to focus and selection
		if (hasFocus || isSelected) {
        	// Focus alone also gets the selection color here, whereas the panel renderers show
        	// focus through a border.
        	setBackground(table.getSelectionBackground());
		} else {
			setBackground(table.getBackground());
		}

		if (value == null) {
			return this;
		}
		
        final INode node = (INode) value;
  		if (getPrent(node).getErrorInfo().hasError()) {
			// An error overrides the selection color, with separate shades for selected and
			// unselected rows.
			setBackground(isSelected ? Design.ERROR_SELECTED_COLOR : Design.ERROR_COLOR);
			return this;
		} 

        return this;
    }

    /**
     * Begins at the node's parent and climbs until it reaches a ListEntry.
     */
    private INode getPrent(INode node) {
    	INode current = node;
    	do {
    		current = current.getParent();
    	} while (!(current instanceof ListEntry));
    	
    	return current;
    }

   
}
