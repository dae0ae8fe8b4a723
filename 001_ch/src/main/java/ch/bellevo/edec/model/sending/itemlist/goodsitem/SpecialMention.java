/*
 * Holds one special mention of a goods item as a ListEntry with a single mandatory text field of
 * at most 70 characters, listed in tableConfig under id 1231.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;

public class SpecialMention extends ListEntry {

    public static ITableAdapter[] tableConfig = {
            new TableAdapter("text", 1231, StringNode.class),
            };

    @mandatory
    @maxlen (70)
    private StringNode text;

    public StringNode getText() {
        return text;
    }

}
