/*
 * Base text field for primitive nodes. It fills the text from the node's string value and hands
 * saving to subclasses. Saving is triggered by Enter (action event) and by losing focus, so one
 * edit followed by Enter and a click elsewhere saves twice.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.model.infra.node.IPrimitive;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

public abstract class InputField extends JTextField {

    public InputField(IPrimitive aPrim) {
        setText(aPrim.getStringValue());
        addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                save();
            }
        });
        addFocusListener(new FocusListener() {
            @Override
            public void focusLost(FocusEvent e) {
                save();
            }

            @Override
            public void focusGained(FocusEvent e) {
                // Selection end 100 is clamped to the text length, so text of up to 100 characters
                // is fully highlighted on focus.
                setSelectionStart(0);
                setSelectionEnd(100);
            }
        });
    }

    protected abstract void save();

}
