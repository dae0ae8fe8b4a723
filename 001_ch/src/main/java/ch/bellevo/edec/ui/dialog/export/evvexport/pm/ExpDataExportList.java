/*
 * Swing table model over one list of export column descriptions; it hands column layout and cell
 * drawing to ExpColDesc. An optional preceding list links tables so the letters continue from one
 * to the next. Ticking a checkbox writes into the description and asks the owning presentation
 * model to refresh both tables.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.pm;

import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ExpDataExportList extends AbstractTableModel {

    private List<ExpColDesc> model = new ArrayList<>();
    private final ExpDataExportPm parent;
    /**
     * May be null. When set, its enabled rows are counted before this table's rows.
     */
    private ExpDataExportList precedingList;

    public ExpDataExportList(final List<ExpColDesc> model, final ExpDataExportList precedingList, final ExpDataExportPm parent) {
        this.model = model;
        this.precedingList = precedingList;
        this.parent = parent;
    }

    @Override
    public int getColumnCount() {
        return ExpColDesc.getColumnCount();
    }

    @Override
    public Class<?> getColumnClass(final int columnIndex) {
        return ExpColDesc.getColumnClass(columnIndex);
    }

    @Override
    public String getColumnName(final int column) {
        return ExpColDesc.getColumnName(column);
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int columnIndex) {
        return ExpColDesc.isCellEditable(columnIndex);
    }

    @Override
    public int getRowCount() {
        return this.model.size();
    }

    @Override
    public Object getValueAt(final int rowIndex, final int columnIndex) {
        // Counts the enabled rows in the preceding list and above this row. The cost grows with
        // the row index and is paid for every cell query.
        int cellIndex = 0;
        if (this.precedingList != null) {
            for (ExpColDesc current : this.precedingList.getList()) {
                if (current.isEnabled()) {
                    cellIndex++;
                }
            }
        }
        for (int i = 0; i < rowIndex; i++) {
            if (this.model.get(i).isEnabled()) {
                cellIndex++;
            }
        }
        return this.model.get(rowIndex).getValueAt(columnIndex, cellIndex);
    }

    @Override
    public void setValueAt(final Object value, final int rowIndex, final int columnIndex) {
        // Only column 3 is editable, so any other column index fails this assertion.
        Check.assertEquals(3, columnIndex);
        getList().get(rowIndex).setEnabled(value);
        this.parent.updateUi();
    }

    public List<ExpColDesc> getList() {
        return this.model;
    }

    public void fireColumnLetterChanged() {
        // Refreshes every row because one toggle can shift the letters of all later rows. With an
        // empty list the range is 0 to -1.
        fireTableRowsUpdated(0, this.model.size() - 1);
    }
}
