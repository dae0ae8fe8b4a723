/*
 * Rejects a trader declaration number that contains / : " ? * | or a backslash, and appends those
 * characters to the message.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

import java.util.regex.Pattern;

/**
 *  Makes sure that the trader declaration number contains none of the
 *  characters / : " ? * | \ 
 */
public class TraderDeclarationNumberFormat extends RuleBase {

	/**
	 * The character class is negated and matches() must cover the whole value, so an empty value
	 * passes, while A/1 fails because of its slash.
	 */
	private Pattern pattern = Pattern.compile("[^/:\\\"\\?\\*\\|\\\\]*");
	
	@Override
	protected void doValidate() {
		StringNode tdn = getGoodsDeclaration().getTraderDeclarationNumber();
		if (!pattern.matcher(tdn.getValue()).matches()) {
			addError(tdn, Services.getText(951) + " /:\"?*|\\");
		}
	}
}
