/*
 * Renders a BooleanNode as a centered checkbox on a panel, and the one panel and checkbox are
 * reused for every cell. The background shows selection, or an error color when the row's
 * enclosing ListEntry reports an error. Focus is shown by swapping the border. A null value gives
 * a cell with only its background and border set.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.ui.gui.Design;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

import net.miginfocom.swing.MigLayout;

public class BooleanRenderer extends JPanel implements TableCellRenderer {

	/**
	 * Border used for cells without focus, in place of the look-and-feel focus border.
	 */
	private static final Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
	private JCheckBox box = new JCheckBox();
	
	public BooleanRenderer() {
		setLayout(new MigLayout("fillx", "[center]", "0[]0"));
		// Non-opaque, so the panel's selection or error background shows through the checkbox.
		box.setOpaque(false);
		add(box);
	}
	
    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
    	
		// Set Background color according to selection
    	if (isSelected) {
    		setBackground(table.getSelectionBackground());
    	} else {
    		setBackground(table.getBackground());
    	}
    	
    	// Set border according to focus
		if (hasFocus) {    			
			setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
		} else {
			setBorder(noFocusBorder);
		}
        
    	if (value == null) {
    		return this;
    	}
    	
        // Any non-null value must be a BooleanNode, or this cast throws.
        final BooleanNode node = (BooleanNode) value;
        box.setSelected(node.getValue());
        
        // Set background color according to error status
  		if (getPrent(node).getErrorInfo().hasError()) {
			setBackground(isSelected ? Design.ERROR_SELECTED_COLOR : Design.ERROR_COLOR);
			return this;
		} 

		// Reached only when the row has no error.
		setMaximumSize(new Dimension(30, 30));
		setPreferredSize(new Dimension(30, 30));
        
        return this;
    }

    /**
     * Starts at the node's parent rather than the node, and climbs until it reaches a ListEntry.
     */
    private INode getPrent(INode node) {
    	INode current = node;
    	do {
    		current = current.getParent();
    	} while (!(current instanceof ListEntry));
    	
    	return current;
    }

}
