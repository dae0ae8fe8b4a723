/*
 * Sorts a string column so that the table's empty line stays last in both sort directions. Other
 * cells are compared as whole numbers when both parse as long, and as strings otherwise. The
 * current sort direction is read from the table on every comparison, because the row sorter
 * reverses comparator results for descending order.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.ui.pm.model.TablePm;

import java.util.Comparator;

import org.jdesktop.swingx.JXTable;

public class EmptyLineComparator <T extends ListEntry> implements Comparator<StringNode> {

	private final TablePm<T> tablePm;
	private final JXTable table;
	private final int columnIndex;

	public EmptyLineComparator(TablePm<T> tablePm, JXTable table, int columnIndex) {
		this.tablePm = tablePm;
		this.table = table;
		this.columnIndex = columnIndex;
	}

	@Override
	public int compare(StringNode o1, StringNode o2) {
		boolean isAscending = table.getSortOrder(columnIndex).isAscending();
		
		if (isEmptyLine(o1)) {
			// Ascending order returns 1, so the empty line sorts last. Descending order returns
			// -1, which the sorter reverses, so the empty line again lands last.
			return isAscending ? 1 : -1;
		}
		
		if (isEmptyLine(o2)) {
			return isAscending ? -1 : 1;
		}

		String s1 = o1.getValue();
		String s2 = o2.getValue();
		try {
			// Numeric comparison puts "9" before "10", where plain string order would not. If
			// either side fails to parse, both are compared as strings.
			long l1 = Long.parseLong(s1);
			long l2 = Long.parseLong(s2);
			return (int) Math.signum(l1 - l2);
		} 
		catch (NumberFormatException e) {
			return s1.compareTo(s2);
		}
	}

	private boolean isEmptyLine(StringNode node) {
		ListEntry entry = getListEntry(node);
		// A node with no ListEntry ancestor never counts as the empty line.
		if (entry == null) {
			return false;
		} 
		
		return ((TablePm) tablePm).isEmptyLine(entry);
	}

	private ListEntry getListEntry(INode node) {
		// Starts with the node itself, so a ListEntry passed in is returned directly.
		INode parent = node;
		while (parent != null) {
			if (parent instanceof ListEntry) {
				return (ListEntry)parent;
			}
			parent = parent.getParent();
		}
		return null;
	}
	
	
}
