/*
 * Models one container as a list entry holding a single required container number of at most 17
 * characters, which is also its only table column.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;

public class Container extends ListEntry {

    /**
     * A single column, named after the field declared below.
     */
    public static ITableAdapter[] tableConfig = new ITableAdapter[] {
            new TableAdapter("containerNumber", 1133, StringNode.class)
    };

    @mandatory
    @maxlen(17)
    private StringNode containerNumber;

    public StringNode getContainerNumber() {
        return containerNumber;
    }
}
