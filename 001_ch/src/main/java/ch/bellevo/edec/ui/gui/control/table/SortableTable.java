/*
 * Table backed by a SwingX JXTable that lets only its string columns be sorted, each with an
 * EmptyLineComparator. It also converts row indices between view and model for the table model.
 * Each setModel call installs the converter and the comparators again, after the base class has
 * applied the model. The first column is never sortable, and the type of column i comes from
 * adapter i - 1.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.ui.pm.model.IIndexConverter;
import ch.bellevo.edec.ui.pm.model.TablePm;

import javax.swing.JTable;

import org.jdesktop.swingx.JXTable;
import org.jdesktop.swingx.table.TableColumnExt;

public class SortableTable<T extends ListEntry> extends Table<T> implements IIndexConverter {

	private JXTable tableEx;

	public SortableTable(TablePm<T> listPm, int height,
			ITableAdapter[] adapters) {
		super(listPm, height, adapters);
	}

	public SortableTable(int height, ITableAdapter[] adapters) {
		super(height, adapters);
	}

	@Override
	protected JTable instantiateTable() {
		// Keeps a typed reference because the column setup needs JXTable's getColumnExt.
		tableEx = new JXTable();
		return tableEx;
	}
	
	@Override
	public void setModel(TablePm<T> tablePm) {
		super.setModel(tablePm);
		// The table model then converts row indices through this table, so sorted views map back
		// to the right entries.
		getTableModel().setIndexConverter(this);
		setComparator();
	}
	
	private void setComparator() {
		// Column 0 has no adapter, which is why adapter indices below are shifted by one.
		tableEx.getColumnExt(0).setSortable(false);
		boolean sortOrderSet = false;
		for (int i = 1; i < tableEx.getColumnCount(); i++) {
			final TableColumnExt col = tableEx.getColumnExt(i);
			// For example, column 3 takes its type from adapter 2. Only columns whose type is
			// StringNode stay sortable.
			if (!getAdapters()[i-1].getColType().equals(StringNode.class)) {
				col.setSortable(false);
			} else {
				// Each comparator gets its own column index so it can read that column's current
				// sort direction.
				col.setComparator(new EmptyLineComparator<>(getTableModel(), tableEx, i));
			}
		}
	}

	@Override
	public int convertRowIndexToModelIndex(int row) {
		// Maps a row position in the sorted view to the matching model row.
		return tableEx.convertRowIndexToModel(row);
	}

	@Override
	public int convertModelIndexToRowIndex(int index) {
		return tableEx.convertRowIndexToView(index);
	}

}
