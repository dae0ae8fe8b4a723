/*
 * Check box bound to a boolean node. It shows the node's value at construction and then writes
 * every state change of the box back to the node.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.model.infra.node.BooleanNode;

import javax.swing.JCheckBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class BooleanField extends JCheckBox {

    private final BooleanNode node;

    public BooleanField(BooleanNode aNode) {
        node = aNode;
        setSelected(node.getValue());
        // The listener is added after the initial selection, so showing the node's value does not
        // write it back. Button change events also fire on rollover and press, so the node can
        // receive the same value repeatedly.
        addChangeListener(new ChangeListener() {
            @Override
            public void stateChanged(ChangeEvent e) {
                node.setValue(isSelected());
            }
        });
    }

}
