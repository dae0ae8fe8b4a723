/*
 * Creates radio buttons inside a ButtonGroup and binds a set of them to an IntegralNode whose
 * integer value is the index of the selected button. connectRadio first selects the button
 * matching the node. It then keeps both sides in step through a node change listener, which is
 * registered in disposables, and through an action listener on each button.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.control.RadioButton;
import ch.bellevo.edec.util.disposable.Disposables;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * Utility methods for radio buttons
 *
 */
public class RadioButtonUtil {

    public static JRadioButton createRadioButton(ButtonGroup group, String text) {
        JRadioButton result = new RadioButton(text, true);
        group.add(result);
        return result;
    }

    /**
     * The size is set to the preferred size because the button is placed at absolute pixel
     * coordinates from the unit converter, where no layout manager would size it.
     */
    public static JRadioButton createRadioButton(IUnitConverter uc, ButtonGroup group, double x, double y, String text) {
        JRadioButton result = createRadioButton(group, text);
        result.setSize(result.getPreferredSize());
        result.setLocation(uc.px(x), uc.py(y));
        result.setOpaque(false);
        return result;
    }

    public static void connectRadio(Disposables disposables,
            final ButtonGroup radioGroup,
            final IntegralNode node,
            JRadioButton... radios) {
        // The array order defines the mapping: button i stands for node value i. An initialized
        // node value must therefore lie between 0 and the number of buttons minus one, or the
        // lookup throws.
        final List<JRadioButton> radioButtons = Arrays.asList(radios);
        if (node.isInitialized()) {
            radioButtons.get(node.getIntValue()).setSelected(true);
        }
        disposables.add(node.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                // An uninitialized node clears the group's selection, when a group is given, so no
                // button stays shown as chosen.
                if (!node.isInitialized()) {
                    if (radioGroup != null) {
                        radioGroup.clearSelection();
                    }
                    return;
                }
                radios[node.getIntValue()].setSelected(true);
            }
        }));
        for (final JRadioButton radio : radios) {
            radio.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    // With a group, clicking the button that already matches the node acts as a
                    // toggle: the selection is cleared and the node is set to null. Without a
                    // group, a click always writes the button's index, so the third button writes
                    // 2.
                    if (radioGroup != null) {
                        if (node.isInitialized() && node.getValue().longValue() == radioButtons.indexOf(radio)) {
                            radioGroup.clearSelection();
                            node.setValue(null);
                            return;
                        }
                    }
                    node.setValue(Long.valueOf(radioButtons.indexOf(radio)));
                }
            });
        }
    }

}
