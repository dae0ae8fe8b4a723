/*
 * Holds the delivery note's nodes: a mandatory city and date, an optional number, cumulation
 * settings, free texts and two display flags. Each getter returns the node itself.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class DeliveryNote extends FormBase {


	private StringNode variantId;

	@Override
	public StringNode getVariantId() {
		return variantId;
	}

	
	private StringNode textBesideConsignee;
	
	/**
	 * Mandatory, with a limit of 40 characters; Bill declares the same limit for its city.
	 */
	@maxlen(40)
	@mandatory
	private StringNode city;

	/**
	 * Mandatory, with the default value string "now".
	 */
	@defaultValue("now")
	@mandatory
	private DateNode date;
	
	
	private StringNode freeTextBottom;
	
	
	
	/**
	 * The number is kept as text of up to 40 characters.
	 */
	@maxlen(40)
	private StringNode deliveryNoteNumber;
	
	private StringNode freeTextInGoodsItemList;
	
	/**
	 * Mandatory, with a default of 1, and paired with cumulationCountry of up to 50 characters.
	 */
	@defaultValue("1")
	@mandatory
	private IntegralNode cumulationApplied;
	
	
	@maxlen(50)
	private StringNode cumulationCountry;
	
	/**
	 * Neither flag declares a default.
	 */
	private BooleanNode descriptionInEnglish;
	
	

	private BooleanNode showAdditianalUnit;

	
	
	public BooleanNode getShowAdditianalUnit() {
		return showAdditianalUnit;
	}


	public BooleanNode getDescriptionInEnglish() {
		return descriptionInEnglish;
	}


	public StringNode getTextBesideConsignee() {
		return textBesideConsignee;
	}


	public StringNode getCity() {
		return city;
	}


	public DateNode getDate() {
		return date;
	}


	public StringNode getFreeTextBottom() {
		return freeTextBottom;
	}


	public StringNode getDeliveryNoteNumber() {
		return deliveryNoteNumber;
	}


	public StringNode getFreeTextInGoodsItemList() {
		return freeTextInGoodsItemList;
	}


	public IntegralNode getCumulationApplied() {
		return cumulationApplied;
	}


	public StringNode getCumulationCountry() {
		return cumulationCountry;
	}


}
