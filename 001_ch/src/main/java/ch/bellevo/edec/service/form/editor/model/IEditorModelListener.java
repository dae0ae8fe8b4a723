/*
 * Callbacks that EditorModel fires when the selection changes and when an element is added or
 * removed.
 */
package ch.bellevo.edec.service.form.editor.model;

import ch.bellevo.edec.service.form.editor.gui.controls.IElement;

public interface IEditorModelListener {
    void selected(IElement element);
    void added(IElement element);
    void removed(IElement element);
}
