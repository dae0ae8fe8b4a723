/*
 * A table model shows a ListNode of entries, one row per element, with one column per
 * ITableAdapter. Each adapter supplies its column's header and the cell value for a row.
 * InsertDialog swaps in a whole new list through setData when master data changes.
 */
package ch.bellevo.edec.ui.dialog.insert;

import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;

import javax.swing.table.AbstractTableModel;

public class InsertTableModel<T extends ListEntry> extends AbstractTableModel {

  private ListNode<T> elements;
  private final ITableAdapter[] configs;

  public InsertTableModel(ListNode<T> elements, ITableAdapter[] configs) {
    this.elements = elements;
    this.configs = configs;
  }

  @Override
  public int getColumnCount() {
    return configs.length;
  }

  @Override
  public int getRowCount() {
    return elements.size();
  }

  @Override
  public String getColumnName(int column) {
    return configs[column].getColName();
  }

  @Override
  public Object getValueAt(int rowIndex, int columnIndex) {
    return configs[columnIndex].getValue(getRow(rowIndex));
  }

  /**
   * The list is replaced and a full data-changed event is fired, so the table rereads the row
   * count and every cell.
   */
  public void setData(ListNode<T> data) {
    elements = data;
    fireTableDataChanged();
  }

  /**
   * The index goes straight into the list, so it must be a model row index.
   */
  public T getRow(int selectedRow) {
    return elements.get(selectedRow);
  }

}
