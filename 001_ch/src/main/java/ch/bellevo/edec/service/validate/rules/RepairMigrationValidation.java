/*
 * For goods items whose customs clearance type is 3, rejects a repair value of 0 and requires a
 * repair reason and a direction. Every error here uses the same message text.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;

/**
 * In case of migration repair, repair 0 is not allowed (Validation)
 * */

public class RepairMigrationValidation extends GoodsItemRuleBase {

	@Override
	protected void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data) {
		// Uses the GoodsData overload below, which decides the case from the clearance type alone.
		if(!isAusbesserung(data)) return;
		if(item.getRepairAndRefinement().getRepair().asInt()==0) {
			addError(item.getRepairAndRefinement().getRepair(),  Services.getText(944)); 
		}
		
		checkIsInitialized(item.getRepairAndRefinement().getRepairReason());
		checkIsInitialized(item.getRepairAndRefinement().getDirection());
	}

	private void checkIsInitialized(IPrimitive node) {
		if (!node.isInitialized()) {
			addError(node,Services.getText(944));
		}
	}

	/**
	 * Customs clearance type 3 marks a repair.
	 */
	protected boolean isAusbesserung(GoodsData data) {
		// For example, clearance type 3 enters the checks, while 1 or 2 skips the whole item.
		return data.getCustomsClearanceType().asInt()==3;
	}

	
}
