/*
 * Holds the Eur1 form's nodes: a mandatory number, mandatory countries, a mandatory place and
 * date, and cumulation settings. isEurMEDSelected reports whether the eur1OrMed selector holds 1,
 * and each getter returns the node itself.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class Eur1 extends FormBase {
	
	private StringNode variantId;

	@Override
	public StringNode getVariantId() {
		return variantId;
	}

	/**
	 * Integral mode with a declared default of 0.
	 */
	@defaultValue("0")
	private IntegralNode consigneeAddressMode;

	/**
	 * Mandatory, with a limit of 30 characters.
	 */
	@maxlen(30)
	@mandatory
	private StringNode eur1Number;
	
	private StringNode consignee;


	private StringNode transportDetails;	
	
	
	/**
	 * The origin and destination countries are both mandatory but declare no length limit.
	 */
	@mandatory
	private StringNode countryOfOrigin;


	@mandatory
	private StringNode countryOfDestination;


	private StringNode remarks;

	private StringNode declarationByTheExporter;


	
	/**
	 * Mandatory place of up to 50 characters; the date below is mandatory and defaults to "now".
	 */
	@mandatory
	@maxlen(50)
	private StringNode place;

	@defaultValue("now")
	@mandatory
	private DateNode date;
	
	private StringNode explanation;	
	
	private StringNode confirmation;


	@Deprecated
	private BooleanNode showOrigin;
	
	
	/**
	 * Mandatory selector with a default of 0, read by isEurMEDSelected.
	 */
	@defaultValue("0")
	@mandatory
	private IntegralNode eur1OrMed;
	
	/**
	 * Mandatory, with a default of 1; cumulationCountry below allows up to 50 characters.
	 */
	@defaultValue("1")
	@mandatory
	private IntegralNode cumulationApplied;

	@maxlen(50)
	private StringNode cumulationCountry;

	private BooleanNode descriptionInEnglishFront;


	public BooleanNode getDescriptionInEnglishFront() {
		return descriptionInEnglishFront;
	}




	public StringNode getTransportDetails() {
		return transportDetails;
	}




	public StringNode getConsignee() {
		return consignee;
	}



	public StringNode getCountryOfOrigin() {
		return countryOfOrigin;
	}




	public StringNode getCountryOfDestination() {
		return countryOfDestination;
	}




	public StringNode getRemarks() {
		return remarks;
	}




	public StringNode getDeclarationByTheExporter() {
		return declarationByTheExporter;
	}




	public StringNode getPlace() {
		return place;
	}




	public DateNode getDate() {
		return date;
	}




	public StringNode getExplanation() {
		return explanation;
	}




	public StringNode getConfirmation() {
		return confirmation;
	}


	public StringNode getEur1Number() {
		return eur1Number;
	}




	public BooleanNode getShowOrigin() {
		return showOrigin;
	}




	public IntegralNode getEur1OrMed() {
		return eur1OrMed;
	}




	public IntegralNode getCumulationApplied() {
		return cumulationApplied;
	}




	public StringNode getCumulationCountry() {
		return cumulationCountry;
	}


	public IntegralNode getConsigneeAddressMode() {
		return consigneeAddressMode;
	}
	
	/**
	 * Compares the selector's int value with 1. A value of 1 gives true, while the declared
	 * default of 0 or any other value gives false.
	 */
	public boolean isEurMEDSelected() {
		return getEur1OrMed().getIntValue() == 1;
	}
	
}
