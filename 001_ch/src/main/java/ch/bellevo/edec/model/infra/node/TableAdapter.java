/*
 * Describes one table column bound to a node of a row object: a header text id, the column type,
 * an optional maximum width, optional editor and renderer classes, and an editable flag. getValue
 * walks from the row object through a dot-separated chain of field names by reflection and returns
 * the INode at its end for the cell.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.ReflectionUtil;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class TableAdapter implements ITableAdapter {

    /**
     * Segments are separated by '.', e.g. "a.b" reads field a of the row object and then field b
     * of that result.
     */
    private final String fieldName; // may be a path
    /**
     * A text id, not a label; getColName resolves it through Services.getText on each call.
     */
    private final int colName;
    private final Class<?> colType;
    private final Integer maxWidth;
    private final Class<? extends TableCellEditor> cellEditor;
    private final Class<? extends TableCellRenderer> cellRenderer;
    private final boolean editable;

    public TableAdapter(String fieldName, int colName, Class<?> colType, boolean editable) {
        // Every constructor ends in the seven-argument one; unless given, width, editor and
        // renderer are null and editable is true.
        this(fieldName, colName, colType, null, null, null, editable);
    }

    public TableAdapter(String fieldName, int colName, Class<?> colType) {
        this(fieldName, colName, colType, null, null, null, true);
    }

    public TableAdapter(String fieldName, int colName, Class<?> colType, Integer maxWidth) {
        this(fieldName, colName, colType, maxWidth, true);
    }

    public TableAdapter(String fieldName, int colName, Class<?> colType, Integer maxWidth, boolean editable) {
        this(fieldName, colName, colType, maxWidth, null, null, editable);
    }

    public TableAdapter(String fieldName, int colName, Class<?> colType, Class<? extends TableCellEditor> cellEditor,
            Class<? extends TableCellRenderer> cellRenderer) {
        this(fieldName, colName, colType, null, cellEditor, cellRenderer, true);
    }

    public TableAdapter(String fieldName, int colName, Class<?> colType, Integer maxWidth,
            Class<? extends TableCellEditor> cellEditor, Class<? extends TableCellRenderer> cellRenderer,
            boolean editable) {
        this.fieldName = fieldName;
        this.colName = colName;
        this.colType = colType;
        this.maxWidth = maxWidth;
        this.cellEditor = cellEditor;
        this.cellRenderer = cellRenderer;
        this.editable = editable;
    }

    @Override
    public String getColName() {
        return Services.getText(colName);
    }

    @Override
    public Class<?> getColType() {
        return colType;
    }

    @Override
    public Integer getMaxWidth() {
        return maxWidth;
    }

    @Override
    public INode getValue(Object parent) {
        // split takes a regular expression, hence the escaped dot.
        String[] path = fieldName.split("\\.");
        Object current = parent;
        for (String seg : path) {
            current = ReflectionUtil.getField(current, seg);
        }
        // The last object reached is cast to INode, so a path ending at something that is not a
        // node raises ClassCastException.
        return (INode) current;
    }

    @Override
    public Class<? extends TableCellEditor> getCellEditor() {
        return cellEditor;
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    @Override
    public Class<? extends TableCellRenderer> getCellRenderer() {
        return cellRenderer;
    }
}
