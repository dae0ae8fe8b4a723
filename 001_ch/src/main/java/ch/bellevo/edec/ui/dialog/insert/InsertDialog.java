/*
 * A resizable popup lists the master-data entries of one DataType in a searchable table and hands
 * the chosen entry to an ISelectionHandler. The constructor builds the search field and the table,
 * filling the table through the trait from the data service's current master data. It then
 * restores size, column widths and sort order from preferences and registers a data listener and
 * the input listeners. Typed text goes to the table's search, Up and Down step that search, and
 * Enter or a double click picks the selected row. When the dialog is disposed, its layout is
 * written back to preferences and the data listener is removed.
 */
package ch.bellevo.edec.ui.dialog.insert;

import ch.bellevo.edec.model.config.pref.memento.ColumnMemento;
import ch.bellevo.edec.model.config.pref.memento.MasterdataDialogMemento;
import ch.bellevo.edec.model.config.pref.memento.MasterdataDialogMementos;
import ch.bellevo.edec.model.config.pref.memento.SortOrderMemento;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.DataNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataListener;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.EscapeDialog;
import ch.bellevo.edec.ui.gui.control.searchtable.SearchTable;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Label;
import java.awt.Point;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.decorator.SortOrder;

/**
 * T is the row type passed to the handler; D is the master-data node type that the data service
 * delivers for dataType.
 */
public class InsertDialog<T extends ListEntry, D extends DataNode> extends EscapeDialog {

  private JTextField   searchField;
  private IDisposable  masterDataListener;
  private InsertTableModel<T> tableModel;
  private SearchTable  table;
  private final ISelectionHandler<T>  handler;
  private final DataType       dataType;
  private final IInsertDialogTrait<D> trait;
  /**
   * One adapter per column; the table model takes its column count, headers and cell values from
   * this array.
   */
  private final ITableAdapter[] tableAdapters;
  /**
   * Becomes true only after a row has been picked, so callers can tell a pick from a close without
   * one.
   */
  private boolean userSelectedRow = false;

  public InsertDialog(String title, JComponent source, IInsertDialogTrait<D> trait, DataType dataType, ITableAdapter[] tableAdapters, ISelectionHandler<T> handler) {
    super(title);
    this.trait = trait;
    this.dataType = dataType;
    this.tableAdapters = tableAdapters;
    this.handler = handler;
    setResizable(true);
    // The dialog opens 10 px right of the source's right edge, level with its top. For example, a
    // source at screen point (100, 50) with width 200 gives bounds x=310, y=50, 600x400.
    if ( source != null ) {
      Point pt = new Point();
      SwingUtilities.convertPointToScreen(pt, source);
      setBounds(pt.x + source.getSize().width + 10, pt.y, 600, 400);
    } else {
      DialogUtil.centerDialog(this, 600, 400);
    }

    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    add(panel);
    panel.add(createSearchBar(), BorderLayout.NORTH);
    panel.add(createTable(), BorderLayout.CENTER);

    // This must come after createTable, because it sets sort and widths on the table. The
    // listeners below need both searchField and table to exist.
    applyMemento();

    // Registered after createTable loaded its snapshot, so each later change replaces that
    // snapshot.
    addMasterDataListener();
    addSearchListener();

    searchField.requestFocusInWindow();
  }

  /**
   * With no saved state for dataType.name(), the dialog keeps its constructor size and sorts
   * column 0 ascending.
   */
  private void applyMemento() {
    MasterdataDialogMementos mementos = Services.get(IConfigService.class).getPreferences().getMasterdataDialogMementos();
    if ( ! mementos.hasMemento(dataType.name())) {
      table.setSortOrder(0, SortOrder.ASCENDING);
      return;
    }
    MasterdataDialogMemento memento = mementos.getMasterdataDialogMemento(dataType.name());
    setSize(memento.getWidth().getIntValue(), memento.getHeight().getIntValue());
    // Saved columns are matched to table columns by position, so the stored list must not have
    // more entries than the table has columns.
    for ( int i = 0; i < memento.getColumnMementos().size(); i++ ) {
      ColumnMemento columnMemento = memento.getColumnMementos().get(i);
      // saveMemento stores sortOrder.toString(), and this line reads it back through
      // SortOrderMemento.valueOf, so the two sets of names must stay aligned.
      SortOrder sortOrder = SortOrderMemento.valueOf(columnMemento.getSortOrder().getValue()).getSortOrder();
      // Unsorted columns are skipped, so only the saved sorted columns get a sort call.
      if ( sortOrder != SortOrder.UNSORTED ) {
        table.setSortOrder(i, sortOrder);
      }
      // The value saved is the column's actual width, and it comes back as the preferred width.
      table.getColumnModel().getColumn(i).setPreferredWidth(columnMemento.getColumnWidth().getIntValue());
    }
  }

