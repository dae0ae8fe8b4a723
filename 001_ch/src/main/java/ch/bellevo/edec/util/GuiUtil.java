package ch.bellevo.edec.util;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * Utilities for dealing with gui-classes
 */
public class GuiUtil {

    /**
     * Load an image from a given stream and return it as an image compatible with the given graphics configuration
     * @param graphicsConfiguration the configuration to create the compatible image for
     * @param inputStream the stream to load the image from
     * @return the loaded image
     */
    public static BufferedImage loadImage(GraphicsConfiguration graphicsConfiguration, InputStream inputStream) {
        try {
            BufferedImage raw = ImageIO.read(inputStream);
            if (raw == null) {
                throw new IOException("No image reader recognizes the stream format");
            }
            // The pixels are copied into an image matching the device's format. IOException is
            // turned into a Check failure.
            BufferedImage result = graphicsConfiguration.createCompatibleImage(raw.getWidth(), raw.getHeight());
            Graphics graphics = result.getGraphics();
            graphics.drawImage(raw, 0, 0, null);
            graphics.dispose();
            return result;
        } catch (IOException e) {
            throw Check.fail(e);
        }
    }

    /**
     * Enables / disables all controls in the given container, recursively calling itself for all
     * subcontainers
     * @param container the container to set the state for
     * @param enable If true enable controls, false disable them
     */
    public static void setEnabled(Container container, boolean enable) {
        // Only the children are changed, not the container itself. The method recurses into every
        // child that is a Container, so Swing components are walked too.
        for (int i =0; i < container.getComponentCount(); i++) {
            Component current = container.getComponent(i);
            current.setEnabled(enable);
            if (current instanceof Container) {
                setEnabled((Container)current, enable);
            }
        }
    }

    /**
     * Returns the window ancestor of an AWT_Event, otherwise null
     * @param e the awt event to determine the window ancestor
     * @return window ancestor, otherwise null
     */
    public static Window getWindowAncestor(AWTEvent e) {
        // Throws when the source is null or not a Component. Returns null when neither the source
        // nor a popup invoker has a window.
        if (e.getSource()==null || !(e.getSource() instanceof Component)) {
            throw new IllegalArgumentException("Source is null or not of type Component");
        }
        Component source = (Component)e.getSource();
        Window windowAncestor = SwingUtilities.getWindowAncestor(source);
        if (windowAncestor==null) {
            /* this is a call for a menu item, where we retrieve the parent window of the popup,
             * since for that case the item we just clicked will not have a window ancestor
             */
            if (source instanceof JMenuItem) {
                Container parent = source.getParent();
                if (parent instanceof JPopupMenu) {
                    return SwingUtilities.getWindowAncestor(((JPopupMenu)parent).getInvoker());
                }
            }
        }
        return windowAncestor;
    }

    /**
     * Closes the dialog the source of the event belongs to
     */
    public static void closeDialog(ActionEvent e) {
        closeDialog(getWindowAncestor(e));
    }

    public static void closeDialog(Window dialog) {
        // Dispatching WINDOW_CLOSING runs the window's close listeners and default close
        // operation, as the close button would.
        dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Adds an action which is brought to the rootpane when user presses escape key
     * @param rootPane Rootpane to add escape capability to
     * @param escapeAction Action to be performed when user presses the escape key
     */
    public static void addEscapeAction(JRootPane rootPane, Action escapeAction) {
        KeyStroke stroke = KeyStroke.getKeyStroke("ESCAPE");
        // WHEN_IN_FOCUSED_WINDOW fires whichever component in the window has focus. A second call
        // replaces the earlier escape action.
        InputMap inputMap = rootPane.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        inputMap.put(stroke, "ESCAPE");
        rootPane.getActionMap().put("ESCAPE", escapeAction);
    }


    /**
     * Adds an action which closes the window when pressing escape key
     * @param rootPane Rootpane to add escape capability to
     */
    public static void addEscapeAction(JRootPane rootPane) {
        addEscapeAction(rootPane, new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                // Disposes directly, so no WINDOW_CLOSING listeners run.
                GuiUtil.getWindowAncestor(e).dispose();
            }
        });
    }
}
