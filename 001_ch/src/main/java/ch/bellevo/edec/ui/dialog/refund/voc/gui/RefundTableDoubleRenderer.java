package ch.bellevo.edec.ui.dialog.refund.voc.gui;

import ch.bellevo.edec.util.NumberUtil;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the Double cells of the refund table (weights and VOC quantity) right-aligned with three
 * decimals, as the refund report prints them; a null value shows empty.
 */
public class RefundTableDoubleRenderer extends DefaultTableCellRenderer {

    public RefundTableDoubleRenderer() {
        setHorizontalAlignment(SwingConstants.RIGHT);
    }

    @Override
    protected void setValue(Object value) {
        setText(NumberUtil.format(3, (Double) value));
    }

}
