/*
 * Gives a table a Ctrl+C shortcut that copies one selected cell to the system clipboard. The
 * constructor binds the key to this listener under the command name that actionPerformed checks,
 * and the binding is active only while the table has focus.
 */
package ch.bellevo.edec.ui.gui.control.searchtable;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.KeyStroke;

public class CopyPasteAdapter implements ActionListener {
	private String rowstring, value;
	private Clipboard system;
	private StringSelection stsel;
	private JTable table;
	
	public CopyPasteAdapter(final JTable myJTable) {
		table = myJTable;
		final KeyStroke copy = KeyStroke.getKeyStroke(KeyEvent.VK_C, InputEvent.CTRL_MASK, false);
		table.registerKeyboardAction(this, "Copy", copy, JComponent.WHEN_FOCUSED);
	}
	
	@Override
	public void actionPerformed(final ActionEvent e) {
		if (e.getActionCommand().compareTo("Copy") == 0) {
			final int[] rowsselected = table.getSelectedRows();
			final int[] colsselected = table.getSelectedColumns();
			// Copies only when exactly one row and one column are selected; any other selection,
			// including none, leaves the clipboard untouched.
			if (rowsselected.length != 1 || colsselected.length != 1)
				return;
			
			// The cell value's toString() is what lands on the clipboard; an empty cell copies as empty text.
			final Object cell = table.getValueAt(rowsselected[0], colsselected[0]);
			stsel = new StringSelection(cell == null ? "" : cell.toString());
			system = Toolkit.getDefaultToolkit().getSystemClipboard();
			// The selection object also serves as the clipboard owner.
			system.setContents(stsel, stsel);
		}
	}
}
