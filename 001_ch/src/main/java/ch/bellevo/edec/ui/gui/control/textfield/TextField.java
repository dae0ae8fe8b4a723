/*
 * Text field bound to a SimpleDocument; it registers as listener so the document's setEnable
 * toggles and repaints it.
 */
package ch.bellevo.edec.ui.gui.control.textfield;

import javax.swing.JTextField;

public class TextField extends JTextField implements ISimpleDocumentListener {

    public TextField(SimpleDocument model) {
        setDocument(model);
        model.add(this);
    }

    @Override
    public void enableComponent(boolean value) {
        super.setEnabled(value);
        repaint();
    }
}
