/*
 * Shows the goods item table from the list model with a totals panel below it. Focus and first-row
 * selection requests pass straight through to the table.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.itemlist.ItemListPm;

import java.awt.BorderLayout;

public class ListPanel extends DefaultPanel {

    private Table<GoodsItem> table;

    public ListPanel(ItemListPm itemListPm) {
        setLayout(new BorderLayout());
        table = new Table<>(itemListPm.getListPm(), 500, GoodsItem.tableConfig);
        add(table, BorderLayout.CENTER);
        add(new TotalPanel(itemListPm.getTotalPm()), BorderLayout.SOUTH);
    }

    public void setFocus() {
        table.setFocus(2);
    }

    /**
     * Called by ItemListPanel after the detail panel is registered as a listener, so the initial
     * item can appear in the tabs.
     */
    public void selectFirstRow() {
        table.selectFirstRow();
    }

    public void repairFocus() {
        table.repairFocus();
    }

}
