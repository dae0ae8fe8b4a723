package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.ProducedDocument;
import ch.bellevo.edec.service.Services;

/**
 * Assertions:
 * <ul>
 * <li>Error: E001</li>
 * <li>A produced document of type 865, 954, 862 or 3 (on item level) must have an issue date.</li>
 * </ul>
 *
 */
public class E001 extends GoodsItemRuleBase {

	@Override
	protected void doValidate(GoodsItem itemBefore, GoodsItem item, GoodsData data) {
		for (ProducedDocument doc: item.getProducedDocuments()) {
			if (!in(doc.getDocumentType(),"865","954","862","3")) continue;
			if (doc.getIssueDate().isInitialized()) continue;
			// The error is reported twice, once on the document and once on the item's document
			// list, so both nodes carry it.
			addError(doc, Services.getText(936));
			addError(item.getProducedDocuments(),Services.getText(936));
		}	
	}
}
