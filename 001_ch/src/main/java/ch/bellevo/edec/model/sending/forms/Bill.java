/*
 * Holds the bill form's nodes, with limits and defaults declared as annotations, and derives three
 * footer choices from the integral footer node. isUrsprungsland, isPrefEUR_1 and isPrefEUR_MED
 * read the same node and compare its value with 0, 1 and 2, so at most one of them is true at a
 * time. Each getter returns the node itself rather than its value.
 */
package ch.bellevo.edec.model.sending.forms;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class Bill extends FormBase {

	private StringNode variantId;

	@Override
	public StringNode getVariantId() {
		return variantId;
	}

	
	private StringNode textBesideConsignee;
	
	/**
	 * Mandatory integral type with a declared default of 0.
	 */
	@defaultValue("0")
	@mandatory
	private IntegralNode type;
	
	@maxlen(40)
	@mandatory
	private StringNode city;

	/**
	 * Mandatory date with the default value string "now". dateBottom below has the same default
	 * but is optional.
	 */
	@defaultValue("now")
	@mandatory
	private DateNode date;
	
	
	private StringNode freeTextGoods;
	
	
	@defaultValue("true")
	private BooleanNode showWeights;

	
	private StringNode freeTextBottom;
	private StringNode freeTextBottomLarge;
	private StringNode freeTextBottomLine;
	
	
	
	/**
	 * Selector read by the three footer checks below. Its declared default of 1 is the value that
	 * isPrefEUR_1 tests for.
	 */
	@defaultValue("1")
	private IntegralNode footer;
	
	private BooleanNode textEnglish;
	
	/**
	 * Deprecated together with getShowOrigin below.
	 */
	@Deprecated
	private BooleanNode showOrigin;
	
	
	
	private StringNode countryOfOrigin;
	
	/**
	 * Defaults to the text "schweizerische" and allows at most 50 characters.
	 */
	@maxlen(50)
	@defaultValue("schweizerische")
	private StringNode perfCountryOfOrigin;
	
	
	
	@maxlen(40)
	private StringNode nameBottom;
	
	@defaultValue("now")
	private DateNode dateBottom;
	
	
	@maxlen(40)
	private StringNode billNumber;
	
	private StringNode freeTextInGoodsItemList;
	
	/**
	 * Mandatory, with a default of 1. cumulationCountry below is optional text of up to 50
	 * characters.
	 */
	@defaultValue("1")
	@mandatory
	private IntegralNode cumulationApplied;
	
	
	@maxlen(50)
	private StringNode cumulationCountry;
	

	private BooleanNode showAdditianalUnit;


	private BooleanNode descriptionInEnglish;
	

	
	
	/**
	 * Defaults to true, unlike descriptionInEnglish, which declares no default.
	 */
	@defaultValue("true")
	private BooleanNode declarantAsName;
	
	public BooleanNode getDescriptionInEnglish() {
		return descriptionInEnglish;
	}


	public StringNode getCountryOfOrigin() {
		return countryOfOrigin;
	}


	public StringNode getNameBottom() {
		return nameBottom;
	}


	public DateNode getDateBottom() {
		return dateBottom;
	}


	public StringNode getTextBesideConsignee() {
		return textBesideConsignee;
	}


	public IntegralNode getType() {
		return type;
	}


	public StringNode getCity() {
		return city;
	}


	public DateNode getDate() {
		return date;
	}


	public StringNode getFreeTextGoods() {
		return freeTextGoods;
	}


	public BooleanNode getShowWeights() {
		return showWeights;
	}


	public StringNode getFreeTextBottomLarge() {
		return freeTextBottomLarge;
	}


	public StringNode getFreeTextBottom() {
		return freeTextBottom;
	}


	public StringNode getFreeTextBottomLine() {
		return freeTextBottomLine;
	}


	public IntegralNode getFooter() {
		return footer;
	}
	
	/**
	 * Returns false when the footer is not initialized, so the value is never read from an unset
	 * node. Otherwise the result is true only for the value 0; for example, a footer of 0 gives
	 * true here and false in the two checks below.
	 */
	public boolean isUrsprungsland() {
		if(!getFooter().isInitialized()) {
			return false;
		}
		return getFooter().getValue().longValue() == 0;
	}
	
	/**
	 * Uses the same guard as isUrsprungsland, then matches only the value 1.
	 */
	public boolean isPrefEUR_1() {
		if(!getFooter().isInitialized()) {
			return false;
		}
		return getFooter().getValue().longValue() == 1;
	}


	/**
	 * Matches only the value 2. A footer of 3, or one that is unset, makes all three checks false.
	 */
	public boolean isPrefEUR_MED() {
		if(!getFooter().isInitialized()) {
			return false;
		}
		return getFooter().getValue().longValue() == 2;
	}

	
	public BooleanNode getTextEnglish() {
		return textEnglish;
	}


	@Deprecated
	public BooleanNode getShowOrigin() {
		return showOrigin;
	}


	public StringNode getPerfCountryOfOrigin() {
		return perfCountryOfOrigin;
	}


	public StringNode getBillNumber() {
		return billNumber;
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


	public BooleanNode getShowAdditianalUnit() {
		return showAdditianalUnit;
	}


	public BooleanNode getDeclarantAsName() {
		return declarantAsName;
	}
	

	
}
