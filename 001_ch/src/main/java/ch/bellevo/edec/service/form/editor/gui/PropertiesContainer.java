/*
 * Shows the editor panel of the element the model reports as selected, and registers itself on
 * that model when constructed. It ignores additions and removals.
 */
package ch.bellevo.edec.service.form.editor.gui;

import ch.bellevo.edec.service.form.editor.gui.controls.IElement;
import ch.bellevo.edec.service.form.editor.model.EditorModel;
import ch.bellevo.edec.service.form.editor.model.IEditorModelListener;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JPanel;

public class PropertiesContainer extends JPanel implements IEditorModelListener {

  public PropertiesContainer(EditorModel model) {
    model.add(this);
    setLayout(new BorderLayout());
    setMinimumSize(new Dimension(200, 0));
    setPreferredSize(new Dimension(400, 0));
  }

  public void selected(IElement element) {
    removeAll();
    // A null selection leaves the panel empty.
    if (element != null) {
      final JPanel editor = element.getEditor();
      add(editor);
      // Focuses the editor's second child, so the editor must have at least two components.
      editor.getComponent(1).requestFocusInWindow();
    }
    // Validating and repainting is needed because children were swapped after the panel was shown.
    validate();
    doLayout();
    repaint();
  }

  public void added(IElement element) {

  }

  public void removed(IElement element) {

  }

}
