package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * Assertions:
 * <ul>
 * <li>The correction reason must be present if the correction code is 0 or 2</li>
 * <li>The correction reason must not be present if the correction code is 1</li>
 * </ul>
 *
 */
public class E003 extends RuleBase {

	@Override
	public void doValidate() {
		// Codes 0 and 2 require a reason and code 1 forbids one. Any other code leaves the reason
		// unchecked.
		if (in(getCorrectionCode(),"0","2") && !getCorrectionReason().isInitialized()) {
			addError("E003_1",getCorrectionReason(),Services.getText(938));
		}
		if (in(getCorrectionCode(),"1") && getCorrectionReason().isInitialized()) {
			addError("E003_2",getCorrectionReason(),Services.getText(939));
		}
	}


	/**
	 * These are shortcuts to the two goods declaration fields this rule compares.
	 */
	private SelectionNode getCorrectionCode() {
		return getGoodsDeclaration().getCorrectionCode();
	}
	
	private SelectionNode getCorrectionReason() {
		return getGoodsDeclaration().getCorrectionReason();
	}
}
