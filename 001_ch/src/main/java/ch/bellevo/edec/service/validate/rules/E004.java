package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * Assertions:
 * <ul>
 * <li>If transportation mode (means of transport field of goods declaration) is 2,5,7 
 * NO transportation country is necessary otherwise it is mandatory</li>
 * </ul>
 *  */

public class E004 extends RuleBase {

	@Override
	protected void doValidate() {
		SelectionNode mode = getSending().getGoodsDeclaration().getTransportMeans().getTransportMode();
		// Without a transport mode, this rule requires no country.
		if (!mode.isInitialized()) return;
		int modeKey = mode.getValue().getKeyAsInt();
		// Every mode other than 2, 5 and 7 requires a country, and the message includes the mode's
		// description.
		if ((modeKey != 2 && modeKey != 5 && modeKey != 7)) {
			SelectionNode country = getSending().getGoodsDeclaration().getTransportMeans().getTransportationCountry();
			if(country.isInitialized()) return;
			addError(country,Services.format(940, new String[]{mode.getValue().getDesc()}));	
		}
	}
	
}
