/*
 * Builds the sensible-goods tab: a titled table with an info icon, in the same layout as the
 * notifications tab. setModel binds the table to the SensibleGoodsPm's list.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.SensibleGoods;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;
import ch.bellevo.edec.ui.gui.control.table.Table;
import ch.bellevo.edec.ui.pm.sending.itemlist.SensibleGoodsPm;

import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import net.miginfocom.swing.MigLayout;

public class SensibleGoodsTab extends DefaultPanel {

    private Table<SensibleGoods> table;

    public SensibleGoodsTab() {
        setLayout(new MigLayout("fill", "[fill, grow]", "[]"));
        add(createBlock1(), "grow");
    }

    public void setModel(SensibleGoodsPm pm) {
        table.setModel(pm.getSensibleGoods());
    }

    private JPanel createBlock1() {
        JPanel result = new JPanel();
        result.setOpaque(false);
        // The table goes in the 60% column and the icon in the fixed 30 px column. The 40% column
        // is left empty, so the table does not span the full width.
        result.setLayout(new MigLayout("fill", "[left, fill, 60%][left, 30px!][40%]", ""));
        result.setBorder(new TitledBorder(getText(1274)));
        result.add(table = new Table<>(72, SensibleGoods.tableConfig), "grow");
        result.add(new InfoIcon(211, true));
        return result;
    }

}
