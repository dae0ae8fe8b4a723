/*
 * Builds the permits tab: a permit-obligation selection row above a table of permits. setModel
 * binds both to the given PermitsPm.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.Permit;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.combo.SelectionField;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.itemlist.PermitsPm;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class PermitsTab extends DefaultPanel {

    private Table<Permit> table;
    private SelectionField permitObligation;

    public PermitsTab() {
        setLayout(new MigLayout("fill", "[fill, grow]", "[]"));
        add(createBlock1(), "grow");
    }

    public void setModel(PermitsPm pm) {
        table.setModel(pm.getPermits());
        permitObligation.setModel(pm.getPermitObligation());
    }

    private JPanel createBlock1() {
        JPanel result = new JPanel();
        result.setOpaque(false);
        // The first two columns size to the label and the field; the field is at least 300 px wide
        // and exactly 20 px high. The third column takes the remaining width.
        result.setLayout(new MigLayout("fill", "[][][left, grow]", "[]20[grow]"));
        result.setBorder(new TitledBorder(getText(1272)));
        result.add(new Label(getText(1251)));
        result.add(permitObligation = new SelectionField(), "width 300::, height 20!");
        result.add(new InfoIcon(198, true), "wrap");
        // "spanx 3" with "split 2" lets the table and the next info icon share one cell across all
        // three columns, so the table is not held to the label's width.
        result.add(table = new Table<>(72, Permit.tableConfig), "grow, spanx 3, split 2");
        result.add(new InfoIcon());
        return result;
    }
}
