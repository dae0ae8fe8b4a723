package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * Assertions:
 * <ul>
 * <li>In case a EUR1 form is present, the item list must contain at least one EUR1 position.</li>
 * </ul>
 *
 */
public class Eur1HasAtLeastOnePosition extends RuleBase {

	@Override
	protected void doValidate() {
		if (!getForms().getEur1().isEnabled()) return;
		// With no items there is no position to mark, and E002c reports the empty list instead.
		if (getGoodsItems().isEmpty()) return;
		if (itemInEur1()) return;
		// The error is attached to the first item's EUR1 flag, since no single item is at fault.
		addError(getGoodsItems().get(0).getGoodsData().getInEur(), Services.getText(945));
	}

	private boolean itemInEur1() {
		for (GoodsItem current: getGoodsItems()) {
			if (current.getGoodsData().getInEur().getValue()) return true;
		}
		return false;
	}

}
