/*
 * Base for the nodes of a tree of model values: each node holds a parent link, a field name, a
 * mandatory flag and enabled and read flags, plus change and error listener lists that are only
 * created when the first listener registers. A change fired on a node goes to its own general
 * listeners and to the listeners registered for the source's field name, then climbs the parent
 * chain with the original source, so ancestors see changes in descendants. Errors also climb:
 * setError and removeError switch a node's own error on or off once, and an error count is raised
 * or lowered on that node and on every ancestor. Error listeners are told after each step.
 * Subclass copies call completeCopy to carry the shared fields over to a new parent.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.DataChanged;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.service.validate.ErrorMarker;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import java.util.HashMap;
import java.util.Map;

public abstract class NodeBase implements INode {

    private String fieldName;
    /**
     * Boxed so that null means not yet set: setMandatory accepts one assignment only, and
     * isMandatory fails while the field is still null.
     */
    private Boolean mandatory;
    private NodeBase parent;
    private boolean enabled = false;
    private boolean readValue = true;

    /**
     * First marker reported for this node or a descendant; decrementErrorCount clears it when the
     * count falls back to zero.
     */
    private ErrorMarker errorMarker = null;
    /**
     * True while this node itself carries an error from setError, so the same node is never
     * counted twice.
     */
    private boolean ownError = false;
    /**
     * Number of errors on this node and its descendants, kept in step by incrementErrorCount and
     * decrementErrorCount.
     */
    private int errorCount = 0;

    private ListenerList<IErrorListener> errorListeners;
    /**
     * Keyed by field name; a list fires when a change comes from a node, this one or a descendant,
     * whose field name matches the key.
     */
    private Map<String, ListenerList<IChangeListener>> fieldListenerMap;
    private ListenerList<IChangeListener> listeners;

    public void setMandatory(Boolean mandatory) {
        // The assertion fails if the flag was already set; completeCopy writes the field directly
        // and does not pass through this check.
        Check.assertNull(this.mandatory);
        this.mandatory = mandatory;
    }

    @Override
    public boolean isMandatory() {
        Check.assertNotNull(mandatory, "field mandatory is null: " + getClass().getSimpleName());
        return mandatory;
    }

    @Override
    public NodeBase getParent() {
        return parent;
    }

    public void setParent(NodeBase parent) {
        this.parent = parent;
    }

    public Boolean getMandatory() {
        return mandatory;
    }

    @Override
    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void fireEvent(boolean dirty) {
        fireEvent(dirty ? DataChanged.DIRTY_CHANGE : DataChanged.NON_DIRTY_CHANGE);
    }

    public void fireEvent() {
        fireEvent(true);
    }

    public void fireEvent(IChangeInfo info) {
        fireEvent(this, info);
    }

    /**
     * Notifies this node, then recurses to the parent with the unchanged source, so on a
     * three-level chain the leaf's listeners fire first, then its parent's, then the root's.
     */
    private void fireEvent(INode source, IChangeInfo info) {
        notifyListeners(source, info);
        if (getParent() != null) {
            getParent().fireEvent(source, info);
        }
    }

    private void notifyListeners(INode source, IChangeInfo info) {
        notifyChangeListeners(source, info);
        notifyFieldListeners(source, info);
    }

    private void notifyFieldListeners(INode source, IChangeInfo info) {
        if (fieldListenerMap == null) {
            return;
        }
        // Looks up by the source's field name, not this node's own, so a parent can listen for
        // changes of one particular child field.
        ListenerList<IChangeListener> fieldListeners = fieldListenerMap.get(source.getFieldName());
        if (fieldListeners == null) {
            return;
        }
        for (IChangeListener listener : fieldListeners) {
            listener.changed(source, info);
        }
    }

    private void notifyChangeListeners(INode source, IChangeInfo info) {
        if (listeners == null) {
            return;
        }
        for (IChangeListener listener : listeners) {
            listener.changed(source, info);
        }
    }

    public IDisposable addChangeListener(IChangeListener listener) {
        return getListeners().add(listener);
    }

    private ListenerList<IChangeListener> getListeners() {
        if (listeners == null) {
            listeners = new ListenerList<>();
        }
        return listeners;
    }

    public IDisposable addFieldListener(String source, IChangeListener listener) {
        // The map and the per-name list are made on demand; a second listener for the same name
        // joins the existing list.
        ListenerList<IChangeListener> listeners = getFieldListenerMap().get(source);
        if (listeners == null) {
            listeners = new ListenerList<>();
            getFieldListenerMap().put(source, listeners);
        }
        return listeners.add(listener);
    }

    private Map<String, ListenerList<IChangeListener>> getFieldListenerMap() {
        if (fieldListenerMap == null) {
            fieldListenerMap = new HashMap<>();
        }
        return fieldListenerMap;
    }

    /**
     * Null-safe equality: two nulls are equal, a single null is unequal, and otherwise equals
     * decides.
     */
    protected boolean isSameValue(Object o1, Object o2) {
        if (o1 == null && o2 == null) {
            return true;
        }
        if (o1 != null && o2 != null) {
            return o1.equals(o2);
        }
        return false;
    }

    /**
     * Copies only the base fields; listeners, error marker and error count are not copied.
     */
    public void completeCopy(NodeBase result, NodeBase parent) {
        result.parent = parent;
        result.mandatory = mandatory;
        result.fieldName = fieldName;
        result.enabled = enabled;
        result.readValue = readValue;
    }

    @Override
    public String getPath() {
        // A node without a parent starts the path and yields only its own field name.
        if (isParent()) {
            return getFieldName();
        }
        // Joins with "/", e.g. parent path "a" and field "b" give "a/b"; a parent whose path is
        // null is left out, giving just "b".
        String parentPath = getParent().getPath();
        if (parentPath == null) {
            return getFieldName();
        }
        return getParent().getPath() + "/" + getFieldName();
    }

    @Override
    public void setError(ErrorMarker errorMarker) {
        // Returns at once if this node already holds its own error, so a second marker neither
        // replaces the first nor raises the count.
        if (ownError) {
            return;
        }
        ownError = true;
        this.errorMarker = errorMarker;
        notifyErrorChanged();
        // Raises the count here and on each ancestor; an ancestor that already has a marker keeps
        // it.
        incrementErrorCount(errorMarker);
    }

    private boolean isParent() {
        return getParent() == null;
    }

    @Override
    public void removeError() {
        if (!ownError) {
            return;
        }
        ownError = false;
        errorMarker = null;
        notifyErrorChanged();
        // Lowers the count by one here and on each ancestor.
        decrementErrorCount();
    }

    public void decrementErrorCount() {
        decrementErrorCount(1);
    }

    /**
     * The assertion fails if the count goes negative. A node whose count reaches zero loses its
     * marker, so its ErrorInfo then carries no message; e.g. a count of 2 decremented by 2 gives 0
     * and a null marker.
     */
    public void decrementErrorCount(int amount) {
        errorCount -= amount;
        Check.assertTrue(errorCount >= 0, "invalid errorCount", errorCount, ". Decremented by ", amount);
        if (errorCount == 0) {
            errorMarker = null;
        }
        notifyErrorChanged();
        if (getParent() != null) {
            getParent().decrementErrorCount(amount);
        }
    }

    private void incrementErrorCount(ErrorMarker errorMarker) {
        // Only the first marker is kept, so a parent with errors from two children shows the
        // message of the one that arrived first.
        if (this.errorMarker == null) {
            this.errorMarker = errorMarker;
        }
        errorCount++;
        notifyErrorChanged();
        if (getParent() != null) {
            getParent().incrementErrorCount(errorMarker);
        }
    }

    public IDisposable addErrorListener(IErrorListener errorListener) {
        return getErrorListeners().add(errorListener);
    }

    private ListenerList<IErrorListener> getErrorListeners() {
        if (errorListeners == null) {
            errorListeners = new ListenerList<>();
        }
        return errorListeners;
    }

    private void notifyErrorChanged() {
        if (errorListeners == null) {
            return;
        }
        // One ErrorInfo snapshot is built and the same instance goes to every listener.
        ErrorInfo info = getErrorInfo();
        for (IErrorListener listener : errorListeners) {
            listener.change(info);
        }
    }

    @Override
    public ErrorInfo getErrorInfo() {
        return new ErrorInfo(errorCount, (errorMarker == null) ? null : errorMarker.getMessage());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Only a real change fires an event, and that event is always marked dirty.
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        fireEvent(DataChanged.DIRTY_CHANGE);
    }

    @Override
    public boolean isReadValue() {
        return readValue;
    }

    public void setReadValue(boolean readValue) {
        this.readValue = readValue;
    }

    public void postConstructionNotification() {
        // Nothing to do in default implementation
    }
    
    @Override
    public boolean isFieldName(String fieldName) {
        if (getFieldName() == null) {
            return false;
        }
        return getFieldName().equals(fieldName);
    }
}
