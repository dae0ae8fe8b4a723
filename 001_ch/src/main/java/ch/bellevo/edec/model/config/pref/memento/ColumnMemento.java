/*
 * A list entry that remembers one table column's sort order, stored as a string, and its width,
 * stored as an integer node.
 */
package ch.bellevo.edec.model.config.pref.memento;

import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;

public class ColumnMemento extends ListEntry {

    private StringNode sortOrder;
    private IntegralNode columnWidth;

    public StringNode getSortOrder() {
        return sortOrder;
    }

    public IntegralNode getColumnWidth() {
        return columnWidth;
    }

}
