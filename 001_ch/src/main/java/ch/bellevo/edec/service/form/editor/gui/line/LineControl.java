/*
 * Puts a form line on the editor canvas as a LinePanel. Its bounds are the line's box widened by
 * LinePanel.GAP on every side, leaving room around the stroke. The constructor's listener re-runs
 * setState after each description change, which recolours and re-bounds the panel; createComponent
 * must have created the panel first. Dragging reports the widened panel's corner, which setX and
 * setY shift back by the gap before storing.
 */
package ch.bellevo.edec.service.form.editor.gui.line;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.form.FormConst;
import ch.bellevo.edec.service.form.desc.FormPageDesc;
import ch.bellevo.edec.service.form.desc.LineDesc;
import ch.bellevo.edec.service.form.editor.gui.controls.Element;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

public class LineControl extends Element {

    private final LineDesc desc;

    private LinePanel result;

    public LineControl(LineDesc desc) {
        this.desc = desc;
        desc.addChangeListener(new IChangeListener() {
            @Override public void changed(INode source, IChangeInfo info) {
                setState();
            }
        });
    }

    @Override
    public JComponent createComponent() {
        result = new LinePanel(desc);
        setState();
        result.setBorder(new EmptyBorder(0, 0, 0, 0));
        return result;
    }

    private void setState() {
        result.setBackground(desc.getColorValue());
        // Example: x 100, width 200 and height 0 pixels become bounds x 95, width 210, height 10.
        // LinePanel then draws from (5,5) to (205,5), which is canvas x 100 to 300.
        result.setBounds(getX() - LinePanel.GAP, getY() - LinePanel.GAP, getWidth() + 2 * LinePanel.GAP, getHeight() + 2 * LinePanel.GAP);
    }

    @Override
    public JPanel getEditor() {
        return new LineEditor(desc);
    }

    @Override
    public void setHasFocus(boolean value) {
        result.setHasFocus(value);
        result.repaint();
    }

    @Override
    public int getHeight() {
        return scale(desc.getHeight());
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
        formPageDesc.getLines().remove(desc);
    }

    // converts pixels back to model units, compensating the panel's gap
    @Override
    public void setX(int px) {
        desc.getX().setValue((px + LinePanel.GAP) / FormConst.F);
    }

    @Override
    public void setY(int py) {
        desc.getY().setValue((py + LinePanel.GAP) / FormConst.F);
    }

}
