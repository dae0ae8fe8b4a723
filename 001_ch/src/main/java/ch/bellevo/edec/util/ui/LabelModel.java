package ch.bellevo.edec.util.ui;

import javax.swing.JLabel;

/**
 * Holds a label's text. Text set before a label is attached is kept and shown once setLabel runs;
 * afterwards every setText goes straight to the label.
 */
public class LabelModel {

    private JLabel label;
    private String text = "";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        if (label != null) {
            label.setText(text);
        }
    }

    public void setLabel(JLabel label) {
        this.label = label;
        label.setText(text);
    }

}
