/*
 * Renders the delete column. SwingX DefaultVisuals sets colors and font from the cell context, and
 * then the cell paints an icon at a fixed offset: the new-row icon when the value is null and the
 * delete icon otherwise. The value is stored during the renderer call because painting happens
 * later, on the same reused panel.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.ui.img.IconLoader;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

import org.jdesktop.swingx.renderer.DefaultVisuals;
import org.jdesktop.swingx.renderer.TableCellContext;

public class DeleteButtonRenderer extends JPanel implements TableCellRenderer {

	private Icon deleteIcon = IconLoader.getIcon("icon/Delete-Table-small.png");
	private Icon newIcon = IconLoader.getIcon("icon/New-Table-small.png");
	private Object value;
	private TableCellContext cellContext = new TableCellContext();
	private DefaultVisuals<JComponent> defaultVisuals = new DefaultVisuals<JComponent>();

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {
    	// paintComponent reads this field to choose the icon for the cell being stamped.
    	this.value = value;
    	
    	cellContext.installContext(table, value, row, column, isSelected, hasFocus, true, true);
    	// Applies the selection and focus colors that installContext derived to this panel.
    	defaultVisuals.configureVisuals(this, cellContext);
    	
        return this;
    }
	
	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		// A null value is shown as the new-row icon, and any non-null value as the delete icon.
		if (value == null) {
			newIcon.paintIcon(this, g, 1, 2);
		} else {
			deleteIcon.paintIcon(this, g, 1, 2);
		}
	}

}
