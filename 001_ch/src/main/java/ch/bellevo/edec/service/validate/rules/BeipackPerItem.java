/*
 * Validates Beipack items against the item just before them in the goods item list. A Beipack item
 * must not carry its own quantity and must not be the first item. Its non-Beipack predecessor must
 * have a non-zero quantity and a packaging reference number.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;

public class BeipackPerItem extends GoodsItemRuleBase {

	@Override
	protected void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data) {
		if (!item.getGoodsData().isBeipack()) return;
		if (item.getGoodsData().getQuantity().isInitialized()) {
			addError(item.getGoodsData().getQuantity(),Services.getText(930));
		}
		if (itemBefore==null) {
			addError(item.getGoodsData().getPackagingType(),Services.getText(931));
			return;
		}
		// In a run of consecutive Beipack items, only the first one is checked against the
		// non-Beipack item before it; the later ones stop here.
		if (itemBefore.getGoodsData().isBeipack()) return;
		// The unset case is tested first, so getValue is only read once a quantity is present; a
		// stored 0 counts as missing too.
		if (!itemBefore.getGoodsData().getQuantity().isInitialized() || itemBefore.getGoodsData().getQuantity().getValue().longValue()==0l) {
			addError(itemBefore.getGoodsData().getQuantity(),Services.getText(932));
		}
		if (!itemBefore.getGoodsData().getPackagingReferenceNumber().isInitialized()) {
			addError(itemBefore.getGoodsData().getPackagingReferenceNumber(),Services.getText(933));
		}
	}


}
