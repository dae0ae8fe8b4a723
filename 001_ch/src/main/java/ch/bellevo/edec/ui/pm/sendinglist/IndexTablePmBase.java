/*
 * Read-only table model base shared by the index and archive tables. Columns come from
 * IndexEntry.tableConfig, each adapter giving a column's type, name and cell value, while
 * subclasses supply rows through getIndexEntry and getRowCount. Edits to the search document and
 * the notify calls are broadcast to the IIndexTablePmListener instances registered with add.
 * openSending hands a row's entry to IAppService.
 */
package ch.bellevo.edec.ui.pm.sendinglist;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.ui.gui.control.textfield.SimpleDocument;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.text.Document;

public abstract class IndexTablePmBase extends AbstractTableModel {

  public static final String SERACH = Services.getText(1556);

  /**
   * The same array as IndexEntry.tableConfig, and getConfig returns it, so the columns are shared.
   */
  private final ITableAdapter[] configs;
  private SimpleDocument searchModel;

  private ListenerList<IIndexTablePmListener> listeners = new ListenerList<IIndexTablePmListener>();

  public IndexTablePmBase(SimpleDocument searchModel) {
    // The search document is required, because the constructor registers a listener on it right
    // away.
    Check.assertNotNull(searchModel);
    configs = IndexEntry.tableConfig;
    this.searchModel = searchModel;
    addSearchListener();
  }

  private void addSearchListener() {
    searchModel.addDocumentListener(new DocumentListener() {

      @Override
      public void removeUpdate(DocumentEvent e) {
        // Insert and remove both pass the document's full text, not just the changed part, while
        // attribute-only changes are ignored.
        notifySearchTextChanged(searchModel.getText());
      }

      @Override
      public void insertUpdate(DocumentEvent e) {
        notifySearchTextChanged(searchModel.getText());
      }

      @Override
      public void changedUpdate(DocumentEvent e) {
        // do nothing
      }
    });
  }

  @Override
  public int getColumnCount() {
    return configs.length;
  }

  @Override
  public Class<?> getColumnClass(int columnIndex) {
    return configs[columnIndex].getColType();
  }

  @Override
  public String getColumnName(int column) {
    return configs[column].getColName();
  }

  @Override
  public boolean isCellEditable(int rowIndex, int columnIndex) {
    return false;
  }

  public ITableAdapter[] getConfig() {
    return configs;
  }

  public void openSending(int row) {
    // Uses the subclass's row lookup, so the row must be valid for the current data.
    IndexEntry selected = getIndexEntry(row);
    Services.get(IAppService.class).requestOpenSending(selected);
  }

  @Override
  public INode getValueAt(int rowIndex, int columnIndex) {
    // The column's adapter extracts the cell value from the row's entry, so cell values are
    // INodes.
    return configs[columnIndex].getValue(getIndexEntry(rowIndex));
  }

  public abstract IndexEntry getIndexEntry(int row);


  public Document getSearchModel() {
    return searchModel;
  }

  public void clearSearch() {
    searchModel.setText("");
  }

  public void notifySearchNext(boolean backwards) {
    for (IIndexTablePmListener listener : listeners) {
      listener.searchNext(backwards);
    }
  }

  private void notifySearchTextChanged(String text) {
    for (IIndexTablePmListener l : listeners) {
      l.searchTextChanged(text);
    }
  }

  public void notifyOpenCurrentSending() {
    for (IIndexTablePmListener l : listeners) {
      l.openCurrentSending();
    }
  }

  public void add(IIndexTablePmListener listener) {
    listeners.add(listener);
  }

}
