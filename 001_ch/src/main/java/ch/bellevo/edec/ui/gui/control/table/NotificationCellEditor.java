/*
 * Selection cell editor that passes 80 to the list item renderer instead of the default gap of 30.
 */
package ch.bellevo.edec.ui.gui.control.table;

public class NotificationCellEditor extends SelectionCellEditor {

	public NotificationCellEditor() {
		super(80);
	}
}
