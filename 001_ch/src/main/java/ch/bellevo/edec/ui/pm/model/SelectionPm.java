/*
 * Adapts a SelectionNode to a Swing combo box model and keeps the two in step in both directions.
 * The constructor fills the list from the node's domain data and selects the node's current value.
 * Only after that does it attach two listeners: a list-data listener that writes selections back
 * to the node, and a node change listener that copies the node's value into the selection. Enabled
 * and editable flags are kept here and announced to IPmListener subscribers. Node listener
 * registrations are gathered in one Disposables, so dispose() removes them together.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

@SuppressWarnings("serial")
public class SelectionPm extends DefaultComboBoxModel implements ISelectionPm {

    private final SelectionNode node;
    /**
     * Collects every node listener registration made here, so dispose() can detach them all at
     * once.
     */
    private Disposables disposables = new Disposables();
    private boolean enabled = true;
    private ListenerList<IPmListener> listeners = new ListenerList<IPmListener>();
    private boolean editable = true;
    private String tooltip;

    public SelectionPm(SelectionNode node) {
        this.node = node;
        // When an empty value is allowed, the uninitialized value goes first, giving the combo a
        // blank choice at index 0.
        if (node.getDomainData().allowEmpty()) {
            addElement(DomainValue.getUninitialized());
        }
        for (DomainValue domainValue : node.getDomainData()) {
            addElement(domainValue);
        }
        DomainValue value = node.getValue();
        // An uninitialized node value is shown as no selection (null) rather than as the blank
        // entry. This runs before addPmListener, so neither this call nor the first-element
        // selection that DefaultComboBoxModel.addElement makes is written back to the node.
        setSelectedItem(value.isInitialized() ? value : null);
        addPmListener();
        addNodeListener();
    }

    @Override
    public void addErrorListener(IErrorListener listener) {
        disposables.add(node.addErrorListener(listener));
    }

    private void addNodeListener() {
        disposables.add(node.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                handleNodeChanged(node);
            }
        }));
    }

    private void handleNodeChanged(SelectionNode node) {
        // DefaultComboBoxModel fires contentsChanged only when the new item differs from the
        // current selection. A node value that came from this model is therefore not pushed into
        // the node a second time.
        setSelectedItem(node.getValue());
    }

    private void addPmListener() {
        addListDataListener(new ListDataListener() {

            @Override
            public void intervalRemoved(ListDataEvent e) {
            }

            @Override
            public void intervalAdded(ListDataEvent e) {
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                // DefaultComboBoxModel reports a selection change through contentsChanged. Element
                // additions and removals need no action here.
                handlePmChange();
            }
        });
    }

    private void handlePmChange() {
        // The selection can be null, for example right after construction with an uninitialized
        // node value.
        node.setCurrentValue((DomainValue) getSelectedItem(), false);
    }

    @Override
    public boolean isMandatory() {
        return node.isMandatory();
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public ErrorInfo getErrorInfo() {
        return node.getErrorInfo();
    }

    public void setEnabled(boolean enabled) {
        // Listeners are told only about a real change.
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        for (IPmListener listener : listeners) {
            listener.enabled(enabled);
        }
    }

    @Override
    public void add(IPmListener listener) {
        listeners.add(listener);
    }

    /**
     * Change listeners added here are removed again by dispose().
     */
    public void add(IChangeListener listener) {
        disposables.add(node.addChangeListener(listener));
    }

    public DomainValue getCurrentValue() {
        return node.getValue();
    }

    public boolean isInitialized() {
        return node.isInitialized();
    }

    public void setEditableTrue() {
        if (editable) {
            return;
        }
        editable = true;
        // The tooltip is held only while the model is read-only, and is cleared when it becomes
        // editable again.
        tooltip = null;
        triggerEditableChanged(null);
    }

    public void setEditableFalse(String toolTip) {
        if (!editable) {
            return;
        }
        // Repeated calls while already read-only keep the first tooltip and send no notification.
        editable = false;
        tooltip = toolTip;
        triggerEditableChanged(toolTip);
    }

    private void triggerEditableChanged(String toolTip) {
        for (IPmListener listener : listeners) {
            listener.editable(editable, toolTip);
        }
    }

    public boolean isEditable() {
        return editable;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public String getTooltip() {
        return tooltip;
    }
}
