package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * Assertions:
 * <ul>
 * <li>When generating final AL, the correction code must not have the value 1.</li>
 * </ul>
 *
 */
public class CorrectionCode extends RuleBase {

	@Override
	public void doValidate() {
		// This rule applies only in the complete AL state, and Validator runs it only when
		// validating for sending.
		if (getState().getAlState() != ALState.complete) return;
		if (getGoodsDeclaration().getCorrectionCode().getValue().getKeyAsInt()==1) {
			addError("correctionCode", getGoodsDeclaration().getCorrectionCode(), Services.getText(935));
		}
	}

}
