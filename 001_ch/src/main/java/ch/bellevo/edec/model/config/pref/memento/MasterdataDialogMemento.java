/*
 * Remembers a master-data dialog's width and height and its per-column state. It is keyed by a
 * data-type string that MasterdataDialogMementos searches on.
 */
package ch.bellevo.edec.model.config.pref.memento;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class MasterdataDialogMemento extends ListEntry {

    /**
     * Lookup key matched with equals in MasterdataDialogMementos. Entries created there get this
     * value set before they are added.
     */
    private StringNode dataType;
    private IntegralNode width;
    private IntegralNode height;

    @listType(ColumnMemento.class)
    @mandatory
    private ListNode<ColumnMemento> columnMementos;

    public StringNode getDataType() {
        return dataType;
    }

    public IntegralNode getWidth() {
        return width;
    }

    public IntegralNode getHeight() {
        return height;
    }

    public ListNode<ColumnMemento> getColumnMementos() {
        return columnMementos;
    }

}
