/*
 * Mirrors the enabled flag of a NodeBase in a toggle-button model both ways: node changes update
 * the selection, and selection changes call setEnabled on the node. Node registrations go into a
 * Disposables released by dispose.
 */
package ch.bellevo.edec.ui.pm.model;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class EnabledPm extends JToggleButton.ToggleButtonModel implements IDisposable, IBooleanPm {

    private final NodeBase node;
    private Disposables disposables = new Disposables();

    /**
     * Seeding the selection before adding the Swing listener keeps the constructor from writing
     * the flag back; repeated updates stop because setSelected fires only on a real change.
     */
    public EnabledPm(NodeBase node) {
        Check.assertNotNull(node);
        this.node = node;
        setSelected(node.isEnabled());
        addPmListener();
        disposables.add(node.addChangeListener(createNodeListener()));
    }

    @Override
    public void addErrorListener(IErrorListener listener) {
        disposables.add(node.addErrorListener(listener));
    }

    @Override
    public ErrorInfo getErrorInfo() {
        return node.getErrorInfo();
    }

    private IChangeListener createNodeListener() {
        return new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                setSelected(node.isEnabled());
            }
        };
    }

    /**
     * Changes other than selection, such as arming or pressing, also reach here and reapply the
     * current flag.
     */
    private void addPmListener() {
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                node.setEnabled(isSelected());
            }
        });
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }
}
