package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;

/**
 * Assertions:
 * <ul>
 * <li>If the VOC quantity is set the refund type must be set as well</li>
 * </ul>
 *
 */
public class VOCQuantity extends GoodsItemRuleBase {

	@Override
	protected void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data) {
		// Only a set VOC quantity with an unset refund type fails, and both fields are marked.
		if (data.getVOCQuantity().isInitialized() && !data.getRefundType().isInitialized()) {
			addError(data.getVOCQuantity(),Services.getText(954));
			addError(data.getRefundType(),Services.getText(954));
		}
	}

}
