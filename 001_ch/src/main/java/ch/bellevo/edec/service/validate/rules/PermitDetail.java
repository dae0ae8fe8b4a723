/*
 * For each goods item, checks that each permit's two detail key/value pairs are filled together.
 * It also checks that a VOC quantity comes with a refund type.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Permit;
import ch.bellevo.edec.service.Services;

/**
 * Assertions:
 * <ul>
 * <li>Consistency of permit detail key x and value x (x=1;2)</li>
 * </ul>
 *
 */
public class PermitDetail extends GoodsItemRuleBase {

	@Override
	protected void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data) {
		for (Permit permit: item.getPermits().getPermitList()) {
			validate(permit.getPermitDetailKey(), permit.getPermitDetailValue());
			validate(permit.getPermitDetailKey2(), permit.getPermitDetailValue2());
		}
		if (data.getVOCQuantity().isInitialized() && !data.getRefundType().isInitialized()) {
			// Both fields get the same message, so the error shows next to each of them.
			addError(data.getVOCQuantity(),Services.getText(954));
			addError(data.getRefundType(),Services.getText(954));
		}
	}

	private void validate(SelectionNode key, StringNode value) {
		// A pair with both halves empty is accepted. If only one half is set, only the empty half
		// gets the error; for example, a key with no value flags just the value.
		if (!key.isInitialized() && !value.isInitialized()) return;
		if (!key.isInitialized()) {addError(key,Services.getText(1311));}
		if (!value.isInitialized()) {addError(value,Services.getText(1311));}
	}
	
}
