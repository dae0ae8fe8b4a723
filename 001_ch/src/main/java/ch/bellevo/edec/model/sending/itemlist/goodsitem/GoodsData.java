/*
 * Models the data of one goods item as annotated nodes, with their lengths, digits, domains,
 * mandatory marks and defaults declared on the fields, and derives printable texts from them.
 * After construction, two change listeners tie the statistical value and the currency rate to a
 * lazily built StatisticalValueCHF node, so a change to either fires that node's event. The
 * per-form getters walk four parents up to the Sending and read that form's English flag. They
 * return a fresh StringNode holding either the English or the short description, or the English or
 * local text of the packaging type. getCompactKey bundles the fields used to group items.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.integralSpec;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.annotation.validator;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.CompactKey;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class GoodsData extends ModelNode {

	public static final String BEIGEPACKT_KEY = "--";
	/**
	 * Sentinel packaging value for goods packed with another item; isBeipack compares with ==, so
	 * only this very instance counts, not another DomainValue with the same key.
	 */
	public static final DomainValue BEIPACK = new DomainValue(BEIGEPACKT_KEY, "Beigepackt", "Joint", "", "Enclosed", false);

	@mandatory
	@maxlen(5)
	private IntegralNode traderItemID;

	@maxlen(35)
	@mandatory
	private StringNode descriptionShort;

	@maxlen(35)
	private StringNode descriptionEn;

	@domainRef(value = Domain.isoCodeWithCE, allowEmpty = true)
	private SelectionNode origin;

	@mandatory
	@defaultValue("true")
	private BooleanNode inEur;

	@maxlen(14)
	private StringNode eurInvoices;

	@maxlen(1)
	private StringNode bgLetter;

	@maxlen(280)
	private StringNode descriptionLong;

	@maxlen(10)
	@validator(CommodityCodeValidator.class)
	@mandatory
	private StringNode commodityCode;

	@integralSpec(digits = 3)
	private IntegralNode statisticalCode;

	@decimalSpec(fractionDigits = 3, totalDigits = 12)
	@mandatory
	private DecimalNode grossMass;

	@decimalSpec(fractionDigits = 3, totalDigits = 12)
	private DecimalNode netMass;

	@domainRef(Domain.customsClearanceType)
	@mandatory
	@defaultValue("1")
	private SelectionNode customsClearanceType;

	@domainRef(Domain.commercialGood)
	@mandatory
	@defaultValue("1")
	private SelectionNode commercialGood;

	@decimalSpec(totalDigits = 12, fractionDigits = 2)
	@mandatory
	private DecimalNode statisticalValue;

	@mandatory
	private StringNode currency;

	@decimalSpec(totalDigits = 5, fractionDigits = 4)
	@mandatory
	private DecimalNode currencyRate;

	@domainRef(value = Domain.packagingType, allowEmpty = true)
	@mandatory
	private SelectionNode packagingType;

	@integralSpec(digits = 5)
	private IntegralNode quantity;

	@mandatory
	@defaultValue("1")
	@domainRef(Domain.grossupType)
	private SelectionNode grossupType;

	@maxlen(42)
	private StringNode packagingReferenceNumber;

	@decimalSpec(fractionDigits = 1, totalDigits = 10)
	private DecimalNode additionalUnit;

	@domainRef(value = Domain.refundType, allowEmpty = true)
	private SelectionNode refundType;

	@decimalSpec(fractionDigits = 3, totalDigits = 12)
	private DecimalNode VOCQuantity;

	/**
	 * Created on first use by getStatisticalValueChf; being transient, it is skipped if this
	 * object is serialized, and the getter rebuilds it on the next call.
	 */
	private transient StatisticalValueCHF statisticalValueChf;

	@Override
	public void postConstructionNotification() {

		// The field names are given as strings, so they have to be kept in step with the
		// declarations above; a change to either field routes to updateStatisticalValueChf.
		addFieldListener("statisticalValue", new IChangeListener() {

			@Override
			public void changed(INode source, IChangeInfo info) {
				updateStatisticalValueChf();
			}
		});

		addFieldListener("currencyRate", new IChangeListener() {

			@Override
			public void changed(INode source, IChangeInfo info) {
				updateStatisticalValueChf();
			}
		});
	}

	/**
	 * Events bei diesem knoten auslösen, weil der Betrag in CHF an dieser
	 * Position sowie jener des gesamten {@link ItemsList}s aktualisiert wurde
	 * evt dieses Feature nur auf dem {@link StatisticalValueCHF} statt hier
	 * auslösen und {@link StatisticalValueCHF} Werte im {@link ListAdapter}
	 * unter den notifyFields einfügen!
	 */
	protected void updateStatisticalValueChf() {
		// Going through the getter rather than the field makes sure the node exists before its
		// event fires, even when a change arrives before anyone has read the CHF value.
		getStatisticalValueChf().fireEvent();
	}

	public DecimalNode getAdditionalUnit() {
		return additionalUnit;
	}

	public IntegralNode getTraderItemID() {
		return traderItemID;
	}

	public StringNode getDescriptionShort() {
		return descriptionShort;
	}

	private Sending getSending() {
		// Assumes this node sits exactly four levels below the Sending; a differently shaped tree
		// makes the cast throw ClassCastException, and a null parent on the way throws
		// NullPointerException.
		return (Sending) getParent().getParent().getParent().getParent();
	}

	public StringNode getDescriptionBill() {
		// Picks the English or the short description by the bill's English flag. When the bill
		// asks for the additional unit and that node is initialized, its whole-number part goes in
		// front: additional unit 12.5 and description Screws give 12 Screws.
		Sending sending = getSending();
		String text;
		if (sending.getForms().getBill().getDescriptionInEnglish().getValue()) {
			text = getDescriptionEn().getValue();
		} else {
			text = getDescriptionShort().getValue();
		}
		if ((sending.getForms().getBill().getShowAdditianalUnit().getValue()) && getAdditionalUnit().isInitialized()) {
			text = getAdditionalUnit().getValue().intValue() + " " + text;
		}
		return new StringNode(text);
	}

	public StringNode getPackagingTypeBill() {
		// Reads the selected DomainValue of packagingType and returns its English or local
		// description according to the bill's English flag.
		Sending sending = getSending();

		String text;
		if (sending.getForms().getBill().getDescriptionInEnglish().getValue()) {
			text = getPackagingType().getValue().getDescEn();
		} else {
			text = getPackagingType().getValue().getDesc();
		}
		return new StringNode(text);
	}

	public StringNode getDescriptionDeliveryNote() {
		// Same rule as getDescriptionBill, but driven by the delivery note's own English and
		// additional-unit flags, so the two forms can print different texts for the same item.
		Sending sending = getSending();
		String text;
		if (sending.getForms().getDeliveryNote().getDescriptionInEnglish().getValue()) {
			text = getDescriptionEn().getValue();
		} else {
			text = getDescriptionShort().getValue();
		}
		if ((sending.getForms().getDeliveryNote().getShowAdditianalUnit().getValue()) && getAdditionalUnit().isInitialized()) {
			text = getAdditionalUnit().getValue().intValue() + " " + text;
		}
		return new StringNode(text);
	}

	public StringNode getPackagingTypeDeliveryNote() {
		Sending sending = getSending();
		String text;
		if (sending.getForms().getDeliveryNote().getDescriptionInEnglish().getValue()) {
			text = getPackagingType().getValue().getDescEn();
		} else {
			text = getPackagingType().getValue().getDesc();
		}
		return new StringNode(text);
	}

	public StringNode getDescriptionBg() {
		// Unlike the bill and delivery note, this text never gets the additional-unit prefix; only
		// the English flag of this form matters.
		Sending sending = getSending();
		String text;
		if (sending.getForms().getBg().getDescriptionInEnglish().getValue()) {
			text = getDescriptionEn().getValue();
		} else {
			text = getDescriptionShort().getValue();
		}
		return new StringNode(text);
	}

	public StringNode getPackagingTypeBg() {
		Sending sending = getSending();
		String text;
		if (sending.getForms().getBg().getDescriptionInEnglish().getValue()) {
			text = getPackagingType().getValue().getDescEn();
		} else {
			text = getPackagingType().getValue().getDesc();
		}
		return new StringNode(text);
	}

	public StringNode getDescriptionUz() {
		// Like getDescriptionBg, this one depends only on this form's English flag and adds no
		// additional-unit prefix.
		Sending sending = getSending();
		String text;
		if (sending.getForms().getUz().getDescriptionInEnglish().getValue()) {
			text = getDescriptionEn().getValue();
		} else {
			text = getDescriptionShort().getValue();
		}
		return new StringNode(text);
	}

	public StringNode getPackagingTypeUz() {
		Sending sending = getSending();
		String text;
		if (sending.getForms().getUz().getDescriptionInEnglish().getValue()) {
			text = getPackagingType().getValue().getDescEn();
		} else {
			text = getPackagingType().getValue().getDesc();
		}
		return new StringNode(text);
	}

	public StringNode getDescriptionEur1Front() {
		// Uses the front-page English flag of the EUR1 form; no additional-unit prefix is added.
		Sending sending = getSending();
		String text;
		if (sending.getForms().getEur1().getDescriptionInEnglishFront().getValue()) {
			text = getDescriptionEn().getValue();
		} else {
			text = getDescriptionShort().getValue();
		}
		return new StringNode(text);
	}

	public StringNode getPackagingTypeEur1Front() {
		Sending sending = getSending();
		String text;
		if (sending.getForms().getEur1().getDescriptionInEnglishFront().getValue()) {
			text = getPackagingType().getValue().getDescEn();
		} else {
			text = getPackagingType().getValue().getDesc();
		}
		return new StringNode(text);
	}

	public StringNode getDescriptionEn() {
		return descriptionEn;
	}

	public StringNode getDescriptionLong() {
		return descriptionLong;
	}

	public StringNode getCommodityCode() {
		return commodityCode;
	}

	public DecimalNode getGrossMass() {
		return grossMass;
	}

	public DecimalNode getNetMass() {
		return netMass;
	}

	public SelectionNode getGrossupType() {
		return grossupType;
	}

	public void setGrossupType(SelectionNode grossupType) {
		this.grossupType = grossupType;
	}

	public SelectionNode getCustomsClearanceType() {
		return customsClearanceType;
	}

	public SelectionNode getCommercialGood() {
		return commercialGood;
	}

	public DecimalNode getStatisticalValue() {
		return statisticalValue;
	}

	public SelectionNode getPackagingType() {
		return packagingType;
	}

	public IntegralNode getQuantity() {
		return quantity;
	}

	public StringNode getPackagingReferenceNumber() {
		return packagingReferenceNumber;
	}

	public IntegralNode getStatisticalCode() {
		return statisticalCode;
	}

	/**
	 * Statistical value in CHF, a node with cross field dependency
	 *
	 * @return the calculated statistical value in CHF for this item
	 */
	public DecimalNode getStatisticalValueChf() {
		// Built once and then reused, bound to this item and to its statisticalValue and
		// currencyRate nodes.
		if (statisticalValueChf == null) {
			statisticalValueChf = new StatisticalValueCHF(this, getStatisticalValue(), getCurrencyRate());
		}
		return statisticalValueChf;
	}

	public StringNode getCurrency() {
		return currency;
	}

	public DecimalNode getCurrencyRate() {
		return currencyRate;
	}

	public BooleanNode getInEur() {
		return inEur;
	}

	public StringNode getEurInvoices() {
		return eurInvoices;
	}

	public SelectionNode getOrigin() {
		return origin;
	}

	public SelectionNode getRefundType() {
		return refundType;
	}

	public DecimalNode getVOCQuantity() {
		return VOCQuantity;
	}

	public StringNode getBgLetter() {
		return bgLetter;
	}

	public String getEdecDescription() {
		// Prefers the long description when it is initialized, otherwise falls back to the
		// mandatory short one.
		return getDescriptionLong().isInitialized() ? getDescriptionLong().getValue() : getDescriptionShort().getValue();
	}

	public boolean isBeipack() {
		return getPackagingType().getValue() == BEIPACK;
	}

	public CompactKey getCompactKey() {
		// Returns null while commercialGood is uninitialized, so callers must handle a missing
		// key.
		if (!getCommercialGood().isInitialized()) {
			return null;
		}

		// An uninitialized statistical code is passed on as null rather than as a number.
		Integer statCode = getStatisticalCode().isInitialized() ? getStatisticalCode().getIntValue() : null;
		return new CompactKey(getCommodityCode().getValue(), getCommercialGood().asInt(), statCode, getInEur().getValue(),
				getCurrency().getValue());
	}

}
