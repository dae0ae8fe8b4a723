/*
 * Follows one drag of an element. The start position is taken from the element and the origin from
 * the press event. Each drag event sets the position to the start plus the mouse's screen offset
 * since the press. For example, an element at (100,40) pressed at screen (500,300) and dragged to
 * (530,290) moves to (130,30).
 */
package ch.bellevo.edec.service.form.editor.gui;

import ch.bellevo.edec.service.form.editor.gui.controls.IElement;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class DragControl extends JPanel {

  private final MouseEvent e;
  private double xStart;
  private double yStart;
  private double x;
  private double y;
  private final JComponent component;
  private final IElement element;

  public DragControl(JComponent component, IElement element, MouseEvent e) {
    this.component = component;
    this.element = element;
    this.e = e;
    x = element.getX();
    xStart = x;
    y = element.getY();
    yStart = y;
  }

  public void drag(MouseEvent event) {
    // Screen coordinates are used because the component moves under the mouse, which would shift
    // any coordinates measured relative to it.
    x = xStart + event.getXOnScreen() - e.getXOnScreen();
    y = yStart + event.getYOnScreen() - e.getYOnScreen();

    element.setX((int) x);
    element.setY((int) y);

    component.setLocation((int) x, (int) y);
  }

  public void finish() {
  }

}
