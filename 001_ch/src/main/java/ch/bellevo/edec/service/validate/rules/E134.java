package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;

/**
 * Assertions:
 * <ul>
 * <li>For refinement items, a non-repair item must be a commercial good,
 * and repair reason, direction, refinement type, process type and billing type
 * must carry a value.</li>
 * </ul>
 *
 */
public class E134 extends GoodsItemRuleBase {

	@Override
	protected void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data) {
		// Only refinement items are checked.
		if (!isVeredelung(data)) return; 
		// A refinement item that is also a repair need not be a commercial good. All five repair
		// and refinement fields are required either way.
		if (!isAusbesserung(item) && !isHandelsware(data)) {
			addError(data.getCommercialGood(),Services.getText(942));
		}
		checkIsInitialized(item.getRepairAndRefinement().getRepairReason());
		checkIsInitialized(item.getRepairAndRefinement().getDirection());
		checkIsInitialized(item.getRepairAndRefinement().getRefinementType());
		checkIsInitialized(item.getRepairAndRefinement().getProcessType());
		checkIsInitialized(item.getRepairAndRefinement().getBillingType());
	}
	
	/**
	 * Each empty field gets its own error, all with the same text.
	 */
	private void checkIsInitialized(IPrimitive node) {
		if (!node.isInitialized()) {
			addError(node,Services.getText(943));
		}
	}
}
