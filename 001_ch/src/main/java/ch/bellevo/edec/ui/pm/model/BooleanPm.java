/*
 * Keeps a toggle-button model and a BooleanNode in step both ways: node changes set the selection,
 * and selection changes write back to the node. Registrations on the node are kept in a
 * Disposables, so dispose detaches them.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BooleanPm extends JToggleButton.ToggleButtonModel implements IDisposable, IBooleanPm {

    private final BooleanNode node;
    private Disposables disposables = new Disposables();
    private ListenerList<IPmListener> listeners = new ListenerList<>();

    /**
     * The selection is seeded before the Swing listener is added, so the initial value is not
     * written back to the node; the echo from a later change ends because setSelected fires only
     * when the selection really changes.
     */
    public BooleanPm(BooleanNode node) {
        Check.assertNotNull(node);
        this.node = node;
        setSelected(node.getValue());
        addPmListener();
        disposables.add(node.addChangeListener(createNodeListener()));
    }

    @Override
    public void addErrorListener(IErrorListener listener) {
        disposables.add(node.addErrorListener(listener));
    }

    private IChangeListener createNodeListener() {
        return new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                setSelected(node.getValue());
            }
        };
    }

    /**
     * stateChanged also fires for armed, pressed and rollover changes, so the node may be set to
     * the value it already holds.
     */
    private void addPmListener() {
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                node.setValue(isSelected());
            }
        });
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public ErrorInfo getErrorInfo() {
        return node.getErrorInfo();
    }

    public void add(IPmListener listener) {
        listeners.add(listener);
    }

}
