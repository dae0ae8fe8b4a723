/*
 * Adapts a list of import column descriptors to a Swing table model with one row per descriptor.
 * Column count, names, classes and editability are delegated to static methods on
 * ImportColDescXml. Cell values come from each descriptor together with a running cell index.
 * Edits toggle a descriptor's enabled state and trigger a refresh of the parent ImpDataExportPm.
 */
package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import ch.bellevo.edec.util.Check;

import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model listing import column descriptions.
 */
public class ImpDataExportList extends AbstractTableModel {

    private List<IImportColDesc> model;
    private final ImpDataExportPm parent;
    private ImpDataExportList precedingList;

    public ImpDataExportList(List<IImportColDesc> model, ImpDataExportList precedingList,
                             ImpDataExportPm parent) {
        this.model = model;
        this.precedingList = precedingList;
        this.parent = parent;
    }

    @Override
    public int getColumnCount() {
        return ImportColDescXml.getColumnCount();
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        return ImportColDescXml.getColumnClass(columnIndex);
    }

    @Override
    public String getColumnName(int column) {
        return ImportColDescXml.getColumnName(column);
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return ImportColDescXml.isCellEditable(columnIndex);
    }

    @Override
    public int getRowCount() {
        return model.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // cell index counts the enabled columns of the preceding list and of the rows above
        int cellIndex = 0;
        // Chaining a preceding list lets this table continue the numbering of the other one. For
        // example, with 4 enabled rows in the preceding list and 2 enabled among the 5 rows above
        // row 5, row 5 gets cell index 6. Each call walks both lists again.
        if (precedingList != null) {
            for (IImportColDesc current : precedingList.getList()) {
                if (current.isEnabled()) {
                    cellIndex++;
                }
            }
        }
        for (int i = 0; i < rowIndex; i++) {
            if (model.get(i).isEnabled()) {
                cellIndex++;
            }
        }
        return model.get(rowIndex).getValueAt(columnIndex, cellIndex);
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Writes are accepted only for column 3. Toggling a row changes the cell index of every
        // later row and of any list chained after this one, so the parent is refreshed rather than
        // only this cell.
        Check.assertEquals(3, columnIndex);
        getList().get(rowIndex).setEnabled(value);
        parent.updateUi();
    }

    public List<IImportColDesc> getList() {
        return model;
    }

    public void fireColumnLetterChanged() {
        // Marks every row as updated, since a change of column letters can affect any row. With an
        // empty list the range passed is 0 to -1.
        this.fireTableRowsUpdated(0, model.size() - 1);
    }

}
