/*
 * Table renderer that right-aligns values and adds SearchTable.INNER_GAP pixels of empty space on
 * the right, inside whatever border the default renderer set.
 */
package ch.bellevo.edec.ui.gui.control.searchtable;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import org.jdesktop.swingx.renderer.DefaultTableRenderer;
import org.jdesktop.swingx.renderer.JRendererLabel;

public class DecimalRenderer extends DefaultTableRenderer {
	
	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column) {
		// The cast assumes the default renderer returns a JRendererLabel, which is then adjusted
		// in place and returned.
		final JRendererLabel result = (JRendererLabel) super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, column);
		result.setHorizontalAlignment(SwingConstants.RIGHT);
		result.setBorder(new CompoundBorder(result.getBorder(), new EmptyBorder(0, 0, 0, SearchTable.INNER_GAP)));
		return result;
	}
	
}
