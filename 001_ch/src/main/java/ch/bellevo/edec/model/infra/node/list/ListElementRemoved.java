/*
 * Change notice holding only the index a list element had before it was removed; it always reports
 * itself as dirty.
 */
package ch.bellevo.edec.model.infra.node.list;

public class ListElementRemoved extends ListChanged {

    private int index;

    public ListElementRemoved(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public boolean isDirty() {
        return true;
    }

}
