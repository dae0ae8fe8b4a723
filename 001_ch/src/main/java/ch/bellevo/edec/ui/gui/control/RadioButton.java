package ch.bellevo.edec.ui.gui.control;

import java.awt.Font;

import javax.swing.JRadioButton;

/**
 * A radio button with a text, optionally bold like {@link Label}.
 */
public class RadioButton extends JRadioButton {

    public RadioButton(String text, boolean bold) {
        super(text);
        if (bold) {
            setFont(getFont().deriveFont(Font.BOLD));
        }
    }

}
