/*
 * Paints combo entries and the combo's displayed value with one reused component. Each render call
 * stores the ISelectionFieldData value, picks colors and sets the preferred size, and
 * paintComponent then draws the optional key and the description. The displayed value's background
 * comes from the context's error and mandatory state, while list rows use the list's own colors.
 */
package ch.bellevo.edec.ui.gui.control.combo;

import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.Design;
import ch.bellevo.edec.ui.pm.model.ISelectionFieldData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class SelectionFieldRenderer extends JComponent implements ListCellRenderer {


	public interface ISelectionFieldRendererContext {
		ErrorInfo getErrorInfo();
		boolean isMandatory();
	}


	private ISelectionFieldData current;
	private int gapx;
	private int gapy;
	private final int spacer;
	private final ISelectionFieldRendererContext context;
	private final boolean drawKey;

	public SelectionFieldRenderer(boolean drawKey,
	        int spacer,
			int gapx,
			int gapy,
			ISelectionFieldRendererContext context) {
		this.drawKey = drawKey;
	    this.spacer = spacer;
		this.gapx = gapx;
		this.gapy = gapy;
		this.context = context;
		setOpaque(true);
	}

	@Override
	public Component getListCellRendererComponent(JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus) {
		// value must be an ISelectionFieldData or null; a null value paints only the background.
		current = (ISelectionFieldData)value;
		if (isSelected) {
            setForeground(list.getSelectionForeground());
        } else {
            setForeground(list.getForeground());
        }
		// Index -1 is the combo's own display of the selection, not a row in the list.
		if (index == -1) {
        	super.setBackground(getEditorBackground(isSelected));
        } else {
        	super.setBackground(getListEntryBackground(list, isSelected));
        }
		setFont(list.getFont());
		FontMetrics fontMetrics = getFontMetrics(getFont());
		double strLength = getStringWidth(fontMetrics);
		// Example: a 50-pixel description, spacer 30, font height 15 and gapy 4 give 50 + 10 + 30
		// = 90 by 19; a null value gives 30 + 30 = 60 wide.
		setPreferredSize(new Dimension((int)strLength + spacer, fontMetrics.getHeight() + gapy));
		return this;
	}

	private Color getListEntryBackground(JList list, boolean isSelected) {
		return isSelected ?
				list.getSelectionBackground() :
				list.getBackground();
	}

	private Color getEditorBackground(boolean selected) {
		if (context.getErrorInfo().hasError()) {
        	return selected ? Design.ERROR_SELECTED_COLOR : Design.ERROR_COLOR;
        }
    	return context.isMandatory() ?
            	Design.CONTROL_BG_MANDATORY :
            	Design.CONTROL_BG;
	}

	private double getStringWidth(FontMetrics fontMetrics) {
		if (current == null) {
			return spacer;
		}
		return fontMetrics.getStringBounds(current.getDesc(),
				getGraphics()).getWidth() + 10;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D)g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g2.setColor(getBackground());
		// JComponent has no UI delegate here, so this fill is what paints the chosen background.
		g2.fillRect(0, 0, getWidth(), getHeight() + gapy);
		g2.setColor(getForeground());
		g2.setFont(getFont());
		if (current == null) {
			return;
		}
		final int gap;
		// The key is drawn only when drawKey is set and the key is non-empty, and the description
		// then starts spacer pixels further right, e.g. at 2 + 30 = 32 with SelectionField's
		// defaults. The text baseline sits gapy pixels above the bottom edge.
		if (!current.getKey().isEmpty() && drawKey) {
			g2.drawString(current.getKey(),  gapx + 0, getHeight() - gapy);
			gap = spacer;
		} else {
			gap = 0;
		}
		g2.drawString(current.getDesc(),  gapx + gap, getHeight() - gapy);
	}

	// background is only set internally via super.setBackground
	@Override
	public void setBackground(Color bg) {
	}
}