  /**
   * Stores size and, for each column in view order, its width and sort order under
   * dataType.name(), then persists the preferences.
   */
  private void saveMemento() {
    MasterdataDialogMemento memento = Services.get(IConfigService.class).getPreferences().getMasterdataDialogMementos().getMasterdataDialogMemento(dataType.name());
    memento.getWidth().setValue((long) getWidth());
    memento.getHeight().setValue((long) getHeight());
    ListNode<ColumnMemento> mementos = memento.getColumnMementos();
    // The old list is cleared first, so the saved list ends up with exactly one entry per current
    // column.
    mementos.clear();
    for ( int i = 0; i < table.getColumnModel().getColumnCount(); i++ ) {
      TableColumn col = table.getColumnModel().getColumn(i);
      int width = col.getWidth();
      SortOrder sortOrder = table.getSortOrder(i);
      ColumnMemento columnMemento = NodeFactory.create(ColumnMemento.class);
      columnMemento.getColumnWidth().setValue((long) width);
      columnMemento.getSortOrder().setValue(sortOrder.toString());
      mementos.add(columnMemento);
    }
    Services.get(IConfigService.class).savePreferences();
  }

  private void addSearchListener() {
    // Insert and remove cover every text edit; changedUpdate reports attribute changes only, so it
    // is left empty.
    searchField.getDocument().addDocumentListener(new DocumentListener() {
      @Override
      public void removeUpdate(DocumentEvent e) {
        table.searchTextChanged(searchField.getText());
      }
      @Override
      public void insertUpdate(DocumentEvent e) {
        table.searchTextChanged(searchField.getText());
      }
      @Override
      public void changedUpdate(DocumentEvent e) {
      }
    });
    searchField.addKeyListener(new KeyListener() {
      @Override
      public void keyTyped(KeyEvent e) {
      }
      @Override
      public void keyReleased(KeyEvent e) {
      }
      @Override
      public void keyPressed(KeyEvent e) {
        // Up passes true and Down passes false to searchNext, so the arrow keys drive the table
        // search while focus stays in the field.
        if ( e.getKeyCode() == KeyEvent.VK_UP ) {
          table.searchNext(true);
        } else if ( e.getKeyCode() == KeyEvent.VK_DOWN ) {
          table.searchNext(false);
        } else if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
          elementSelected();
        }
      }
    });
    table.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        // The event is consumed after a pick, so the table's own Enter handling does not also run.
        if ( e.getKeyChar() != KeyEvent.VK_ENTER ) { return; }
        elementSelected();
        e.consume();
      }
    });
    table.addMouseListener(new MouseAdapter() {
      @Override
      public void mouseClicked(MouseEvent e) {
        // Only a click count of exactly two picks the row; single and triple clicks are ignored.
        if ( e.getClickCount() != 2 ) { return; }
        elementSelected();
      }
    });

  }

  /**
   * Without a selected row nothing happens and the dialog stays open. Otherwise it closes first,
   * then the handler gets the selected entry and the flag is set.
   */
  private void elementSelected() {
    if (! table.hasSelectedRow() ) { return; }
    dispose();
    handler.selected(tableModel.getRow(table.getSelectionIndex()));
    userSelectedRow  = true;
  }

  private void addMasterDataListener() {
    // The returned IDisposable is kept so handleDispose can unregister. On each change, the trait
    // maps the new data and the model replaces all rows.
    masterDataListener = Services.get(IDataService.class).addDataListener(dataType, new IDataListener<D>() {

      @Override
      public void changed(D data) {
        tableModel.setData(trait.getListEntries(data));
      }
    });
  }

  /**
   * The layout is saved before the listener is disposed, and after that no data change reaches
   * this table model.
   */
  @Override
  protected void handleDispose() {
    saveMemento();
    masterDataListener.dispose();
  }

  private Component createSearchBar() {
    JPanel result = new JPanel();
    result.setOpaque(true);
    result.setBackground(Color.WHITE);
    result.setLayout(new MigLayout());
    result.add(new Label(Services.getText(207)));
    // The "!" makes 200 px a fixed width, so the field does not stretch with the bar.
    result.add(searchField = new JTextField(), "width 200!");
    searchField.requestFocusInWindow();
    return result;
  }

  private Component createTable() {
    JPanel result = new JPanel();
    result.setOpaque(true);
    result.setBackground(Color.WHITE);
    result.setLayout(new BorderLayout());

    // This is the current master data for dataType; updates arrive later through the data
    // listener.
    D data = Services.get(IDataService.class).getMasterData(dataType);

    tableModel = new InsertTableModel<T>(trait.getListEntries(data), tableAdapters);
    table = new SearchTable(tableModel);
    JScrollPane scrollPane = new JScrollPane(table);
    scrollPane.getViewport().setBackground(Color.WHITE);
    result.add(scrollPane);
    return result;
  }

  public boolean userSelectedRow() {
    return userSelectedRow;
  }
}
