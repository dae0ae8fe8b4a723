/*
 * Reports an error on the consignor's VAT number only when it is set, fails the UID check and is
 * longer than 12 characters.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;
import ch.bellevo.edec.util.UidUtil;

public class VatConsignorIsValid extends RuleBase {

	@Override
	protected void doValidate() {
		StringNode vat = getSending().getGoodsDeclaration().getConsignor().getVatNumber();
		if (vat.isInitialized() == false) {
			return;
		}
		if (UidUtil.isValidUid(vat.getValue())) {
			return;
		}
		// An invalid 13-character value is reported with text 4165, while an invalid 12-character
		// one passes.
		if (vat.getValue().length() <= 12) {
			// not more than 12 chars => not MWST number
			return;
		}
		addError(vat, Services.format(4165));
	}

}
