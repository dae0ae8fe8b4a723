package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Warenpositionsobjekt
 * 
 * <p>Java class for GoodsItemType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GoodsItemType", propOrder = { "customsItemNumber", "description", "commodityCode", "commodityCodeConfirmation", "customsFavourCode", "statisticalCode", "grossMass", "grossMassConfirmation", "netMass",
		"netMassConfirmation", "customsNetWeight", "additionalUnit", "additionalUnitConfirmation", "materialCheck", "storageType", "permitObligation", "nonCustomsLawObligation", "statistic", "origin",
		"repairAndRefinement", "goodsItemDetails", "refund", "packaging", "valuationDetails", "specialMention", "producedDocument", "permit", "nonCustomsLaw" })
public class GoodsItemType {

	// JAXB matches every name in propOrder to a field of this class. Renaming or dropping a field
	// without editing that list makes context creation fail, and the list also fixes the element
	// order on output.
	@XmlElement(required = true)
	protected BigInteger customsItemNumber;
	// Like the other required elements here, description is only marked required. Its setter
	// accepts null and nothing in this class rejects it.
	@XmlElement(required = true)
	protected String description;
	@XmlElement(required = true)
	protected String commodityCode;
	// The optional numeric codes are null when their element is absent. Check for null before
	// calling intValue or comparing them.
	protected BigInteger commodityCodeConfirmation;
	protected BigInteger customsFavourCode;
	protected BigInteger statisticalCode;
	// grossMass is a BigDecimal, so the decimal digits in the XML survive exactly. Compare masses
	// with compareTo, because equals treats 1.5 and 1.50 as different values.
	@XmlElement(required = true)
	protected BigDecimal grossMass;
	protected BigInteger grossMassConfirmation;
	// netMass and customsNetWeight are optional and may be null even when grossMass is set.
	protected BigDecimal netMass;
	protected BigInteger netMassConfirmation;
	protected BigDecimal customsNetWeight;
	protected BigDecimal additionalUnit;
	protected BigInteger additionalUnitConfirmation;
	protected BigInteger materialCheck;
	protected BigInteger storageType;
	// The obligation fields are required integers with no range check here. Any BigInteger,
	// including a negative one, is stored as given.
	@XmlElement(required = true)
	protected BigInteger permitObligation;
	@XmlElement(required = true)
	protected BigInteger nonCustomsLawObligation;
	// statistic is a required nested object, but it stays null until a caller or the unmarshaller
	// sets it.
	@XmlElement(required = true)
	protected StatisticType statistic;
	protected OriginType origin;
	protected RepairAndRefinementType repairAndRefinement;
	// goodsItemDetails wraps its entries in one extra element. Null means the wrapper is absent;
	// otherwise the entries come from its own getGoodsItemDetail list.
	protected GoodsItemDetails goodsItemDetails;
	protected RefundType refund;
	// List fields have no setter and are filled through their getters. A list left null and an
	// empty list both marshal to no elements, so nothing here ensures that packaging has at least
	// one entry.
	@XmlElement(required = true)
	protected List<PackagingType> packaging;
	protected ValuationDetailsType valuationDetails;
	// These optional lists stay null until first read. Test them through their getters rather than
	// the fields.
	protected List<SpecialMentionType> specialMention;
	protected List<ProducedDocumentType> producedDocument;
	protected List<PermitType> permit;
	protected List<NonCustomsLawType> nonCustomsLaw;

	/**
	 * Gets the value of the customsItemNumber property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getCustomsItemNumber() {
		return customsItemNumber;
	}

	/**
	 * Sets the value of the customsItemNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setCustomsItemNumber(BigInteger value) {
		this.customsItemNumber = value;
	}

	/**
	 * Gets the value of the description property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the value of the description property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Gets the value of the commodityCode property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCommodityCode() {
		return commodityCode;
	}

	/**
	 * Sets the value of the commodityCode property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCommodityCode(String value) {
		this.commodityCode = value;
	}

	/**
	 * Gets the value of the commodityCodeConfirmation property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getCommodityCodeConfirmation() {
		return commodityCodeConfirmation;
	}

	/**
	 * Sets the value of the commodityCodeConfirmation property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setCommodityCodeConfirmation(BigInteger value) {
		this.commodityCodeConfirmation = value;
	}

	/**
	 * Gets the value of the customsFavourCode property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getCustomsFavourCode() {
		return customsFavourCode;
	}

	/**
	 * Sets the value of the customsFavourCode property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setCustomsFavourCode(BigInteger value) {
		this.customsFavourCode = value;
	}

	/**
	 * Gets the value of the statisticalCode property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getStatisticalCode() {
		return statisticalCode;
	}

	/**
	 * Sets the value of the statisticalCode property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setStatisticalCode(BigInteger value) {
		this.statisticalCode = value;
	}

	/**
	 * Gets the value of the grossMass property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getGrossMass() {
		return grossMass;
	}

	/**
	 * Sets the value of the grossMass property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setGrossMass(BigDecimal value) {
		this.grossMass = value;
	}

	/**
	 * Gets the value of the grossMassConfirmation property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getGrossMassConfirmation() {
		return grossMassConfirmation;
	}

	/**
	 * Sets the value of the grossMassConfirmation property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setGrossMassConfirmation(BigInteger value) {
		this.grossMassConfirmation = value;
	}

	/**
	 * Gets the value of the netMass property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getNetMass() {
		return netMass;
	}

	/**
	 * Sets the value of the netMass property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setNetMass(BigDecimal value) {
		this.netMass = value;
	}

	/**
	 * Gets the value of the netMassConfirmation property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getNetMassConfirmation() {
		return netMassConfirmation;
	}

	/**
	 * Sets the value of the netMassConfirmation property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setNetMassConfirmation(BigInteger value) {
		this.netMassConfirmation = value;
	}

	/**
	 * Gets the value of the customsNetWeight property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getCustomsNetWeight() {
		return customsNetWeight;
	}

	/**
	 * Sets the value of the customsNetWeight property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setCustomsNetWeight(BigDecimal value) {
		this.customsNetWeight = value;
	}

	/**
	 * Gets the value of the additionalUnit property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getAdditionalUnit() {
		return additionalUnit;
	}

	/**
	 * Sets the value of the additionalUnit property.
	 * 
	 * @param value
	 *            allowed object is {@link BigDecimal }
	 * 
	 */
	public void setAdditionalUnit(BigDecimal value) {
		this.additionalUnit = value;
	}

