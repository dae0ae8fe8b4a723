/*
 * Sets up the master-data dialog for goods items and reuses the sending item-list GoodsItemPm and
 * GoodsItemPanel as its detail view. It passes false where the generic term dialog passes true,
 * and it builds a GoodsItemTablePm over the stored goods item list.
 */
package ch.bellevo.edec.ui.dialog.masterdata.goodsitem;

import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.masterdata.DialogBase;
import ch.bellevo.edec.ui.gui.sending.itemlist.GoodsItemPanel;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.ui.pm.sending.itemlist.GoodsItemPm;

public class GoodsItemDialog extends DialogBase<GoodsItems, GoodsItem> {

    public GoodsItemDialog() {
        super(Services.getText(4305), GoodsItemPm.class, GoodsItemPanel.class, DataType.GoodsItem, false);
    }

    @Override
    public TablePm<GoodsItem> createTablePm(GoodsItems data) {
        return new GoodsItemTablePm(data.getGoodsItems());
    }

}
