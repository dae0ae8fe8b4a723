/*
 * Lays out one row of filter inputs taken from the pm: from and to fields, a consignor selection,
 * and the list-sendings control.
 */
package ch.bellevo.edec.ui.dialog.refund.voc.gui;

import ch.bellevo.edec.ui.dialog.refund.voc.pm.RefundPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;

import net.miginfocom.swing.MigLayout;

public class RefundSelectionPanel extends DefaultPanel {

    public RefundSelectionPanel(RefundPm pm) {
        // There are eight columns, one per added component; the from and to fields are at least
        // 120 px wide, and the grow column holds the right-aligned label.
        setLayout(new MigLayout("", "[][120:, fill]10[][120:,fill]10[][][grow][]", ""));
        add(new Label(getText(4757)));
        add(pm.getFrom());
        add(new Label(getText(4758)));
        add(pm.getTo(), "push");

        add(new Label(getText(1150)));
        add(new SelectionField(pm.getConsignorPm()), "width 170::, height 20!");

        add(new Label(getText(2604)), "right");
        add(pm.getListSendings(), "wrap");
    }
}
