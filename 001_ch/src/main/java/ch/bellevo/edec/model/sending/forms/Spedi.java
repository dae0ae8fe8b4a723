/*
 * Holds the Spedi form's nodes: title and goods types, delivery and forwarding choices, insurance
 * settings, a footer with a mandatory location and date, and counts of accompanying documents.
 * Limits and defaults are declared by annotation on each field. Every getter returns the node
 * itself, so callers change the form through these nodes.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.integralSpec;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class Spedi extends FormBase {

	private StringNode variantId;

	@Override
	public StringNode getVariantId() {
		return variantId;
	}

	
	/**
	 * Both selectors are mandatory and default to 0.
	 */
	@defaultValue("0")
	@mandatory
	private IntegralNode titleType;
	
	@defaultValue("0")
	@mandatory
	private IntegralNode goodsType;
	
	
	/**
	 * At most 30 characters.
	 */
	@maxlen(30)
	private StringNode carnetATAnumber;
	
	
	
	/**
	 * Integral choice defaulting to 0, with deliveryText as free text of no declared limit.
	 */
	@defaultValue("0")
	private IntegralNode deliveryMode;


	private StringNode deliveryText;
	
	
	/**
	 * Same pattern as delivery: an integral choice defaulting to 0, plus text of up to 40
	 * characters.
	 */
	@defaultValue("0")
	private IntegralNode forwarding;
	
	@maxlen(40)
	private StringNode forwardingText;
	
	
	@maxlen(40)
	private StringNode destination;
	
	


	/**
	 * offer and note declare no limit; incotermsLocation allows up to 40 characters.
	 */
	private StringNode offer;
	private StringNode note;
	
	@maxlen(40)
	private StringNode incotermsLocation;
	/**
	 * These three integral nodes declare no default and are not mandatory, unlike insuranceRisk.
	 */
	private IntegralNode cleared;
	private IntegralNode taxed;
	private IntegralNode insurance;
	
	/**
	 * Mandatory, with a default of 2.
	 */
	@defaultValue("2")
	@mandatory
	private IntegralNode insuranceRisk;
	
	
	/**
	 * The amount is kept as text of up to 20 characters, so no numeric format is declared for it.
	 */
	@maxlen(20)
	private StringNode insuranceAmount;
	
	@maxlen(40)
	private StringNode insuranceText;
	
	@maxlen(40)
	private StringNode footerReference;
	

	/**
	 * Mandatory location of up to 40 characters; footerDate is also mandatory and defaults to
	 * "now".
	 */
	@maxlen(40)
	@mandatory
	private StringNode footerLocation;
	
	@defaultValue("now")
	@mandatory
	private DateNode footerDate;

	
	/**
	 * Document count limited to 2 digits by integralSpec, so 12 fits while 100 would need three
	 * digits. It defaults to 1; the other doc counts share the 2-digit spec but have no default.
	 */
	@defaultValue("1")
	@integralSpec(digits=2)
	private IntegralNode docAusfuhrliste;
	
	@integralSpec(digits=2)
	private IntegralNode docEUR1;
	
	@integralSpec(digits=2)
	private IntegralNode docUZ;
	
	@integralSpec(digits=2)
	private IntegralNode docHandelsrechnung;
	
	@integralSpec(digits=2)
	private IntegralNode docPacklisten;
	
	@integralSpec(digits=2)
	private IntegralNode docAkkreditiv;
		
	@integralSpec(digits=2)
	private IntegralNode docAusfuhrbewilligung;
	
	/**
	 * Custom document count, paired with docCustomText of up to 40 characters.
	 */
	@integralSpec(digits=2)
	private IntegralNode docCustom;
	
	@maxlen(40)
	private StringNode docCustomText;
	
	/**
	 * Explicit default of false; declarantAsReference below defaults to true.
	 */
	@defaultValue("false")
	private BooleanNode spediInEnglish;
	
	@defaultValue("true")
	private BooleanNode declarantAsReference;
	
	

	public IntegralNode getDeliveryMode() {
		return deliveryMode;
	}

	public StringNode getDeliveryText() {
		return deliveryText;
	}



	public StringNode getDestination() {
		return destination;
	}



	public StringNode getOffer() {
		return offer;
	}



	public StringNode getNote() {
		return note;
	}



	public StringNode getIncotermsLocation() {
		return incotermsLocation;
	}



	public IntegralNode getCleared() {
		return cleared;
	}



	public IntegralNode getTaxed() {
		return taxed;
	}



	public IntegralNode getInsurance() {
		return insurance;
	}



	public IntegralNode getInsuranceRisk() {
		return insuranceRisk;
	}



	public StringNode getInsuranceAmount() {
		return insuranceAmount;
	}



	public StringNode getInsuranceText() {
		return insuranceText;
	}



	public StringNode getFooterReference() {
		return footerReference;
	}



	public StringNode getFooterLocation() {
		return footerLocation;
	}



	public DateNode getFooterDate() {
		return footerDate;
	}



	public IntegralNode getDocAusfuhrliste() {
		return docAusfuhrliste;
	}



	public IntegralNode getDocEUR1() {
		return docEUR1;
	}



	public IntegralNode getDocUZ() {
		return docUZ;
	}



	public IntegralNode getDocHandelsrechnung() {
		return docHandelsrechnung;
	}



	public IntegralNode getDocPacklisten() {
		return docPacklisten;
	}



	public IntegralNode getDocAkkreditiv() {
		return docAkkreditiv;
	}



	public IntegralNode getDocAusfuhrbewilligung() {
		return docAusfuhrbewilligung;
	}



	public IntegralNode getDocCustom() {
		return docCustom;
	}

	public StringNode getDocCustomText() {
		return docCustomText;
	}



	public IntegralNode getForwarding() {
		return forwarding;
	}



	public StringNode getForwardingText() {
		return forwardingText;
	}



	public IntegralNode getTitleType() {
		return titleType;
	}

	public IntegralNode getGoodsType() {
		return goodsType;
	}

	public StringNode getCarnetATAnumber() {
		return carnetATAnumber;
	}

	public BooleanNode getSpediInEnglish() {
		return spediInEnglish;
	}

	public BooleanNode getDeclarantAsReference() {
		return declarantAsReference;
	}
	

}
