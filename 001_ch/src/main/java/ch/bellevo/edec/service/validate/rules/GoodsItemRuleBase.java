/*
 * Base for per-item rules: it walks the goods item list in order and hands each item, its goods
 * data and the item before it to the subclass hook.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.validate.RuleBase;

public abstract class GoodsItemRuleBase extends RuleBase {

	@Override
	protected final void doValidate() {
		validateItemList(getGoodsItems());
	}

	private void validateItemList(ListNode<GoodsItem> itemList) {
		// Stays null for the first item, so hooks must handle a missing predecessor.
		GoodsItem last = null;
		for (GoodsItem current: itemList) {
			doValidate(last, current, current.getGoodsData());
			last = current;
		}
	}

	protected abstract void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data);

}