	/**
	 * Gets the value of the additionalUnitConfirmation property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getAdditionalUnitConfirmation() {
		return additionalUnitConfirmation;
	}

	/**
	 * Sets the value of the additionalUnitConfirmation property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setAdditionalUnitConfirmation(BigInteger value) {
		this.additionalUnitConfirmation = value;
	}

	/**
	 * Gets the value of the materialCheck property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getMaterialCheck() {
		return materialCheck;
	}

	/**
	 * Sets the value of the materialCheck property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setMaterialCheck(BigInteger value) {
		this.materialCheck = value;
	}

	/**
	 * Gets the value of the storageType property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getStorageType() {
		return storageType;
	}

	/**
	 * Sets the value of the storageType property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setStorageType(BigInteger value) {
		this.storageType = value;
	}

	/**
	 * Gets the value of the permitObligation property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getPermitObligation() {
		return permitObligation;
	}

	/**
	 * Sets the value of the permitObligation property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setPermitObligation(BigInteger value) {
		this.permitObligation = value;
	}

	/**
	 * Gets the value of the nonCustomsLawObligation property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getNonCustomsLawObligation() {
		return nonCustomsLawObligation;
	}

	/**
	 * Sets the value of the nonCustomsLawObligation property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setNonCustomsLawObligation(BigInteger value) {
		this.nonCustomsLawObligation = value;
	}

	/**
	 * Gets the value of the statistic property.
	 * 
	 * @return possible object is {@link StatisticType }
	 * 
	 */
	public StatisticType getStatistic() {
		return statistic;
	}

	/**
	 * Sets the value of the statistic property.
	 * 
	 * @param value
	 *            allowed object is {@link StatisticType }
	 * 
	 */
	public void setStatistic(StatisticType value) {
		this.statistic = value;
	}

	/**
	 * Gets the value of the origin property.
	 * 
	 * @return possible object is {@link OriginType }
	 * 
	 */
	public OriginType getOrigin() {
		return origin;
	}

	/**
	 * Sets the value of the origin property.
	 * 
	 * @param value
	 *            allowed object is {@link OriginType }
	 * 
	 */
	public void setOrigin(OriginType value) {
		this.origin = value;
	}

	/**
	 * Gets the value of the repairAndRefinement property.
	 * 
	 * @return possible object is {@link RepairAndRefinementType }
	 * 
	 */
	public RepairAndRefinementType getRepairAndRefinement() {
		return repairAndRefinement;
	}

	/**
	 * Sets the value of the repairAndRefinement property.
	 * 
	 * @param value
	 *            allowed object is {@link RepairAndRefinementType }
	 * 
	 */
	public void setRepairAndRefinement(RepairAndRefinementType value) {
		this.repairAndRefinement = value;
	}

	/**
	 * Gets the value of the goodsItemDetails property.
	 * 
	 * @return possible object is {@link GoodsItemDetails }
	 * 
	 */
	public GoodsItemDetails getGoodsItemDetails() {
		return goodsItemDetails;
	}

	/**
	 * Sets the value of the goodsItemDetails property.
	 * 
	 * @param value
	 *            allowed object is {@link GoodsItemDetails }
	 * 
	 */
	public void setGoodsItemDetails(GoodsItemDetails value) {
		this.goodsItemDetails = value;
	}

	/**
	 * Gets the value of the refund property.
	 * 
	 * @return possible object is {@link RefundType }
	 * 
	 */
	public RefundType getRefund() {
		return refund;
	}

