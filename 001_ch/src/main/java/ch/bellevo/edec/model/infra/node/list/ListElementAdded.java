/*
 * Change notice carrying the index at which an element was inserted into a list and the inserted
 * node itself; it always reports itself as dirty.
 */
package ch.bellevo.edec.model.infra.node.list;

import ch.bellevo.edec.model.infra.node.INode;

public class ListElementAdded extends ListChanged {

    private int index;
    private INode element;

    public ListElementAdded(int index, INode element) {
        this.index = index;
        this.element = element;
    }

    public int getIndex() {
        return index;
    }

    public INode getElement() {
        return element;
    }

    @Override
    public boolean isDirty() {
        return true;
    }

}
