/*
 * Adapts a list of ReceiptImportHandle rows to a Swing table model, taking column count, names and
 * classes from static methods of ReceiptImportHandle and cell values from each row. Rows are added
 * one at a time, cleared together, or removed by customs declaration number, and each change fires
 * the matching table event.
 */
package ch.bellevo.edec.ui.dialog.evv.evvimport.pm;

import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class ReceiptListPm extends AbstractTableModel implements IPm {

    /**
     * Backing rows in display order; it changes only through the methods below, so table events
     * stay in step with it.
     */
    private List<ReceiptImportHandle> model = new ArrayList<>();

    @Override
    public int getColumnCount() {
        return ReceiptImportHandle.getColumnCount();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return ReceiptImportHandle.getColumnClass(columnIndex);
    }

    @Override
    public String getColumnName(int column) {
        return ReceiptImportHandle.getColumnName(column);
    }

    @Override
    public int getRowCount() {
        return model.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return model.get(rowIndex).getValueAt(columnIndex);
    }

    /**
     * Appends the row, then looks up its index so the insertion event covers exactly that one new
     * row.
     */
    public void addEntry(ReceiptImportHandle receiptImportHandle) {
        model.add(receiptImportHandle);
        int index = model.indexOf(receiptImportHandle);
        fireTableRowsInserted(index, index);
    }

    public void clear() {
        model.clear();
        fireTableStructureChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it fire no table events.
     */
    public List<ReceiptImportHandle> getList() {
        return model;
    }

    /**
     * Removes the row whose declaration number matches and fires a one-row deletion event; when no
     * row matches, it reports that through Check.fail.
     */
    public void updateSendingCreated(String decNumber) {
        ReceiptImportHandle entry = find(decNumber);
        if (entry == null) {
            Check.fail("No entry in list for: " + decNumber);
        }
        int index = model.indexOf(entry);
        model.remove(index);
        fireTableRowsDeleted(index, index);
    }

    /**
     * Linear scan that returns the first row with an equal declaration number, or null when none
     * matches.
     */
    private ReceiptImportHandle find(String decNumber) {
        for (ReceiptImportHandle entry : model) {
            if (entry.getCustomsDeclarationNumber().equals(decNumber)) {
                return entry;
            }
        }
        return null;
    }
}
