package ch.bellevo.edec.model.infra.node;

import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

/**
 * Meta data class for tables.
 */
public interface ITableAdapter {

    /**
     * Returns the name of the respective row field. Should be identical to the
     * corresponding field name.
     * 
     * @return Col name.
     * @see ModelNode
     */
    public String getColName();

    /**
     * Returns the field type of the respective row field.
     * 
     * @return Field type.
     */
    public Class<?> getColType();

    /**
     * Retrieves the referenced field value from a list node corresponding to a
     * table row.
     * 
     * @param listRow
     *              A list node representing a table row.
     * @return The row field value.
     */
    public INode getValue(Object listRow);
    
    /**
     * The boxed type allows an implementation to return null, so callers must handle it.
     */
    public Integer getMaxWidth();

    /**
     * Returns the editor's class, not an instance.
     */
    public Class<? extends TableCellEditor> getCellEditor();

    public boolean isEditable();

	/**
	 * Returns the renderer's class, not an instance.
	 */
	public Class<? extends TableCellRenderer> getCellRenderer();
}
