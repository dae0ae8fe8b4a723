/*
 * Binds one item of a goods declaration: identifying text, commodity and statistical codes,
 * masses, obligation codes, and nested groups for origin, packaging, permits, valuation, taxes,
 * fees and free-form details. Single-valued parts have a getter and a setter. Repeating parts are
 * lists created lazily by their getter and filled by adding to the returned list. GoodsItemDetails
 * nests name and value pairs two levels deep, so the XML carries a goodsItemDetails wrapper around
 * repeated goodsItemDetail entries. JAXB reads and writes the fields directly, in the order given
 * by propOrder.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * propOrder fixes the sequence in which child elements are written and expected. A field added to
 * the class must also be listed here, or JAXB rejects the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GoodsItemType", propOrder = {
    "traderItemID",
    "description",
    "commodityCode",
    "commodityCodeConfirmation",
    "statisticalCode",
    "grossMass",
    "grossMassConfirmation",
    "netMass",
    "netMassConfirmation",
    "customsNetWeight",
    "additionalUnit",
    "additionalUnitConfirmation",
    "storageType",
    "permitObligation",
    "nonCustomsLawObligation",
    "unDangerousGoodsCode",
    "statistic",
    "origin",
    "repairAndRefinement",
    "goodsItemDetails",
    "packaging",
    "producedDocument",
    "permit",
    "nonCustomsLaw",
    "valuation",
    "additionalTax",
    "fee",
    "notification",
    "specialMention",
    "refund",
    "sensibleGoods",
    "otherElements"
})
public class GoodsItemType {

    // required=true marks an element as mandatory in the schema mapping, but nothing in this class
    // checks it. A null required field is simply left out when marshalling unless a schema is set
    // for validation.
    @XmlElement(required = true)
    protected String traderItemID;
    @XmlElement(required = true)
    protected String description;
    @XmlElement(required = true)
    protected String commodityCode;
    // The codes here are BigInteger, so any integer the XML carries fits without overflow. A null
    // value means the element is absent rather than zero.
    protected BigInteger commodityCodeConfirmation;
    protected BigInteger statisticalCode;
    // Masses use BigDecimal so the decimal scale survives a round trip; for example, 12.50 is read
    // and written back as 12.50, not 12.5.
    @XmlElement(required = true)
    protected BigDecimal grossMass;
    protected BigInteger grossMassConfirmation;
    protected BigDecimal netMass;
    protected BigInteger netMassConfirmation;
    protected BigDecimal customsNetWeight;
    protected BigDecimal additionalUnit;
    protected BigInteger additionalUnitConfirmation;
    protected BigInteger storageType;
    @XmlElement(required = true)
    protected BigInteger permitObligation;
    @XmlElement(required = true)
    protected BigInteger nonCustomsLawObligation;
    // The name overrides the element name that would be derived from the field, so the XML element
    // is UNDangerousGoodsCode with its capital prefix, and the accessors follow that spelling.
    @XmlElement(name = "UNDangerousGoodsCode")
    protected String unDangerousGoodsCode;
    // statistic, origin, repairAndRefinement and goodsItemDetails are nested complex elements. Of
    // these four, only statistic is marked required.
    @XmlElement(required = true)
    protected StatisticType statistic;
    protected OriginType origin;
    protected RepairAndRefinementType repairAndRefinement;
    protected GoodsItemDetails goodsItemDetails;
    // packaging is the only list in this class marked required. The other lists may be absent
    // entirely.
    @XmlElement(required = true)
    protected List<PackagingType> packaging;
    protected List<ProducedDocumentType> producedDocument;
    protected List<PermitType> permit;
    protected List<NonCustomsLawType> nonCustomsLaw;
    protected ValuationType valuation;
    protected List<AdditionalTaxType> additionalTax;
    protected List<FeeType> fee;
    protected List<NotificationType> notification;
    protected List<SpecialMentionType> specialMention;
    protected RefundType refund;
    protected List<SensibleGoodsType> sensibleGoods;
    // Entries are typed as Object, so the compiler checks nothing about them. Marshalling succeeds
    // only for entries whose class JAXB can bind.
    protected List<Object> otherElements;

    public String getTraderItemID() {
        return traderItemID;
    }

    public void setTraderItemID(String value) {
        this.traderItemID = value;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public String getCommodityCode() {
        return commodityCode;
    }

    public void setCommodityCode(String value) {
        this.commodityCode = value;
    }

    public BigInteger getCommodityCodeConfirmation() {
        return commodityCodeConfirmation;
    }

    public void setCommodityCodeConfirmation(BigInteger value) {
        this.commodityCodeConfirmation = value;
    }

    public BigInteger getStatisticalCode() {
        return statisticalCode;
    }

    public void setStatisticalCode(BigInteger value) {
        this.statisticalCode = value;
    }

    public BigDecimal getGrossMass() {
        return grossMass;
    }

    public void setGrossMass(BigDecimal value) {
        this.grossMass = value;
    }

    public BigInteger getGrossMassConfirmation() {
        return grossMassConfirmation;
    }

    public void setGrossMassConfirmation(BigInteger value) {
        this.grossMassConfirmation = value;
    }

    public BigDecimal getNetMass() {
        return netMass;
    }

    public void setNetMass(BigDecimal value) {
        this.netMass = value;
    }

    public BigInteger getNetMassConfirmation() {
        return netMassConfirmation;
    }

    public void setNetMassConfirmation(BigInteger value) {
        this.netMassConfirmation = value;
    }

    public BigDecimal getCustomsNetWeight() {
        return customsNetWeight;
    }

    public void setCustomsNetWeight(BigDecimal value) {
        this.customsNetWeight = value;
    }

    public BigDecimal getAdditionalUnit() {
        return additionalUnit;
    }

    public void setAdditionalUnit(BigDecimal value) {
        this.additionalUnit = value;
    }

    public BigInteger getAdditionalUnitConfirmation() {
        return additionalUnitConfirmation;
    }

    public void setAdditionalUnitConfirmation(BigInteger value) {
        this.additionalUnitConfirmation = value;
    }

    public BigInteger getStorageType() {
        return storageType;
    }

    public void setStorageType(BigInteger value) {
        this.storageType = value;
    }

    public BigInteger getPermitObligation() {
        return permitObligation;
    }

    public void setPermitObligation(BigInteger value) {
        this.permitObligation = value;
    }

    public BigInteger getNonCustomsLawObligation() {
        return nonCustomsLawObligation;
    }

    public void setNonCustomsLawObligation(BigInteger value) {
        this.nonCustomsLawObligation = value;
    }

    public String getUNDangerousGoodsCode() {
        return unDangerousGoodsCode;
    }

    public void setUNDangerousGoodsCode(String value) {
        this.unDangerousGoodsCode = value;
    }

    public StatisticType getStatistic() {
        return statistic;
    }

    public void setStatistic(StatisticType value) {
        this.statistic = value;
    }

    public OriginType getOrigin() {
        return origin;
    }

    public void setOrigin(OriginType value) {
        this.origin = value;
    }

    public RepairAndRefinementType getRepairAndRefinement() {
        return repairAndRefinement;
    }

    public void setRepairAndRefinement(RepairAndRefinementType value) {
        this.repairAndRefinement = value;
    }

    public GoodsItemDetails getGoodsItemDetails() {
        return goodsItemDetails;
    }

    public void setGoodsItemDetails(GoodsItemDetails value) {
        this.goodsItemDetails = value;
    }

    // Returns the live list, creating it on first call. There is no setter, so callers add
    // PackagingType entries to the returned list. For example, calling getPackaging().add(p) twice
    // yields two packaging elements, in that order.
    public List<PackagingType> getPackaging() {
        if (packaging == null) {
            packaging = new ArrayList<PackagingType>();
        }
        return this.packaging;
    }

    // Follows the same lazy pattern as getPackaging. A never-requested list and an empty list both
    // produce no producedDocument elements.
    public List<ProducedDocumentType> getProducedDocument() {
        if (producedDocument == null) {
            producedDocument = new ArrayList<ProducedDocumentType>();
        }
        return this.producedDocument;
    }

    public List<PermitType> getPermit() {
        if (permit == null) {
            permit = new ArrayList<PermitType>();
        }
        return this.permit;
    }

    public List<NonCustomsLawType> getNonCustomsLaw() {
        if (nonCustomsLaw == null) {
            nonCustomsLaw = new ArrayList<NonCustomsLawType>();
        }
        return this.nonCustomsLaw;
    }

    public ValuationType getValuation() {
        return valuation;
    }

    public void setValuation(ValuationType value) {
        this.valuation = value;
    }

    public List<AdditionalTaxType> getAdditionalTax() {
        if (additionalTax == null) {
            additionalTax = new ArrayList<AdditionalTaxType>();
        }
        return this.additionalTax;
    }
    
    public List<FeeType> getFee() {
        if (fee == null) {
            fee = new ArrayList<FeeType>();
        }
        return this.fee;
    }
    
    public List<NotificationType> getNotification() {
        if (notification == null) {
            notification = new ArrayList<NotificationType>();
        }
        return this.notification;
    }

    public List<SpecialMentionType> getSpecialMention() {
        if (specialMention == null) {
            specialMention = new ArrayList<SpecialMentionType>();
        }
        return this.specialMention;
    }

    public RefundType getRefund() {
        return refund;
    }

    public void setRefund(RefundType value) {
        this.refund = value;
    }
    
    public List<SensibleGoodsType> getSensibleGoods() {
        if (sensibleGoods == null) {
            sensibleGoods = new ArrayList<SensibleGoodsType>();
        }
        return this.sensibleGoods;
    }
    
    
    public List<Object> getOtherElements() {
        if (otherElements == null) {
            otherElements = new ArrayList<Object>();
        }
        return this.otherElements;
    }
    
    
    // The empty type name makes this an anonymous type, so it appears only as the goodsItemDetails
    // element inside a goods item. Its sole job is to wrap the repeated goodsItemDetail entries.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "goodsItemDetail"
    })
    public static class GoodsItemDetails {

        @XmlElement(required = true)
        protected List<GoodsItemDetail> goodsItemDetail;

        // Creates the list on first use and returns it live, so details are added in place and
        // written in insertion order.
        public List<GoodsItemDetail> getGoodsItemDetail() {
            if (goodsItemDetail == null) {
                goodsItemDetail = new ArrayList<GoodsItemDetail>();
            }
            return this.goodsItemDetail;
        }
        
        // Holds one name and value pair, both plain required strings. Nothing enforces unique
        // names, so duplicate names are kept as separate entries in list order.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "name",
            "value"
        })
        public static class GoodsItemDetail {

            @XmlElement(required = true)
            protected String name;

            @XmlElement(required = true)
            protected String value;

            public String getName() {
                return name;
            }

            public void setName(String value) {
                this.name = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }

    }

}
