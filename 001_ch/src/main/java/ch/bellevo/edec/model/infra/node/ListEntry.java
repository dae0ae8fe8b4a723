/*
 * Model node for list elements; when a ListNode holds it, that list supplies its path.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.node.list.ListNode;

public abstract class ListEntry extends ModelNode {

    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public String getPath() {
        if (getParent() instanceof ListNode) {
            return ((ListNode)getParent()).getPath(this);
        }
        return super.getPath();
    }
}
