/*
 * Change notice recording which list entry was moved and its index before and after the move. For
 * example, moving down from index 2 gives from 2 and to 3. It always reports dirty.
 */
package ch.bellevo.edec.model.infra.node.list;

import ch.bellevo.edec.model.infra.node.ListEntry;

public class ListElementMoved extends ListChanged {

    private ListEntry element;
    private int from;
    private int to;

    public ListElementMoved(ListEntry element, int from, int to) {
        this.element = element;
        this.from = from;
        this.to = to;
    }

    public ListEntry getElement() {
        return element;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    @Override
    public boolean isDirty() {
        return true;
    }

}
