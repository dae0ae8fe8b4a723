/*
 * Holds a fixed, ordered list of rules built once per instance and runs every one of them against
 * a sending. All errors are collected into one fresh ErrorList per call. The correction-code rule
 * is added in front only when the check is for sending.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.validate.ErrorList;
import ch.bellevo.edec.service.validate.RuleBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs all validation rules. 
 */
public class Validator
{
	private List<RuleBase> rules = new ArrayList<>();
	
	public Validator() {
		// Insertion order is the order the rules run and append errors, starting with the
		// traversals over the whole model.
		rules.add(new MandatoryFields());
		rules.add(new ListSizeCheck());
		rules.add(new CheckDates());
		rules.add(new NumbersAreNonNegative());
		rules.add(new ValuesAreInDomain());
		rules.add(new GoodsItemDescription());
		rules.add(new ContainersNotEmpty());
		rules.add(new TraderDeclarationNumberFormat());
		rules.add(new BeipackPerItem());
		rules.add(new Eur1HasAtLeastOnePosition());
		rules.add(new VOCQuantity());
		rules.add(new StatValueBiggerThanOneFranc());
		rules.add(new VatConsignorIsValid());
		rules.add(new PermitDetail());
		
		rules.add(new E001());
		rules.add(new E002c());
		rules.add(new E003());
		rules.add(new E004());
		rules.add(new E134());
		rules.add(new E138());
		rules.add(new RepairMigrationValidation());
		rules.add(new NoHypNoDot());
	}

	public ErrorList computeErrors(Sending sending, boolean forSending) 
	{
		ErrorList result = new ErrorList();
		// A new CorrectionCode instance is created per call and runs before the fixed rules, so
		// its error comes first.
		if (forSending) new CorrectionCode().validate(sending, result);
		for (RuleBase rule: rules) {
			rule.validate(sending, result);
		}
		return result;
	}

}
