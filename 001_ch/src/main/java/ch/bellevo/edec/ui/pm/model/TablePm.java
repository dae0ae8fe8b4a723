/*
 * Presents a ListNode of entries as a Swing table model. It adds a leading column of delete
 * buttons and a trailing row holding a detached empty entry. Editing the empty row fires that
 * entry's change listener, which moves the entry into the list and replaces it with a fresh one.
 * The list's add, remove and move events become table row events plus select and scroll requests
 * to ITableListener subscribers. The view's selection model reports back through valueChanged,
 * which resolves the selected entry for ISelectionListener subscribers, while three state flags
 * stop the model reacting to events it triggers itself.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.list.ListElementAdded;
import ch.bellevo.edec.model.infra.node.list.ListElementMoved;
import ch.bellevo.edec.model.infra.node.list.ListElementRemoved;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.ui.gui.control.table.DeleteButton;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

public class TablePm<T extends ListEntry> extends AbstractTableModel implements ListSelectionListener, IDisposable {

    /**
     * isEmptyLine marks the trailing placeholder row. sameItem is true when the entry is the same
     * object reported by the previous notification.
     */
    public interface ISelectionListener<T extends ListEntry> {

        void selectionChanged(T item, boolean isEmptyLine, boolean sameItem);
    }

    /**
     * Requests to the view; indexes passed here are already converted to view rows.
     */
    public interface ITableListener<T extends ListEntry> {

        void selectRow(int index);

        void scrollToRow(int index);
    }

    private ListenerList<ITableListener<T>> tableListeners = new ListenerList<ITableListener<T>>();

    private ListenerList<ISelectionListener<T>> selectionListeners = new ListenerList<ISelectionListener<T>>();

    protected final ListNode<T> listNode;

    protected final Class<T> type;

    /**
     * The placeholder entry shown in the last row. It is not in listNode until addNewLine moves it
     * there.
     */
    protected T emptyLine;

    /**
     * Listener handle for the current emptyLine. It is replaced with each new line, so it is kept
     * outside disposables and disposed separately.
     */
    private IDisposable emptyLineLIstenerHandle;

    private Disposables disposables = new Disposables();

    protected T selectedItem;

    /**
     * Delete buttons cached by row index and created lazily in getDeleteButton. A button belongs
     * to a row position, not to an entry.
     */
    private final Map<Integer, DeleteButton> deleteButtons = new HashMap<Integer, DeleteButton>();

    /**
     * One adapter per data column: configs[i] serves table column i + 1.
     */
    private final ITableAdapter[] configs;
    /**
     * Entry from the previous selection notification, used to compute sameItem.
     */
    private T lastSelectedItem = null;

    /**
     * When null, model and view indexes are treated as identical.
     */
    private IIndexConverter indexConverter;

    /**
     * Set while a row insertion is fired, so valueChanged ignores the selection shifts it causes;
     * handleElementAdded selects the new row itself.
     */
    private boolean stateTableUpdating;

    /**
     * Set while setValueAt writes a cell, so selection events raised by that write are ignored.
     */
    private boolean stateValueUpdating;

    /**
     * Set while a move is fired, so setValueAt drops writes that arrive during the refresh.
     */
    private boolean stateRowMoving;

    public TablePm(ListNode<T> listNode, Class<T> type, ITableAdapter[] configs) {
        // Column count and every data column depend on configs.
        Check.assertNotNull(configs);
        this.listNode = listNode;
        this.type = type;
        this.configs = configs;
        // The empty line must exist before its listener can be attached.
        createEmptyLine();
        addEmptyLineListener();
        disposables.add(addNodeListeners());
    }

    public IIndexConverter getIndexConverter() {
        return indexConverter;
    }

    public void setIndexConverter(IIndexConverter indexConverter) {
        this.indexConverter = indexConverter;
    }

    private IDisposable addNodeListeners() {
        return listNode.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                // Structural events on the list itself map to row insert, delete or move.
                if (source == listNode) {
                    if (info instanceof ListElementAdded) {
                        handleElementAdded((ListElementAdded) info);
                    } else if (info instanceof ListElementRemoved) {
                        handleElementRemoved((ListElementRemoved) info);
                    } else if (info instanceof ListElementMoved) {
                        handleElementMoved((ListElementMoved) info);
                    }
                    return;
                }
                // a node below one of the list entries changed: update that entry's row
                T child = getChild(source);
                // Maps the changed descendant to its top-level entry, so only that entry's row is
                // refreshed.
                int index = listNode.indexOf(child);
                if (index < 0) {
                    Check.fail("not a child: " + source.getPath());
                }
                fireTableRowsUpdated(index, index);
            }

        });
    }

    private void handleElementRemoved(ListElementRemoved info) {
        int index = convertModelIndexToRowIndex(info.getIndex());
        // Selection moves up one row only when index is the last row and more than one row exists.
        // With 4 rows and index 3 the new selection is 2; with index 1 it stays 1.
        int newSelection = getRowCount() == index + 1 && getRowCount() > 1 ? index - 1 : index;
        // The deletion is fired with the model index. newSelection is converted back to a model
        // index because notifySelectRow converts to a view row again.
        fireTableRowsDeleted(info.getIndex(), info.getIndex());
        notifySelectRow(convertRowIndexToModelIndex(newSelection));
    }

    private void handleElementMoved(ListElementMoved info) {
        stateRowMoving = true;
        // The range covers every shifted row: a move from 5 to 2 refreshes rows 2 to 5.
        fireTableRowsUpdated(Math.min(info.getFrom(), info.getTo()), Math.max(info.getFrom(), info.getTo()));
        // Keeps the moved entry selected at its new position.
        notifySelectRow(info.getTo());
        stateRowMoving = false;
    }

    private void handleElementAdded(ListElementAdded info) {
        stateTableUpdating = true;
        fireTableRowsInserted(info.getIndex(), info.getIndex());
        stateTableUpdating = false;

        // select and scroll table to the new element
        notifySelectRow(info.getIndex());
        notifyScrollToElement(info.getIndex());
    }

    private T getChild(INode source) {
        INode current;
        current = source;
        // Walks up the parents until it reaches the direct child of listNode; source must lie
        // below listNode.
        while (current.getParent() != listNode) {
            current = current.getParent();
        }
        return (T) current;
    }

    private void addEmptyLineListener() {
        // Any change inside the empty line, such as a cell edit in the last row, promotes it to a
        // real entry.
        emptyLineLIstenerHandle = emptyLine.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                addNewLine(false);
            }
        });
    }

    protected void addNewLine(boolean addButton) {
        // Detached first so that changes configureEmptyLine makes to the line do not call this
        // method again.
        emptyLineLIstenerHandle.dispose();
        // A false from the hook keeps the line as the placeholder and re-arms its listener.
        if (!configureEmptyLine(emptyLine, addButton)) {
            addEmptyLineListener();
            return;
        }
        T newLine = emptyLine;
        // The fresh placeholder is created and observed before the add. When listNode fires
        // ListElementAdded, the table already sees the new entry at its index and a fresh empty
        // row at the end.
        createEmptyLine();
        addEmptyLineListener();
        listNode.add(newLine);
    }

    private void createEmptyLine() {
        emptyLine = (T) NodeFactory.create(type);
    }

    /**
     * Hook for subclasses
     */
    protected boolean configureEmptyLine(T newRow, boolean viaButton) {
        return true;
    }

    @Override
    public int getColumnCount() {
        // Column 0 holds delete buttons; the data columns follow.
        return configs.length + 1;
    }

    @Override
    public int getRowCount() {
        // One extra row for the empty line.
        return listNode.size() + 1;
    }

    @Override
    public IPrimitive getValueAt(int rowIndex, int columnIndex) {
        if (isManipulatorCol(columnIndex)) {
            // The empty row has no delete button; a click in its column 0 adds a line instead (see
            // mouseClicked).
            return isLastRow(rowIndex) ? null : getDeleteButton(rowIndex);
        }
        if (rowIndex == listNode.size()) {
            // Data column c reads configs[c - 1].
            return getValue(emptyLine, columnIndex - 1);
        }
        return getValue(listNode.get(rowIndex), columnIndex - 1);
    }

    private IPrimitive getValue(Object parent, int index) {
        return (IPrimitive) configs[index].getValue(parent);
    }

    private boolean isLastRow(int rowIndex) {
        return rowIndex == listNode.size();
    }

    private boolean isManipulatorCol(int columnIndex) {
        return columnIndex == 0;
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if (isManipulatorCol(columnIndex)) {
            return DeleteButton.class;
        }
        return configs[columnIndex - 1].getColType();
    }

    @Override
    public String getColumnName(int column) {
        if (isManipulatorCol(column)) {
            return "";
        }
        return configs[column - 1].getColName();
    }

    private IPrimitive getDeleteButton(int rowIndex) {
        DeleteButton result = deleteButtons.get(rowIndex);
        if (result == null) {
            result = new DeleteButton();
            deleteButtons.put(rowIndex, result);
        }
        return result;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        if (isManipulatorCol(columnIndex)) {
            return true;
        }
        return configs[columnIndex - 1].isEditable();
    }

    @Override
    public void setValueAt(Object aValue, int rowIndex, int columnIndex) {
        if (stateRowMoving) {
            return;
        }
        stateValueUpdating = true;
        // The cell's primitive is looked up through getValueAt and updated in place; this model
        // stores no cell values of its own.
        getValueAt(rowIndex, columnIndex).setValue(aValue, true);

        stateValueUpdating = false;
    }

    private void notifySelectionChanged(T item, boolean isEmptyLine, boolean isLastItem) {
        for (ISelectionListener<T> listener : selectionListeners) {
            listener.selectionChanged(item, isEmptyLine, isLastItem);
        }
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    /**
     * @param row
     *            view row index, converted to the model index here
     */
    public final void mouseClicked(int row, int col, int clickCount) {
        // The subclass hook runs before the -1 check, so it also sees clicks that hit no row.
        row = convertRowIndexToModelIndex(row);
        handleMouseClicked(row, col, clickCount);
        if (row == -1) {
            // no row selected
            return;
        }
        if (!isManipulatorCol(col)) {
            return;
        }
        // Column 0 on the empty row creates a line with viaButton true. On any other row, column 0
        // removes that entry, which then arrives back as ListElementRemoved.
        if (isLastRow(row)) {
            addNewLine(true);
        } else {
            listNode.remove(row);
        }
    }

    protected void handleMouseClicked(int row, int col, int clickCount) {

    }

    public IDisposable addSelectionListener(ISelectionListener<T> listener) {
        return selectionListeners.add(listener);
    }

    public IDisposable addTableListener(ITableListener<T> listener) {
        return tableListeners.add(listener);
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        if (stateTableUpdating) {
            // do not notify on table updates as we are already doing this ourselves
            return;
        }
        if (stateValueUpdating) {
            return;
        }
        // The anchor is the row most recently selected; -1 means there is no selection.
        int index = ((ListSelectionModel) e.getSource()).getAnchorSelectionIndex();
        if (index == -1) {
            return;
        }
        index = convertRowIndexToModelIndex(index);
        // The last row, or any row while the list is empty, resolves to the placeholder.
        if (index == listNode.size() || listNode.isEmpty()) {
            this.selectedItem = emptyLine;
        } else {
            this.selectedItem = listNode.get(index);
        }
        boolean isEmptyLine = this.selectedItem == emptyLine;
        // Compares object identity with the previous notification: selecting the same row again
        // yields true.
        boolean isLastItem = this.selectedItem == lastSelectedItem;
        notifySelectionChanged(this.selectedItem, isEmptyLine, isLastItem);
        lastSelectedItem = this.selectedItem;
    }

    private int convertModelIndexToRowIndex(int index) {
        if (getIndexConverter() == null) {
            return index;
        }
        return getIndexConverter().convertModelIndexToRowIndex(index);
    }

    private int convertRowIndexToModelIndex(int index) {
        if (getIndexConverter() == null) {
            return index;
        }
        return getIndexConverter().convertRowIndexToModelIndex(index);
    }

    public ITableAdapter[] getConfig() {
        return configs;
    }

    @Override
    public void dispose() {
        disposables.dispose();
        // The empty line's handle lives outside disposables, hence the separate call.
        emptyLineLIstenerHandle.dispose();
    }

    public void addErrorListener(IErrorListener listener) {
        disposables.add(listNode.addErrorListener(listener));
    }

    public void addEntry(T entry) {
        listNode.add(entry);
    }

    private void notifySelectRow(int index) {
        // Converted once here; notifyScrollToElement converts per listener instead.
        index = convertModelIndexToRowIndex(index);
        for (ITableListener<T> listener : tableListeners) {
            listener.selectRow(index);
        }
    }

    private void notifyScrollToElement(int index) {
        for (ITableListener<T> listener : tableListeners) {
            // convert on call, because convertion could change
            listener.scrollToRow(convertModelIndexToRowIndex(index));
        }
    }

    protected ListNode<T> getListNode() {
        return listNode;
    }

    public boolean isEmpty() {
        return listNode.isEmpty();
    }

    public List<Action> getContextMenu() {
        // Empty by default, giving subclasses a place to add row actions.
        return new ArrayList<Action>();
    }

    public boolean isEmptyLine(T line) {
        return emptyLine == line;
    }

}
