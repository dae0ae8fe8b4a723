/*
 * Save action with accelerator S that forwards every event to the editor panel's model. The
 * persistence work itself happens inside the model's save method.
 */
package ch.bellevo.edec.service.form.editor.gui.action;

import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.form.editor.gui.EditorPanel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class SaveAction extends ActionBase {
    private final EditorPanel editorPanel;

    public SaveAction(EditorPanel aEditorPanel) {
        super("save");
        editorPanel = aEditorPanel;
        setAccelerator(KeyEvent.VK_S);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The panel's current model is looked up per event, not held by the action.
        editorPanel.getModel().save();
    }
}
