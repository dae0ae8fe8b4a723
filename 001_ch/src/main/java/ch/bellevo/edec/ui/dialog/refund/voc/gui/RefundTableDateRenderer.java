package ch.bellevo.edec.ui.dialog.refund.voc.gui;

import ch.bellevo.edec.util.DateUtil;

import java.util.Date;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows the Date cells of the refund table as dd.MM.yyyy; a null date shows empty.
 */
public class RefundTableDateRenderer extends DefaultTableCellRenderer {

    @Override
    protected void setValue(Object value) {
        setText(DateUtil.formatDate((Date) value));
    }

}
