/*
 * Shows one node description in the form editor as a translucent grey label holding its node path,
 * and converts its position and size between form units and pixels. The constructor registers a
 * change listener on the description that refreshes the label through setState. setState writes to
 * the label field, which stays null until createComponent runs, so createComponent must come
 * before any change arrives. Focus changes swap the border between the shared grey one and a red
 * one. remove detaches the description from the page's node list.
 */
package ch.bellevo.edec.service.form.editor.gui.node;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.form.FormConst;
import ch.bellevo.edec.service.form.desc.FormPageDesc;
import ch.bellevo.edec.service.form.desc.NodeDesc;
import ch.bellevo.edec.service.form.editor.gui.controls.Element;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class NodeControl extends Element {

    private final NodeDesc desc;
    private JLabel result;

    /**
     * Shared unfocused border; setHasFocus restores this instance instead of building a new grey
     * border each time.
     */
    private static final Border border = new LineBorder(Color.GRAY, 1);

    public NodeControl(NodeDesc desc) {
        this.desc = desc;
        // The listener is never removed, so it lives as long as the description does and keeps
        // refreshing this control's label.
        desc.addChangeListener(new IChangeListener() {
            @Override
            public void changed(INode source, IChangeInfo info) {
                setState();
            }
        });
    }

    @Override
    public JComponent createComponent() {
        result = new JLabel();
        setState();
        result.setOpaque(true);
        // Alpha 50 of 255 makes the grey fill mostly transparent even though the label is opaque.
        result.setBackground(new Color(100, 100, 100, 50));
        result.setBorder(border);
        return result;
    }

    /**
     * Text and tooltip both show the path string, and setSize is called after the font is set so
     * the size reflects the current font.
     */
    private void setState() {
        result.setText(desc.getNodePath().getStringValue());
        result.setToolTipText(desc.getNodePath().getStringValue());
        result.setFont(unitConverter.getFont(desc.getFontValue()));
        setSize(result);
    }

    @Override
    public JPanel getEditor() {
        return new NodeEditor(desc);
    }

    /**
     * A selected control gets a new red 1px border each time; deselecting restores the shared grey
     * one. The parent is repainted only when the label already sits in a container.
     */
    @Override
    public void setHasFocus(boolean value) {
        if (value) {
            result.setBorder(new LineBorder(Color.RED, 1));
        } else {
            result.setBorder(border);
        }
        if (result.getParent() != null) {
            result.getParent().repaint();
        }
    }

    @Override
    public int getHeight() {
        // The height value counts text lines, each line being font size plus 5 pixels; for
        // example, height 2 with a 10-point font gives 2 × 15 = 30 pixels.
        return desc.getHeight().getIntValue() * (unitConverter.getFont(desc.getFontValue()).getSize() + 5);
    }

    @Override
    public int getWidth() {
        return scale(desc.getWidth());
    }

    @Override
    public int getX() {
        return scale(desc.getX());
    }

    @Override
    public int getY() {
        return scale(desc.getY());
    }

    @Override
    public void remove(FormPageDesc formPageDesc) {
        // Only the description leaves the page; removing the visible control is left to the
        // caller's listeners.
        formPageDesc.getNodes().remove(desc);
    }

    // converts the pixel position back into form units
    @Override
    public void setX(int px) {
        desc.getX().setValue(px / FormConst.F);
    }

    @Override
    public void setY(int py) {
        // Same conversion as setX, applied to the y coordinate.
        desc.getY().setValue(py / FormConst.F);
    }


}
