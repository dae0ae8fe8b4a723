/*
 * Table renderer that returns the default component unchanged apart from the cast, so text keeps
 * the default alignment and gets none of the numeric renderers' right padding.
 */
package ch.bellevo.edec.ui.gui.control.searchtable;

import java.awt.Component;

import javax.swing.JTable;

import org.jdesktop.swingx.renderer.DefaultTableRenderer;
import org.jdesktop.swingx.renderer.JRendererLabel;

public class StringRenderer extends DefaultTableRenderer {
	
	@Override
	public Component getTableCellRendererComponent(final JTable table, final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int column) {
		final JRendererLabel result = (JRendererLabel) super.getTableCellRendererComponent(table, value,
				isSelected, hasFocus, row, column);
		return result;
	}
	
}
