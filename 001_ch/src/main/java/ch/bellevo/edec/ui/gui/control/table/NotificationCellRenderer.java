/*
 * Selection cell renderer with a gap of 80, so descriptions are drawn from x = 81 instead of 31.
 */
package ch.bellevo.edec.ui.gui.control.table;

public class NotificationCellRenderer extends SelectionCellRenderer {

	public NotificationCellRenderer() {
		super(80);
	}
}
