/*
 * Swing table model over a list of ImpColDesc rows: the column count, names and classes come from
 * ImpColDesc's static methods, and the cells come from the row objects. The list is kept by
 * reference, so checkbox edits change the same descriptors that the caller later reads back
 * through getList.
 */
package ch.bellevo.edec.ui.dialog.option.pm.moduleimp;

import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ImpColTableModel extends AbstractTableModel {

	private List<ImpColDesc> model = new ArrayList<ImpColDesc>();

	public ImpColTableModel(List<ImpColDesc> model) {
		this.model = model;
	}

	@Override
	public int getColumnCount() {
		return ImpColDesc.getColumnCount();
	}

	@Override
	public Class<?> getColumnClass(int columnIndex) {
		return ImpColDesc.getColumnClass(columnIndex);
	}

	@Override
	public String getColumnName(int column) {
		return ImpColDesc.getColumnName(column);
	}

	@Override
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		return model.get(rowIndex).isCellEditable(columnIndex);
	}

	@Override
	public int getRowCount() {
		return model.size();
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return model.get(rowIndex).getValueAt(columnIndex, rowIndex);
	}

	/**
	 * Only the active column (1) is writable; Check.assertEquals checks this before the value
	 * reaches setEnabled.
	 */
	@Override
	public void setValueAt(Object value, int rowIndex, int columnIndex) {
		Check.assertEquals(1, columnIndex);
		getList().get(rowIndex).setEnabled(value);
	}

	public List<ImpColDesc> getList() {
		return model;
	}
}
