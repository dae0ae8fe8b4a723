/*
 * Six actions (add goods item, label, line or node, delete, save) each hold the editor panel and
 * forward their event to one method on its model. AddGoodsItemAction asks that model to add a
 * goods item.
 */
package ch.bellevo.edec.service.form.editor.gui.action;

import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.form.editor.gui.EditorPanel;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class AddGoodsItemAction extends ActionBase {
    private final EditorPanel editorPanel;

    public AddGoodsItemAction(EditorPanel aEditorPanel) {
        super("add GoodsItem");
        editorPanel = aEditorPanel;
        setAccelerator(KeyEvent.VK_G);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The model is looked up on every event rather than stored, so the action follows whatever
        // model the panel holds.
        editorPanel.getModel().addGoodsItem();
    }
}
