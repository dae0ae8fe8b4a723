/*
 * Label-adding action that calls the panel's current model when fired. It carries a display name
 * and registers the L key as its accelerator through the base class.
 */
package ch.bellevo.edec.service.form.editor.gui.action;

import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.form.editor.gui.EditorPanel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class AddLabelAction extends ActionBase {
    private final EditorPanel editorPanel;

    public AddLabelAction(EditorPanel aEditorPanel) {
        super("add Label");
        editorPanel = aEditorPanel;
        setAccelerator(KeyEvent.VK_L);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The model is taken from the panel on every event, so the model live at that moment
        // receives the label.
        editorPanel.getModel().addLabel();
    }
}
