/*
 * Builds a tab with one titled panel holding a table of GoodsItemDetail rows plus an InfoIcon.
 * setModel binds the table to the detail list supplied by a GoodsItemDetailPm. The table exists
 * only after the constructor has called createBlock1.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItemDetail;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.itemlist.GoodsItemDetailPm;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class GoodsItemDetailTab extends DefaultPanel {

    private Table<GoodsItemDetail>      table;

    public GoodsItemDetailTab () {
        setLayout(new MigLayout("fill", "[fill, grow]", "[]"));
        add(createBlock1(), "grow");
    }

    public void setModel (GoodsItemDetailPm pm) {
        // Must follow construction, since the table is created in createBlock1. A null pm throws
        // here.
        table.setModel(pm.getGoodsItemDetails());
    }

    private JPanel createBlock1() {

        final JPanel result = new JPanel();
        result.setOpaque(false);
        // Columns: table at 60% and filling, a fixed 30px icon column, and an empty 40% column.
        result.setLayout(new MigLayout("fill", "[left, fill, 60%][left, 30px!][40%]", ""));
        result.setBorder(new TitledBorder(getText(1269)));
        // The table is configured by GoodsItemDetail.tableConfig and takes the constructor's first
        // argument as given.
        result.add(table = new Table<>(72, GoodsItemDetail.tableConfig), "grow");
        result.add(new InfoIcon(578, true));
        return result;
    }
}
