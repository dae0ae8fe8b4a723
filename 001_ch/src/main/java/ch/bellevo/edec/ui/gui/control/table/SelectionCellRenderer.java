/*
 * Paints a SelectionNode cell itself so that it looks like the combo editor. The value's key is
 * drawn at the left, the description is drawn from gap + 1, and a combo arrow image fills the last
 * 20 pixels. The background follows selection and the row's error state, and focus swaps the
 * border. The node is held in a field between the renderer call and painting, and a null value
 * clears it so that only the background and border are painted.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.img.IconLoader;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class SelectionCellRenderer extends JPanel implements TableCellRenderer {

	private static final Border noFocusBorder = new EmptyBorder(1, 1, 1, 1);
	private SelectionNode node;
	/**
	 * Static, so the arrow image is loaded once and shared by every instance.
	 */
	private static final ImageIcon arrow = IconLoader.getIcon("icon/Combo-arrow.png");
	private final int gap;
	
	public SelectionCellRenderer() {
		this(30);
	}
	
	public SelectionCellRenderer(int gap) {
		this.gap = gap;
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
			// The panel is reused for every cell, so the previous cell's node must be cleared
			// here, or its text would be painted again.
			node = null;
			return this;
		}
		
        this.node = (SelectionNode) value;
        
        // Set background color according to error status
  		if (getPrent(node).getErrorInfo().hasError()) {
			setBackground(isSelected ? Design.ERROR_SELECTED_COLOR : Design.ERROR_COLOR);
		} 
  		
		return this;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (node == null) {
			return;
		}
		
	    // The key and the description share the baseline y = 16, and the key starts at x = 1.
	    g.drawString(node.getValue().getKey(), 1, 16);

	    Rectangle oldClip = g.getClip().getBounds();
	    // The description is clipped short of the arrow area but keeps the old clip height. For a
	    // cell 120 pixels wide, text is cut at x = 100 and the arrow is drawn from x = 100.
	    g.setClip(new Rectangle(0, 0, getWidth() - 20, oldClip.height));
	    g.drawString(node.getValue().getDesc(), gap + 1, 16);
	    // Restoring the clip lets the arrow be drawn in the area that was just excluded.
	    g.setClip(oldClip);
	    
	    g.drawImage(arrow.getImage(), 
	    		getWidth() - 20, 
	    		0,
	    		null);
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
