/*
 * Wraps a JTable in a scroll pane and binds it to a TablePm, which acts as both the table model
 * and the selection listener. The constructor sets up single selection, a fixed row height, Enter
 * to start editing, and default editors and renderers keyed by node class. setModel connects a
 * model, narrows column 0 to a manipulator column and applies one adapter per later column. Mouse
 * releases and the space key are passed to the model as mouseClicked calls. The model in turn
 * calls back through a table listener to scroll to or select rows. The listeners read the tablePm
 * field when an event fires, so they always use the model set last.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.TableUtil;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.Action;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * This is the generic control for a table, in addition to {@link TablePm}
 *
 * @param <T> The type of elements in the table
 */
@SuppressWarnings("serial")
public class Table<T extends ListEntry> extends JScrollPane {

    /**
     * Created through instantiateTable, so a subclass can supply its own JTable; it becomes the
     * scroll pane's viewport view.
     */
    private JTable table;

    /**
     * Row height in pixels; also used by the mouse listener to find where the last row ends.
     */
    private static final int HEIGHT = 22;

    /**
     * Null until setModel is called; the second constructor leaves it unset.
     */
    private TablePm<T> tablePm;

    /**
     * Adapter i configures column i + 1, because column 0 is the manipulator column.
     */
    private final ITableAdapter[] adapters;

    /**
     * Creates a new table
     * @param listPm The model to be used as data model (setModel) additionally
     *            adds a context menu
     */
    public Table(TablePm<T> listPm, int height, ITableAdapter[] adapters) {
        // Base setup runs first so setModel finds a configured table; only this constructor adds
        // the context menu.
        this(height, adapters);
        setModel(listPm);
        addContextMenu(listPm);
    }

    public Table(int height, ITableAdapter[] adapters) {
        this.adapters = adapters;
        // Called from the constructor, so an override runs before any subclass field initializers.
        this.table = instantiateTable();
        table.getTableHeader().setReorderingAllowed(false);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // A width of 0 leaves the width to the layout; only the visible height is fixed.
        table.setPreferredScrollableViewportSize(new Dimension(0, height));
        // The table fills the viewport, so clicks below the last row still reach its listeners;
        // addMouseListener filters those out.
        table.setFillsViewportHeight(true);
        table.setRowHeight(HEIGHT);
        // A keystroke that starts an edit moves focus into the editor component.
        table.setSurrendersFocusOnKeystroke(true);

        table.setShowGrid(true);
        table.setShowHorizontalLines(true);


        // Maps Enter to JTable's "startEditing" action, so Enter edits the current cell instead of
        // moving to the next row.
        table.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("ENTER"), "startEditing");
        registerEditors();
        registerRenderes();
        addMouseListener();
        addKeyListener();

