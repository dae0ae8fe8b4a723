/*
 * Presents an EnumNode as a combo-box model listing every constant of the enum type of the node's
 * value, with the selection bound both ways to the node. Node changes move the selection; a
 * selection change, reported by DefaultComboBoxModel as contentsChanged, writes the chosen
 * constant back. A Disposables holds the node registrations, and an enabled flag is announced to
 * IPmListeners when it changes.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class EnumPm extends DefaultComboBoxModel implements ISelectionPm {

    private final EnumNode node;
    private Disposables disposables = new Disposables();
    private boolean enabled = true;
    private ListenerList<IPmListener> listeners = new ListenerList<>();

    /**
     * The node must already hold a value, since the enum type is read from it; getDeclaringClass
     * gives the enum type even for constants with their own bodies. Elements and selection are set
     * before the listener is added, so filling the list does not write to the node.
     */
    public EnumPm(EnumNode node) {
        super();
        this.node = node;
        for (final Enum<?> current : (Enum[]) node.getValue().getDeclaringClass().getEnumConstants()) {
            addElement(current);
        }
        setSelectedItem(node.getValue());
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
                handleNodeChanged();
            }
        }));
    }

    /**
     * setSelectedItem fires only when the item differs, which ends the round trip through
     * handlePmChange.
     */
    private void handleNodeChanged() {
        setSelectedItem(node.getValue());
    }

    private void addPmListener() {
        addListDataListener(new ListDataListener() {
            @Override
            public void intervalRemoved(ListDataEvent e) {
                // not needed
            }

            @Override
            public void intervalAdded(ListDataEvent e) {
                // not needed
            }

            @Override
            public void contentsChanged(ListDataEvent e) {
                handlePmChange();
            }
        });
    }

    private void handlePmChange() {
        node.setValue((Enum) getSelectedItem());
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
        if (this.enabled == enabled) {
            return;
        }
        this.enabled = enabled;
        for (IPmListener listener : listeners) {
            listener.enabled(enabled);
        }
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void add(IPmListener listener) {
        listeners.add(listener);
    }

    public void add(IChangeListener listener) {
        disposables.add(node.addChangeListener(listener));
    }

    /**
     * Read from the node, not from the model's selection.
     */
    public Enum<?> getCurrentValue() {
        return node.getValue();
    }

    /**
     * Returns a constant true; no node state is consulted.
     */
    public boolean isInitialized() {
        return true;
    }
}
