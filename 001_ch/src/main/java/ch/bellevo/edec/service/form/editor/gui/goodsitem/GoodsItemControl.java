/*
 * Shows a goods-item field on the form editor canvas as a shaded Swing label whose text and
 * tooltip are the bound node path. The constructor's listener re-runs setState on each description
 * change, refreshing text, font and size. createComponent must run first, since setState writes
 * into the label it builds. Geometry is read from the description on each call, and setX and setY
 * write dragged positions back into it.
 */
package ch.bellevo.edec.service.form.editor.gui.goodsitem;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.service.form.FormConst;
import ch.bellevo.edec.service.form.desc.FormPageDesc;
import ch.bellevo.edec.service.form.desc.GoodsItemDesc;
import ch.bellevo.edec.service.form.editor.gui.controls.Element;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class GoodsItemControl extends Element {

    private final GoodsItemDesc desc;

    private JLabel result;

    /**
     * One border is shared by every goods-item control. Focus swaps it for a red border of the
     * same 1-pixel width, so the text does not shift.
     */
    private static final Border border = new LineBorder(Color.GRAY, 1);


    public GoodsItemControl(GoodsItemDesc desc) {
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
        result.setText(desc.getNodePath().getStringValue());
        result.setToolTipText(desc.getNodePath().getStringValue());
        result.setFont(unitConverter.getFont(desc.getFontValue()));
        setSize(result);
    }

    @Override
    public JPanel getEditor() {
        return new GoodsItemEditor(desc);
    }

    @Override
    public void setHasFocus(boolean value) {
        if (value) {
            result.setBorder(new LineBorder(Color.RED, 1));
        } else {
            result.setBorder(border);
        }
        // A label not yet added to a container has no parent, so the repaint is skipped then.
        if (result.getParent() != null) {
            result.getParent().repaint();
        }
    }

    @Override
    public int getHeight() {
        // Height counts text lines: the stored height times (font size + 5). For example, 3 lines
        // in a 10-point font give 3 * 15 = 45 pixels.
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
        formPageDesc.getGoodsItems().remove(desc);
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
