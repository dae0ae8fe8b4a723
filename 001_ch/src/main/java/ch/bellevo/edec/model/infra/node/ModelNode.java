/*
 * Gives every model class generic tree behaviour through reflection over the fields its own class
 * declares that ReflectionUtil.isPersistable accepts, each holding a child INode. Copying,
 * applying, comparing, traversing, summing and injecting all walk those fields the same way and
 * delegate to the children, so each operation recurses down the tree. find and findAll resolve
 * slash-separated paths by looking fields up by name through ReflectionUtil.getField and stepping
 * into list entries. Operations that take another node first require it to have exactly the same
 * class.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Node;

/**
 * Base class of all model classes. Encapsulates functionality of iterating through a class' fields using
 * reflexion.
 */
public abstract class ModelNode extends NodeBase {
    
    public final static Class<?>[]     EMPY_CLASS_ARRAY  = new Class[0];
    public final static Object[]       EMPY_OBJECT_ARRAY = new Object[0];
    
    /**
     * Matches a path segment ending in a bracketed index: items[2] gives field name items and
     * position 2.
     */
    private static Pattern      LIST_QUALIFIER           = Pattern.compile("(.*)\\[(\\d*)\\]");

    /**
     * Writes the node to xml.
     * 
     * @see IXMLWriter#printObj(Node, ModelNode, String)
     */
    @Override
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
        writer.printObj(node, this, tagName);
    }

    public IntegralNode findIntegral(final String xpath) {
        return find(xpath);
    }

    public StringNode findString(final String xpath) {
        return find(xpath);
    }
    
    @SuppressWarnings("unchecked")
    public <T extends INode> T find(final String xpath) {
        // For a/b[1]/c the lookup reads field a, then entry 1 of list b inside it, then field c of
        // that entry; every step before the last must yield a ModelNode.
        Check.assertNotNull(xpath);
        Check.assertFalse(xpath.isEmpty(), "empty path");
        final String[] path = xpath.split("/");
        return (T)find(path, 0);
    }

    public List<INode> findAll(final String xpath) {
        Check.assertNotNull(xpath);
        // Unlike find, an empty path returns an empty list instead of failing.
        if (xpath.isEmpty()) {
            return new ArrayList<INode>();
        }
        final String[] path = xpath.split("/");

        ArrayList<INode> result = new ArrayList<INode>();
        findAll(path, 0, result);
        return result;
    }

    public void findAll(final String[] path, final int index, ArrayList<INode> result) {
        INode match = ReflectionUtil.getField(this, path[index]);
        findNextAll(path, index, match, result);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private void findNextAll(final String[] path, final int index, INode match,
            ArrayList<INode> result) {
        // At the last segment the match is collected as it is, even when it is a list node.
        if (index==path.length-1) {
            result.add(match);
            return;
        }
        // A list in mid-path fans out: the rest of the path is resolved in each entry, so a/b/c
        // collects c from every entry of list b. Bracketed indexes are not recognised on this
        // route.
        if (match instanceof ListNode) {
            for (ListEntry current : (ListNode<ListEntry>) (ListNode) match) {
                current.findAll(path, index+1, result);
            }
            return;
        }
        ((ModelNode)match).findAll(path, index+1, result);
    }

    private INode find(final String[] path, final int index) {
        Matcher matcher = LIST_QUALIFIER.matcher(path[index]);
        if (matcher.matches()) {
            return findListElement(path, index, matcher.group(1), Integer.parseInt(matcher.group(2)));
        }
        final INode match = ReflectionUtil.getField(this, path[index]);
        return findNext(path, index, match);
    }
    
    private INode findNext(String[] path, int index, INode match) {
        if (index==path.length-1) {
            return match;
        }
        return ((ModelNode)match).find(path, index+1);
    }

    private INode findListElement(String[] path, int index, String fieldName, int pos) {
        @SuppressWarnings({"rawtypes", "unchecked"})
        final ListNode<? extends INode> list = (ListNode)ReflectionUtil.getField(this, fieldName);
        // An index past the end gives null rather than an exception; the pattern admits digits
        // only, so no negative index reaches here.
        if (pos>=list.size()) {
            return null;
        }
        if (index==path.length-1) {
            return list.get(pos);
        }
        return findNext(path, index, list.get(pos));
    }
    
    @Override
    public ModelNode getCopy(final NodeBase parent) {
        final ModelNode result = createInstance();
        // getDeclaredFields covers only fields declared in the concrete class itself, not
        // inherited ones.
        for (final Field field : getClass().getDeclaredFields()) {
            if (ReflectionUtil.isPersistable(field)) {
                setCopyOfField(result, field);
            }
        }
        completeCopy(result, parent);
        // Runs after every field is copied and completeCopy has run, so the notification sees a
        // fully built copy.
        result.postConstructionNotification();
        return result;
    }
    
    private void setCopyOfField(NodeBase obj, Field field) {
        try {
            // Each child copy receives the new object as its parent.
            field.set(obj, getNode(field, this).getCopy(obj));
        }
        catch (Exception e) {
            Check.fail(e, "Failed to copy field " + field);
        }
    }

    private ModelNode createInstance() {
        try {
            // Needs an accessible no-argument constructor in every concrete model class; otherwise
            // the reflection error goes to Check.fail.
            return getClass().newInstance();
        }
        catch (Exception e) {
            throw Check.fail(e);
        }
    }

    @Override
    public void apply(INode other) {
        // Simple, generic implementation which iterates over all persistable fields:
        Check.assertSame(getClass(), other.getClass());
        for (final Field field : getClass().getDeclaredFields()) {
            if (ReflectionUtil.isPersistable(field)) {
                getNode(field, this).apply(getNode(field, other));
            }
        }        
    }
    
    @Override
    public boolean isEquals(final INode other) {
        Check.assertSame(getClass(), other.getClass());
        for (final Field field : getClass().getDeclaredFields()) {
            if (ReflectionUtil.isPersistable(field)) {
                if (!getNode(field, other).isEquals(getNode(field, this))) {
                    return false;
                }
            }
        }
        // Once all fields match, the enabled flags must agree as well.
        return isEnabled()==(((NodeBase)other).isEnabled());
    }
    
    @Override
    public void traverse(final ITraversal traversal) {
        if (!traversal.visitChildren(this)) {
            return;
        }
        for (final Field field : getClass().getDeclaredFields()) {
            if (ReflectionUtil.isPersistable(field)) {
                getNode(field, this).traverse(traversal);
            }
        }
    }

    private INode getNode(final Field field, final INode parent) {
        try {
            return (INode)field.get(parent);
        }
        catch (Exception e) {
            throw Check.fail(e);
        }
    }

    @Override
    public void cumulate(final INode other) {
        Check.assertSame(getClass(), other.getClass());
        final ModelNode node = (ModelNode)other;
        // Here the enabled flag can only switch on: a disabled other leaves this node's flag
        // unchanged.
        if (node.isEnabled()) {
            setEnabled(node.isEnabled());
        }
        for (final Field field : getClass().getDeclaredFields()) {
            if (ReflectionUtil.isPersistable(field)) {
                getNode(field, this).cumulate(getNode(field, other));
            }
        }
    }

    @Override
    public void inject(final INode other, final InjectionSpec spec) {
        Check.assertSame(getClass(), other.getClass());
        final ModelNode node = (ModelNode)other;
        // The enabled flag is copied when the other node is enabled, or in either state when the
        // spec asks to use uninitialized values.
        if (spec.useUninitialized() || node.isEnabled()) {
            setEnabled(node.isEnabled());
        }
        for (final Field field : getClass().getDeclaredFields()) {
            if (ReflectionUtil.isPersistable(field)) {
                getNode(field, this).inject(getNode(field, other), spec);
            }
        }
    }
}
