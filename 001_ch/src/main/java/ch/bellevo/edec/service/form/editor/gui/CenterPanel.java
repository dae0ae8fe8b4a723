/*
 * Draws one form page: the model's background image scaled to FormConst.WIDTH x HEIGHT, with each
 * element's component placed on top by absolute position. The panel listens to the model, adding
 * or removing components as elements come and go, and redraws on any change to the page
 * description. Pressing an element selects it and starts a DragControl, dragging moves it, and
 * releasing ends the drag. Scrolling uses fixed 50-pixel steps over the panel's fixed preferred
 * size.
 */
package ch.bellevo.edec.service.form.editor.gui;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.form.FormConst;
import ch.bellevo.edec.service.form.editor.gui.controls.IElement;
import ch.bellevo.edec.service.form.editor.model.EditorModel;
import ch.bellevo.edec.service.form.editor.model.IEditorModelListener;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.GuiUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.Scrollable;

public class CenterPanel extends JPanel implements Scrollable {

  /**
   * Loaded lazily on the first paint and then kept; a new CenterPanel is built for each model, so
   * it is never reloaded.
   */
  private BufferedImage image;
  private final EditorModel model;
  /**
   * Holds a value only between a mouse press and the matching release on an element.
   */
  private DragControl dragControl;

  public CenterPanel(EditorModel model) {
    this.model = model;
    // With no layout manager, each element's component keeps the bounds it is given, and the panel
    // never arranges them.
    setLayout(null);
    setOpaque(true);
    setBackground(Color.WHITE);

    // A fixed preferred size lets the enclosing scroll pane show scrollbars when the viewport is
    // smaller than the form.
    setPreferredSize(new Dimension(FormConst.WIDTH, FormConst.HEIGHT));
    addAllElements();
    addListener();
  }

  private void addAllElements() {
    for (final IElement element : model.getElements()) {
      addToForm(element);
    }
  }

  private void addListener() {
    model.getDesc().addChangeListener(new IChangeListener() {

      @Override
      public void changed(INode source, IChangeInfo info) {
        CenterPanel.this.revalidate();
        CenterPanel.this.repaint();
      }

    });

    model.add(new IEditorModelListener() {

      @Override
      public void selected(IElement element) {
      }

      @Override
      public void removed(IElement element) {
        removeFromForm(element);
      }

      @Override
      public void added(IElement element) {
        // The new element is selected at once, so any selection listeners can show its editor.
        addToForm(element);
        model.triggerSelectionChanged(element);
      }
    });

  }

  private void removeFromForm(IElement element) {
    remove(element.getComponent());
    repaint();
  }

  private void addToForm(final IElement element) {

    final JComponent component = element.getComponent();

    add(component);
    component.addMouseListener(new MouseAdapter() {

      @Override
      public void mousePressed(MouseEvent e) {
        // Selection happens first, then the drag records the element position and the press event
        // as its origin.
        model.triggerSelectionChanged(element);

        dragControl = new DragControl(component, element, e);
      }

      @Override
      public void mouseReleased(MouseEvent e) {
        // Repaints the whole panel so the area the component left is redrawn.
        dragControl.finish();
        dragControl = null;
        repaint();
      }

    });

    component.addMouseMotionListener(new MouseMotionListener() {

      @Override
      public void mouseMoved(MouseEvent e) {
      }

      @Override
      public void mouseDragged(MouseEvent e) {
        dragControl.drag(e);
        repaint();
      }

    });

  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_INTERPOLATION,
        RenderingHints.VALUE_INTERPOLATION_BILINEAR);

    initImage();
    if (model.hasImage()) {
      // The image is stretched to the form size whatever its pixel size, and the bilinear hint
      // above smooths that scaling.
      g.drawImage(image, 0, 0, FormConst.WIDTH, FormConst.HEIGHT, null);
    }
  }

  private void initImage() {
    if (!model.hasImage()) {
      return;
    }
    if (image != null) {
      return;
    }
    try {
      image = GuiUtil.loadImage(getGraphicsConfiguration(), model.getImage());
    } catch (Exception e) {
      // A load failure is turned into an unchecked exception and thrown out of painting.
      throw Check.fail(e);
    }
  }

  // Scrollable

  public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
    // The unit and block increments are both 50 pixels, in either direction.
    return 50;
  }

  public Dimension getPreferredScrollableViewportSize() {
    // A zero preferred viewport size leaves the viewport's size to the enclosing layout.
    return new Dimension(0, 0);
  }

  public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
    return 50;
  }

  public boolean getScrollableTracksViewportWidth() {
    // Neither dimension tracks the viewport, so the panel keeps its preferred size and scrolls
    // instead of stretching.
    return false;
  }

  public boolean getScrollableTracksViewportHeight() {
    return false;
  }

}
