package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * Assertions:
 * <ul>
 * <li>The item list must contain at least one item</li>
 * </ul>
 *
 */
public class E002c extends RuleBase {

	@Override
	public void doValidate() {
		// This is checked once per sending, so an empty list gives exactly one error.
		if (getItemList().isEmpty()) {
			addError("emptyItemsList", getItemList(), Services.getText(937));
		}
	}
}
