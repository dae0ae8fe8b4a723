/*
 * Shows a form label on the editor canvas as a shaded Swing label carrying the description's label
 * text in its configured font. A listener added in the constructor re-runs setState on every
 * description change. createComponent must run before that, because setState writes into the label
 * it creates. Geometry is read from the description each time it is asked for, and setX and setY
 * store dragged pixel positions back into it.
 */
package ch.bellevo.edec.service.form.editor.gui.label;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.form.FormConst;
import ch.bellevo.edec.service.form.desc.FormPageDesc;
import ch.bellevo.edec.service.form.desc.LabelDesc;
import ch.bellevo.edec.service.form.editor.gui.controls.Element;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class LabelControl extends Element {

    private final LabelDesc desc;

    private JLabel result;

    /**
     * The line colour has alpha 0, so an unfocused label shows no outline. It still keeps the same
     * 1-pixel inset as the red focus border.
     */
    private static final Border border = new LineBorder(new Color(100, 100, 100, 0));

    public LabelControl(LabelDesc desc) {
        this.desc = desc;
        desc.addChangeListener(new IChangeListener() {
            @Override public void changed(INode source, IChangeInfo info) {
                setState();
            }
        });
    }

    @Override
    public JComponent createComponent() {
        result = new JLabel();
        setState();
        result.setOpaque(true);
        result.setBackground(new Color(100, 100, 100, 50));
        result.setBorder(border);
        return result;
    }

    private void setState() {
        result.setText(desc.getLabelText());
        result.setFont(unitConverter.getFont(desc.getFontValue()));
        setSize(result);
    }

    @Override
    public JPanel getEditor() {
        return new LabelEditor(desc);
    }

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
        // Height is a line count: the stored height times (font size + 5). For example, 2 lines in
        // a 12-point font give 2 * 17 = 34 pixels.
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
        // Only the model changes here: the description leaves the page's label list, and the Swing
        // label is not touched.
        formPageDesc.getLabels().remove(desc);
    }

    // converts pixels back to model units
    @Override
    public void setX(int px) {
        desc.getX().setValue(px / FormConst.F);
    }

    @Override
    public void setY(int py) {
        desc.getY().setValue(py / FormConst.F);
    }

}
