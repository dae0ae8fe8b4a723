/*
 * Serves the fetched export entries to a JTable, taking column count, classes, names and cell
 * values from EvvExportHandle and keeping its own list of rows. Rows are added one at a time while
 * the list is fetched and are removed again, by customs declaration number, once a sending has
 * been created for them.
 */
package ch.bellevo.edec.ui.dialog.evv.evvexport.pm;

import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public class EvvListPm extends AbstractTableModel implements IPm {

    private List<EvvExportHandle> model = new ArrayList<EvvExportHandle>();

    public EvvListPm() {}

    @Override
    public int getColumnCount() {
        return EvvExportHandle.getColumnCount();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return EvvExportHandle.getColumnClass(columnIndex);
    }

    @Override
    public String getColumnName(int column) {
        return EvvExportHandle.getColumnName(column);
    }

    @Override
    public int getRowCount() {
        return model.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return model.get(rowIndex).getValueAt(columnIndex);
    }

    public void addRow(EvvExportHandle handle) {
        model.add(handle);
        int indexOf = model.indexOf(handle);
        fireTableRowsInserted(indexOf, indexOf);
    }

    public void clear() {
        model.clear();
        // A structure change makes the table rebuild its columns as well as its rows.
        fireTableStructureChanged();
    }

    public List<EvvExportHandle> getList() {
        // Returns the backing list itself, so EvvPm maps view rows straight onto it after
        // convertRowIndexToModel.
        return model;
    }

    public void updateSendingCreated(String customsDeclarationNumber) {
        EvvExportHandle handle = find(customsDeclarationNumber);
        if (handle == null) {
            Check.fail("No entry in list for: " + customsDeclarationNumber);
        }
        int index = model.indexOf(handle);
        model.remove(index);
        fireTableRowsDeleted(index, index);
    }

    private EvvExportHandle find(String customsDeclarationNumber) {
        for (EvvExportHandle current : model) {
            // The first row with an equal number is the one returned and removed.
            if (current.getCustomsDeclarationNumber().equals(customsDeclarationNumber)) {
                return current;
            }
        }
        return null;
    }
}
