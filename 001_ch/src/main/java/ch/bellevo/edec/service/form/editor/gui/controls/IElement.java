/*
 * Contract for a positioned form element: its Swing component and editor panel, focus marking,
 * removal from a page, and integer bounds with settable x and y.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.service.form.desc.FormPageDesc;

import javax.swing.JComponent;
import javax.swing.JPanel;

public interface IElement {

    JPanel getEditor();

    JComponent getComponent();

    void setHasFocus(boolean hasFocus);

    void remove(FormPageDesc page);

    int getX();

    int getY();

    int getWidth();

    int getHeight();

    void setX(int x);

    void setY(int y);

}
