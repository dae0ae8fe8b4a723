/*
 * A menu action, named by the page class's simple name, that swaps the editor onto a fresh
 * EditorModel for its page description. The swap happens only if testExit allows leaving the
 * current model.
 */
package ch.bellevo.edec.service.form.editor.gui;

import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.editor.model.EditorModel;

import java.awt.event.ActionEvent;

public class ChangeFormAction extends ActionBase {

  private final IFormPageDesc desc;
  private final EditorPanel editorPanel;

  public ChangeFormAction(EditorPanel editorPanel, IFormPageDesc desc) {
    super(desc.getClass().getSimpleName());
    this.editorPanel = editorPanel;
    this.desc = desc;
  }

  public void actionPerformed(ActionEvent e) {
    if (!editorPanel.testExit()) {
      return;
    }
    editorPanel.setModel(new EditorModel(desc));
  }

}
