/*
 * Holds the BG form's data as typed node fields on top of FormBase, with limits and defaults
 * declared by annotations on each field. Every getter returns the node itself, so callers read and
 * change the form through that node. The variant node is the one FormBase.setVariantId fills from
 * a page descriptor.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class BG extends FormBase {


	/**
	 * Returned by the getVariantId override, and FormBase.setVariantId writes a page id into it.
	 * It must therefore be non-null when that method is called.
	 */
	private StringNode variantId;

	@Override
	public StringNode getVariantId() {
		return variantId;
	}
	
	/**
	 * Integral mode with a declared default of 0. No allowed range is checked in this class.
	 */
	@defaultValue("0")
	private IntegralNode consigneeAddressMode;

	
	/**
	 * The count is kept as text: it is mandatory and limited to 2 characters, so "12" fits and
	 * "100" exceeds the limit. billAmount below follows the same rule.
	 */
	@mandatory
	@maxlen(2)
	private StringNode certificateOfOriginAmount;
	
	@mandatory
	@maxlen(2)
	private StringNode billAmount;
	
	/**
	 * Optional count of at most 2 characters, paired with the additionalForm text of up to 25
	 * characters.
	 */
	@maxlen(2)
	private StringNode additionalFormAmount;

	@maxlen(25)
	private StringNode additionalForm;
	
	@mandatory
	@maxlen(50)
	private StringNode placeAndDate;
	

	@maxlen(50)
	private StringNode ref;
	
	@maxlen(50)
	private StringNode tel;


	
	/**
	 * The three back blocks declare no length limit and no default, unlike the explanation nodes
	 * below.
	 */
	private StringNode backBlock1;
	
	private StringNode backBlock2;
	
	private StringNode backBlock3;
	


	/**
	 * The explanation nodes default to the labels "(1)" to "(4)" in order and allow up to 200
	 * characters each.
	 */
	@maxlen(200)
	@defaultValue("(1)")
	private StringNode backExplanation1;
	
	@maxlen(200)
	@defaultValue("(2)")
	private StringNode backExplanation2;
	
	@maxlen(200)
	@defaultValue("(3)")
	private StringNode backExplanation3;
	
	@maxlen(200)
	@defaultValue("(4)")
	private StringNode backExplanation4;

	private BooleanNode descriptionInEnglish;
	
	/**
	 * Defaults to true, while descriptionInEnglish above declares no default.
	 */
	@defaultValue("true")
	private BooleanNode declarantAsReference;

	public BooleanNode getDescriptionInEnglish() {
		return descriptionInEnglish;
	}


	public StringNode getCertificateOfOriginAmount() {
		return certificateOfOriginAmount;
	}


	public StringNode getBillAmount() {
		return billAmount;
	}


	public StringNode getAdditionalFormAmount() {
		return additionalFormAmount;
	}


	public StringNode getAdditionalForm() {
		return additionalForm;
	}


	public StringNode getPlaceAndDate() {
		return placeAndDate;
	}

	public StringNode getRef() {
		return ref;
	}


	public StringNode getTel() {
		return tel;
	}


	public StringNode getBackBlock1() {
		return backBlock1;
	}


	public StringNode getBackBlock2() {
		return backBlock2;
	}


	public StringNode getBackBlock3() {
		return backBlock3;
	}


	public StringNode getBackExplanation1() {
		return backExplanation1;
	}


	public StringNode getBackExplanation2() {
		return backExplanation2;
	}


	public StringNode getBackExplanation3() {
		return backExplanation3;
	}


	public StringNode getBackExplanation4() {
		return backExplanation4;
	}


	public BooleanNode getDeclarantAsReference() {
		return declarantAsReference;
	}

	public IntegralNode getConsigneeAddressMode() {
		return consigneeAddressMode;
	}

	

}
