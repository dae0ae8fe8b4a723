/*
 * Rejects a consignor TIN that is exactly a single dot or a single hyphen; a value that merely
 * contains those characters, such as 1.2, passes.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * A "-" or "." is NOT allowed as the consignor's TIN.
 */
public class NoHypNoDot extends RuleBase {

	@Override
	public void doValidate() {
		StringNode node = getSending().getGoodsDeclaration().getConsignor().getTin();
		if(node.getValue().equals(".") || node.getValue().equals("-")){
			addError(node,  Services.getText(610));	
		}
	}
}
