package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;

/**
 * Assertions:
 * <ul>
 * <li>For repair items, the item must not be a commercial good,
 * and repair reason and direction must carry a value.</li>
 * </ul>
 *
 */
public class E138 extends GoodsItemRuleBase {

	@Override
	protected void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data) {
		// Only repair items are checked. They must not be commercial goods and need a repair
		// reason and a direction.
		if (!isAusbesserung(item)) return; 
		if (isHandelsware(data)) {
			addError(data.getCommercialGood(),Services.getText(956));
		}
		checkIsInitialized(item.getRepairAndRefinement().getRepairReason());
		checkIsInitialized(item.getRepairAndRefinement().getDirection());
	}
	
	/**
	 * Each empty field is reported separately, with the same text that RepairMigrationValidation
	 * uses.
	 */
	private void checkIsInitialized(IPrimitive node) {
		if (!node.isInitialized()) {
			addError(node,Services.getText(944));
		}
	}
}
