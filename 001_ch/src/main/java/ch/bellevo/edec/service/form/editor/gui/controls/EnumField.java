/*
 * Combo box over a fixed set of enum values that writes the chosen constant into an enum node.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.model.infra.node.EnumNode;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

public class EnumField extends JComboBox {

    public EnumField(Enum<?>[] values, final EnumNode node) {
        for (Enum<?> value : values) {
            addItem(value);
        }
        setSelectedItem(node.getValue());
        // The listener is added after items and selection are set, so filling the box does not
        // write to the node. Both deselection and selection events write: the old item first, then
        // the new, leaving the new one.
        addItemListener(new ItemListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void itemStateChanged(ItemEvent e) {
                node.setValue((Enum) e.getItem());
            }
        });
    }

}