        setViewportView(table);
        // Right-clicking selects the row first, so context actions apply to the row under the
        // pointer.
        TableUtil.enableRightMouseButtonSelection(table);
    }

    public TablePm<T> getTableModel() {
        return tablePm;
    }

    public ITableAdapter[] getAdapters() {
        return adapters;
    }

    private void addContextMenu(final TablePm<T> listPm) {
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // BUTTON3 is the right button; the menu opens on release.
                if (e.getButton() == MouseEvent.BUTTON3) {
                   showPopUp(e, listPm);
                }
            }

        });
    }

    private void showPopUp(MouseEvent e, TablePm<T> listPm) {
        JPopupMenu menu = new JPopupMenu();
        List<Action> contextMenu = listPm.getContextMenu();
        // With no actions, nothing is shown rather than an empty popup.
        if (contextMenu.isEmpty()) {
            return;
        }
        for (final Action current : contextMenu) {
            menu.add(current);
        }
        menu.show(e.getComponent(), e.getX(), e.getY());
    }

    protected JTable instantiateTable() {
        return new JTable();
    }

    public void setModel(final TablePm<T> tablePm) {
        // Detaches the previous model so only the new one receives selection events.
        if (this.tablePm != null) {
            table.getSelectionModel().removeListSelectionListener(this.tablePm);
        }
        this.tablePm = tablePm;
        // JTable rebuilds its columns on setModel by default, so the column settings below must
        // come after this call.
        table.setModel(tablePm);
        addErrorListener();
        addLineAddedListener();
        configureManipulatorColumn();
        // The model needs at least adapters.length + 1 columns, or getColumn throws.
        applyAdapters(table, adapters);
        table.getSelectionModel().addListSelectionListener(tablePm);
        addErrorListener();
    }

    private void addLineAddedListener() {
        tablePm.addTableListener(new TablePm.ITableListener<T>() {

            @Override
            public void scrollToRow(int rowIndex) {
                Table.this.scrollToRow(rowIndex);
            };

            @Override
            public void selectRow(final int index) {
                // Selects the row at column 0 and clears any previous selection, with no toggling
                // or extending.
                table.changeSelection(index, 0, false, false);
            }

        });
    }

    private void addErrorListener() {
        tablePm.addErrorListener(new IErrorListener() {

            @Override
            public void change(ErrorInfo errorInfo) {
                // Repainting lets the error-aware renderers redraw cells against the new error
                // state.
                repaint();
            }

        });
    }

    private void configureManipulatorColumn() {
        // Column 0 is pinned to exactly 20 pixels.
        table.getColumnModel().getColumn(0).setMaxWidth(20);
        table.getColumnModel().getColumn(0).setMinWidth(20);
    }

    private void addKeyListener() {
        table.addKeyListener(new KeyAdapter() {

            @Override
            public void keyTyped(KeyEvent e) {
                if (e.getKeyChar() == ' ') {
                    // A click count of 0 tells the model the action came from the keyboard rather
                    // than a mouse click.
                    tablePm.mouseClicked(table.getSelectedRow(), table.getSelectedColumn(), 0);
                }
            }

        });
    }

    /**
     * Adds mouse events on clicking on cells which allow manipulation of the manipulator.
     */
    private void addMouseListener() {
        table.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseReleased(MouseEvent e) {
                // Rows are assumed to be HEIGHT pixels tall. For example, with 3 rows any release
                // below y = 66 falls in the empty filled area and is ignored.
                if (e.getY() > HEIGHT * tablePm.getRowCount()) {
                    return;
                }
                if (!SwingUtilities.isLeftMouseButton(e)) {
                    return;
                }

                // Uses the selected cell rather than the point; the press has already moved the
                // selection there.
                tablePm.mouseClicked(table.getSelectedRow(), table.getSelectedColumn(), e.getClickCount());
            }

        });
    }

    private void applyAdapters(JTable table, ITableAdapter[] adapters) {
        for (int i = 0; i < adapters.length; i++) {
            ITableAdapter adapter = adapters[i];
            // Offset by one past the manipulator column.
            TableColumn col = table.getColumnModel().getColumn(i + 1);
            if (adapter.getCellEditor() != null) {
                col.setCellEditor(createCellEditor(adapter));
            }
            if (adapter.getCellRenderer() != null) {
                col.setCellRenderer(createCellRenderer(adapter));
            }
            if (adapter.getMaxWidth() != null) {
                // The preferred width is set to the maximum too, so the column starts at its full
                // width.
                col.setPreferredWidth(adapter.getMaxWidth());
                col.setMaxWidth(adapter.getMaxWidth());
            }
        }
    }

    private TableCellEditor createCellEditor(ITableAdapter adapter) {
        try {
            // Reflectively calls the public no-arg constructor. Any failure, including a class
            // that is not a TableCellEditor, is rethrown through Check.fail.
            return (TableCellEditor) adapter.getCellEditor().newInstance();
        }
        catch (Exception e) {
            throw Check.fail(e);
        }
    }

    private TableCellRenderer createCellRenderer(ITableAdapter adapter) {
        try {
            // Same reflective creation as the editor; a failed instantiation or cast is rethrown
            // through Check.fail.
            return (TableCellRenderer) adapter.getCellRenderer().newInstance();
        }
        catch (Exception e) {
            throw Check.fail(e);
        }
    }

    private void registerRenderes() {
        table.setDefaultRenderer(DeleteButton.class, new DeleteButtonRenderer());
        // JTable walks up the superclass chain to pick a renderer, so this is the fallback for
        // classes without a more specific entry.
        table.setDefaultRenderer(Object.class, new ErrorAwareRenderer());
        table.setDefaultRenderer(BooleanNode.class, new BooleanRenderer());
        table.setDefaultRenderer(SelectionNode.class, new SelectionCellRenderer());
        table.setDefaultRenderer(DecimalNode.class, new DecimalRenderer());
        table.setDefaultRenderer(IntegralNode.class, new IntegralRenderer());
    }

    private void registerEditors() {
        table.setDefaultEditor(StringNode.class, new StringCellEditor());
        table.setDefaultEditor(SelectionNode.class, new SelectionCellEditor());
        table.setDefaultEditor(IntegralNode.class, new IntegralCellEditor());
        table.setDefaultEditor(DecimalNode.class, new DecimalCellEditor());
        table.setDefaultEditor(DateNode.class, new DateCellEditor());
        table.setDefaultEditor(BooleanNode.class, new BooleanCellEditor());
    }

    public void setFocus(int cell) {
        // Selects the given column in row 0 and moves keyboard focus into the table.
        table.changeSelection(0, cell, false, false);
        table.requestFocusInWindow();
    }

    public void stopEditing() {
        // getCellEditor is non-null only while a cell is being edited; stopping commits the edited
        // value.
        if (table.getCellEditor() != null) {
            table.getCellEditor().stopCellEditing();
        }
    }

    public void selectFirstRow() {
        table.getSelectionModel().setSelectionInterval(0, 0);
    }

    public void repairFocus() {
        table.requestFocusInWindow();
        // With two or more rows the existing selection is kept; otherwise cell (0, 0) is selected.
        if (tablePm.getRowCount() > 1) {
            return;
        }
        table.changeSelection(0, 0, false, false);
    }

    private void scrollToRow(int rowIndex) {
        Rectangle rect = table.getCellRect(rowIndex, 1, true);
        // Pads the row by 20 pixels above and below. For example, a row at y = 110 with height 22
        // becomes y = 90 with height 62, so its neighbours show partly.
        rect = new Rectangle(rect.x, rect.y - 20, rect.width, rect.height + 40);
        table.scrollRectToVisible(rect);
    }

    public void setDefaultRenderer(Class<?> columnClass, TableCellRenderer renderer) {
        // Replaces any default registered in the constructor for the same class.
        table.setDefaultRenderer(columnClass, renderer);
    }

    public void setDefaultEditor(Class<?> columnClass, TableCellEditor editor) {
        table.setDefaultEditor(columnClass, editor);
    }

}
