/*
 * Reports each goods item that has neither a short nor a long description.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;

/**
 * Assertions:
 * <ul>
 * <li>A goods description (short or long) must be present.</li>
 * </ul>
 */
public class GoodsItemDescription extends GoodsItemRuleBase {

	@Override
	protected void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data) {
		if (data.getDescriptionShort().isInitialized()) return;
		if (data.getDescriptionLong().isInitialized()) return;
		// Reached only when both fields are unset, so each item gets at most one error, attached
		// to the short description.
		addError("emptyGoodsDescription", data.getDescriptionShort(), Services.getText(947));
	}

}
