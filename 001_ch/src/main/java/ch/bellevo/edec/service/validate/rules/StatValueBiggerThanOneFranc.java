package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;

/**
 * Assertions:
 * <ul>
 * <li>If an item has a statistical value, the value needs to be bigger or equal to one but it needs to be positive</li>
 * </ul>
 *
 */
public class StatValueBiggerThanOneFranc extends GoodsItemRuleBase {

	@Override
	protected void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data) {
		if (!data.getStatisticalValueChf().isInitialized()) return;
		// The CHF amount is compared, but the error is attached to the statistical value field.
		// For example, 0.99 fails and 1.0 passes.
		if (data.getStatisticalValueChf().getValue()<1.0) {
			addError(data.getStatisticalValue(), Services.getText(640));
		}
	}

}
