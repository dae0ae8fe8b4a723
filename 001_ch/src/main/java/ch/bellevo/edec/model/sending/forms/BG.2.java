/*
 * Holds the fields of one form as typed node objects, declaring through annotations which fields
 * are mandatory, how long each may be and what default it starts with. Getters hand out the node
 * objects themselves, not raw values, so callers read and set values through those nodes. Three
 * members override the base form type, and the English flag in descriptionInEnglish supplies the
 * answer for isFormEnglish.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;

/**
 * Passes itself as the type argument of FormBase.
 */
public final class BG extends FormBase<BG> {

	private StringNode variantId;

	/**
	 * The default is written as the text "0" even though the node is integral.
	 */
	@defaultValue("0")
	private IntegralNode consigneeAddressMode;

	/**
	 * With maxlen(2), an amount is at most two characters, so digit values run only up to 99.
	 */
	@mandatory
	@maxlen(2)
	private StringNode certificateOfOriginAmount;

	@mandatory
	@maxlen(2)
	private StringNode billAmount;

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

	private StringNode backBlock1;
	private StringNode backBlock2;
	private StringNode backBlock3;
	/**
	 * The four explanations default to the markers (1) to (4) in order, each capped at 200
	 * characters.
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

	/**
	 * Carries no default annotation, unlike declarantAsReference, which starts as true.
	 */
	private BooleanNode descriptionInEnglish;

	@defaultValue("true")
	private BooleanNode declarantAsReference;

	@Override
	public StringNode getVariantId() {
		return variantId;
	}

	@Override
	public BooleanNode getDescriptionInEnglish() {
		return descriptionInEnglish;
	}

	@Override
	public boolean isFormEnglish() {
		// Reads the node's current value, so the answer follows whatever was last set on
		// descriptionInEnglish.
		return descriptionInEnglish.getValue();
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
