/*
 * Editable combo box for entering a node path as a string. It offers every path PathFactory finds
 * under the given root class and writes the selected or typed text to the string node. Both the
 * action event, which editing fires, and item changes trigger the write.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.model.infra.node.StringNode;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

public class PathCombo extends JComboBox {

    private final StringNode node;

    public PathCombo(StringNode aNode, Class<?> root) {
        node = aNode;
        setFont(new Font(getFont().getName(), Font.PLAIN, 11));
        setEditable(true);
        for (String path : PathFactory.getPath(root)) {
            addItem(path);
        }
        // Set before the listeners exist, so the initial value is not written back. A value absent
        // from the list still shows because the box is editable.
        setSelectedItem(node.getValue());
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        addItemListener(new ItemListener() {
            @Override
            public void itemStateChanged(ItemEvent e) {
                save();
            }
        });
    }

    private void save() {
        // In an editable combo box the selected item is a String, whether it was typed or picked.
        node.setValue((String) getSelectedItem());
    }

}
