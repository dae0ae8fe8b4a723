/*
 * Defines one special-mention row, a single mandatory text of up to 70 characters, and exposes it
 * as a table column through the static tableConfig, which get(columnIndex) delegates to.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;

public class SpecialMentionHeader extends ListEntry {

    public static ITableAdapter[] tableConfig = {
            new TableAdapter("text", 517, StringNode.class)
    };

    @mandatory
    @maxlen(70)
    private StringNode text;

    public StringNode getText() {
        return text;
    }


    // Methods for ListEntry implementation
    public INode get(int columnIndex) {
        // The index selects an adapter from tableConfig, which has one entry, so only 0 is valid
        // and any other index throws ArrayIndexOutOfBoundsException.
        return tableConfig[columnIndex].getValue(this);
    }


}
