/*
 * Delete action whose display name is the single letter X and whose accelerator is D. Each event
 * is forwarded to the delete method of the panel's model.
 */
package ch.bellevo.edec.service.form.editor.gui.action;

import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.form.editor.gui.EditorPanel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class DeleteAction extends ActionBase {
    private final EditorPanel editorPanel;

    public DeleteAction(EditorPanel aEditorPanel) {
        super("X");
        editorPanel = aEditorPanel;
        setAccelerator(KeyEvent.VK_D);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The model is read at event time; what gets deleted is decided by the model.
        editorPanel.getModel().delete();
    }
}
