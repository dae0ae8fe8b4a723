/*
 * Keeps an ordered, observable list of child entries inside the node tree, with an optional upper
 * bound on its size. Insertion through add sets the child's parent to this list and fires
 * ListElementAdded. Each removal clears the child's parent, fires ListElementRemoved and subtracts
 * the child's error count from this node's tally. Moves fire ListElementMoved without touching
 * parents. Copying, injecting and cumulating all go through add, so they fire the same events, and
 * child paths are the parent path plus the field name indexed by position.
 */
package ch.bellevo.edec.model.infra.node.list;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Node;

public class ListNode<T extends ListEntry> extends NodeBase implements Iterable<T> {

    /**
     * The third constructor adopts the caller's list as this field itself, so later changes made
     * here show up in that list too.
     */
    private List<T> list = new ArrayList<T>();
    private final Class<? extends ModelNode> type;
    /**
     * Null means unbounded; additions beyond the bound are not refused, only
     * validateSizeConstraint reports the breach.
     */
    private Integer maxLength;

    public ListNode(Class<? extends ModelNode> type, Integer maxLength) {
        this.type = type;
        this.maxLength = maxLength;
    }

    public ListNode(Class<? extends ModelNode> type) {
        this.type = type;
    }

    public ListNode(List<T> list, Class<? extends ModelNode> type) {
        this.list = list;
        this.type = type;
    }

    public Class<? extends ModelNode> getType() {
        return type;
    }

    /**
     * Appends by inserting at the current size, so the event reports the new last index, e.g. 3
     * for a list that held three elements.
     */
    public void add(T element) {
        add(list.size(), element);
    }

    /**
     * Index must lie within 0..size or ArrayList throws IndexOutOfBoundsException; the event
     * carries the position the element now occupies.
     */
    public void add(int index, T element) {
        element.setParent(this);
        list.add(index, element);
        fireEvent(new ListElementAdded(index, element));
    }

    /**
     * The index is looked up before removal because the event needs the position the element had;
     * an object not in the list fails the Check assertion.
     */
    public void remove(NodeBase obj) {
        int index = list.indexOf(obj);
        Check.assertTrue(list.remove(obj));
        obj.setParent(null);
        fireEvent(new ListElementRemoved(index));
        removeError(obj);
    }

    /**
     * A removed child that carries errors lowers this node's error total by its own count, e.g. a
     * child with 2 errors reduces it by 2.
     */
    private void removeError(INode node) {
        if (node.getErrorInfo().hasError()) {
            decrementErrorCount(node.getErrorInfo().getErrorCount());
        }
    }

    /**
     * Removes by position, so row must be a valid index; the element comes back detached from this
     * list and its errors no longer counted here.
     */
    public T remove(int row) {
        T result = list.remove(row);
        result.setParent(null);
        fireEvent(new ListElementRemoved(row));
        removeError(result);
        return result;
    }

    @Override
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
        writer.printList(node, this, tagName);
    }

    @Override
    public Iterator<T> iterator() {
        return list.iterator();
    }

    public T get(int pos) {
        return list.get(pos);
    }

    @Override
    public String toString() {
        return list.toString();
    }

    public int size() {
        return list.size();
    }

    public int indexOf(T t) {
        return list.indexOf(t);
    }

    @SuppressWarnings("unchecked")
    @Override
    public ListNode<T> getCopy(NodeBase parent) {
        ListNode<T> result = new ListNode<T>(getType());
        completeCopy(result, parent);
        for (T child : list) {
            result.add((T) child.getCopy(result));
        }
        result.maxLength = maxLength;
        return result;
    }

    @Override
    public void apply(INode other) {
    }

    @Override
    public boolean isEquals(INode other) {
        throw Check.fail("equals() is not supported for ListNodes");
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public void traverse(ITraversal traversal) {
        // Visits this list before its children, and the children in list order.
        traversal.visit(this);
        for (T t : list) {
            t.traverse(traversal);
        }
    }

    /**
     * Example: parent path "a/b", field "items" and the third child give "a/b/items[2]"; with no
     * parent, the bare field name is returned without any index.
     */
    public String getPath(ListEntry child) {
        if (getParent() == null) {
            // no parent: the field name alone is the path
            return getFieldName();
        }
        String parentPath = getParent().getPath();
        if (parentPath == null) {
            // parent has no path of its own - use the indexed field name only
            return getFieldName(child);
        }
        // parent's path plus the indexed field name
        return getParent().getPath() + "/" + getFieldName(child);
    }

    /**
     * The index comes from indexOf, so an entry not in the list gets [-1] and equal entries all
     * get the first match's index.
     */
    private String getFieldName(ListEntry child) {
        return getFieldName() + "[" + list.indexOf(child) + "]";
    }

    public T getLastItem() {
        Check.assertFalse(isEmpty(), "getLastItem not possible on empty list");
        return list.get(list.size() - 1);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void inject(INode other, InjectionSpec spec) {
        // The enabled flag is taken over when the source is enabled or the spec asks for
        // uninitialized nodes. Each source element is then copied without a parent, repaired by
        // the spec against this list, and appended with the normal add events.
        ListNode<T> node = (ListNode<T>) other;
        // keine Elemente in der Liste, aber Flag, dass sie vorhanden sein müsste
        if (spec.useUninitialized() || node.isEnabled()) {
            setEnabled(node.isEnabled());
        }
        for (T element : node) {
            ModelNode copy = element.getCopy(null);
            spec.repair(this, copy, element);
            add((T) copy);
        }
    }

    public void clear() {
        // Removing from the end keeps each earlier index valid. Each element fires its own
        // ListElementRemoved, from the highest index down to 0.
        while (!list.isEmpty()) {
            remove(list.size() - 1);
        }
    }

    @SuppressWarnings("unchecked")
    public void moveDown(T selected) {
        // Lists under two elements and an element already last are left unchanged. Otherwise the
        // element swaps with its successor, e.g. index 1 moves to 2. An element not in the list
        // fails the assertion.
        if (list.size() < 2 || list.indexOf(selected) == list.size() - 1) {
            return;
        }
        int index = list.indexOf(selected);
        Check.assertTrue(index != -1, "element to move not in list " + selected);
        list.remove(index);
        list.add(index + 1, selected);
        fireEvent(new ListElementMoved(selected, index, index + 1));
    }

    @SuppressWarnings("unchecked")
    public void moveUp(T selected) {
        // Lists under two elements and an element already first are left unchanged. Otherwise the
        // element swaps with its predecessor, e.g. index 2 moves to 1.
        if (list.size() < 2 || list.indexOf(selected) == 0) {
            return;
        }
        int index = list.indexOf(selected);
        Check.assertTrue(index != -1, "element to move not in list " + selected);
        list.remove(index);
        list.add(index - 1, selected);
        fireEvent(new ListElementMoved(selected, index, index - 1));

    }

    @SuppressWarnings("unchecked")
    @Override
    public void cumulate(INode other) {
        // Appends the other list's own elements, not copies; add reparents each one to this list
        // while the source list still holds them.
        ListNode<T> node = (ListNode<T>) other;
        for (T element : node) {
            add(element);
        }
    }

    public boolean validateSizeConstraint() {
        // True when no bound is set or the size is at most the bound, e.g. 5 elements with a bound
        // of 5 pass and 6 fail.
        if (maxLength == null) {
            return true;
        }
        return list.size() <= maxLength;
    }

    public String getMaxElementsString() {
        // Text for messages: the bound as a number, or "undefined" when none is set.
        return maxLength == null ? "undefined" : maxLength.toString();
    }

}