	/**
	 * Sets the value of the refund property.
	 * 
	 * @param value
	 *            allowed object is {@link RefundType }
	 * 
	 */
	public void setRefund(RefundType value) {
		this.refund = value;
	}

	/**
	 * Gets the value of the packaging property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
	 * not a <CODE>set</CODE> method for the packaging property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPackaging().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link PackagingType }
	 * 
	 * 
	 */
	public List<PackagingType> getPackaging() {
		// The list is created on first access, so callers never get null. After this call the
		// field holds an empty list instead of null, and that still writes no packaging elements.
		if (packaging == null) {
			packaging = new ArrayList<PackagingType>();
		}
		// The stored list itself is returned. Adding or removing entries changes this goods item
		// directly.
		return this.packaging;
	}

	/**
	 * Gets the value of the valuationDetails property.
	 * 
	 * @return possible object is {@link ValuationDetailsType }
	 * 
	 */
	public ValuationDetailsType getValuationDetails() {
		return valuationDetails;
	}

	/**
	 * Sets the value of the valuationDetails property.
	 * 
	 * @param value
	 *            allowed object is {@link ValuationDetailsType }
	 * 
	 */
	public void setValuationDetails(ValuationDetailsType value) {
		this.valuationDetails = value;
	}

	/**
	 * Gets the value of the specialMention property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
	 * not a <CODE>set</CODE> method for the specialMention property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getSpecialMention().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link SpecialMentionType }
	 * 
	 * 
	 */
	public List<SpecialMentionType> getSpecialMention() {
		// Uses the same lazy creation as getPackaging: it never returns null, and changes to the
		// result change this object.
		if (specialMention == null) {
			specialMention = new ArrayList<SpecialMentionType>();
		}
		return this.specialMention;
	}

	/**
	 * Gets the value of the producedDocument property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
	 * not a <CODE>set</CODE> method for the producedDocument property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProducedDocument().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link ProducedDocumentType }
	 * 
	 * 
	 */
	public List<ProducedDocumentType> getProducedDocument() {
		// Produced documents follow the same rule: the list is created empty on first read and
		// returned live.
		if (producedDocument == null) {
			producedDocument = new ArrayList<ProducedDocumentType>();
		}
		return this.producedDocument;
	}

	/**
	 * Gets the value of the permit property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
	 * not a <CODE>set</CODE> method for the permit property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getPermit().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link PermitType }
	 * 
	 * 
	 */
	public List<PermitType> getPermit() {
		// The permit list is created empty on first read. The returned list is the one that gets
		// marshalled.
		if (permit == null) {
			permit = new ArrayList<PermitType>();
		}
		return this.permit;
	}

	/**
	 * Gets the value of the nonCustomsLaw property.
	 * 
	 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
	 * not a <CODE>set</CODE> method for the nonCustomsLaw property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getNonCustomsLaw().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list {@link NonCustomsLawType }
	 * 
	 * 
	 */
	public List<NonCustomsLawType> getNonCustomsLaw() {
		// The nonCustomsLaw list is created empty on first read. Each entry carries one code from
		// NonCustomsLawType.
		if (nonCustomsLaw == null) {
			nonCustomsLaw = new ArrayList<NonCustomsLawType>();
		}
		return this.nonCustomsLaw;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "goodsItemDetail" })
	public static class GoodsItemDetails {

		// This type has an empty name, so it exists only nested inside a goods item. The required
		// list can still be left empty, and nothing here rejects that.
		@XmlElement(required = true)
		protected List<GoodsItemDetail> goodsItemDetail;

		/**
		 * Gets the value of the goodsItemDetail property.
		 * 
		 * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there is
		 * not a <CODE>set</CODE> method for the goodsItemDetail property.
		 * 
		 * <p>For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getGoodsItemDetail().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list {@link GoodsItemType.GoodsItemDetails.GoodsItemDetail }
		 * 
		 * 
		 */
		public List<GoodsItemDetail> getGoodsItemDetail() {
			// The list is created on first access and returned live, so callers add entries to it
			// directly.
			if (goodsItemDetail == null) {
				goodsItemDetail = new ArrayList<GoodsItemDetail>();
			}
			return this.goodsItemDetail;
		}

		/**
		 * <p>Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "name", "value" })
		public static class GoodsItemDetail {

			// Each detail is a plain name and value pair kept as strings without parsing. The list
			// keeps entries in order and accepts repeated names.
			@XmlElement(required = true)
			protected String name;
			@XmlElement(required = true)
			protected String value;

			/**
			 * Gets the value of the name property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getName() {
				return name;
			}

			/**
			 * Sets the value of the name property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setName(String value) {
				this.name = value;
			}

			/**
			 * Gets the value of the value property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getValue() {
				return value;
			}

			/**
			 * Sets the value of the value property.
			 * 
			 * @param value
			 *            allowed object is {@link String }
			 * 
			 */
			public void setValue(String value) {
				this.value = value;
			}

		}

	}

}
