/*
 * Callback through which the item list tells its actions which goods item is selected.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist.action;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;

public interface IGoodsItemAction {

  public void selectionChanged(GoodsItem current, boolean isEmptyLine);
}
