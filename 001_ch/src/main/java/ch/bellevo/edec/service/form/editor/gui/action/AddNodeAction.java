/*
 * Node-adding action bound to the N key: on each event it asks the panel's current model to add a
 * node.
 */
package ch.bellevo.edec.service.form.editor.gui.action;

import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.form.editor.gui.EditorPanel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class AddNodeAction extends ActionBase {
    private final EditorPanel editorPanel;

    public AddNodeAction(EditorPanel aEditorPanel) {
        super("add Node");
        editorPanel = aEditorPanel;
        setAccelerator(KeyEvent.VK_N);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The model is resolved on every event, so a model swapped into the panel later is still
        // the one reached.
        editorPanel.getModel().addNode();
    }
}
