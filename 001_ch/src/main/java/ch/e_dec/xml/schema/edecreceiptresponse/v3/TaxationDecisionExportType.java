/*
 * Binds the export taxation decision returned in a receipt response. It covers document and trader
 * identifiers, acceptance date and time, declaration codes, transport and container data, parties,
 * VAT data, goods items and free comments. JAXB fills and writes the fields directly in propOrder
 * sequence, so the getters and setters are for Java callers only. Scalar and single-object
 * properties have setters, while each repeating property is exposed only through a getter that
 * lazily creates an ArrayList and returns it live. The nested Carrier, Consignee and Consignor
 * classes each add a reference to the address data they inherit.
 */
package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Each name listed here must match a field. The element order in the XML follows this list,
 * whatever the order of the fields in the class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxationDecisionExportType", propOrder = {
    "documentInformation",
    "traderDeclarationNumber",
    "traderReference",
    "accessCode",
    "acceptanceDate",
    "acceptanceTime",
    "declarationType",
    "correctionCode",
    "reason",
    "deliveryDestination",
    "transportMeans",
    "transportInContainer",
    "container",
    "previousDocument",
    "specialMention",
    "customsOffice",
    "consignor",
    "consignee",
    "declarant",
    "carrier",
    "vatNumber",
    "vatSuffix",
    "incoterms",
    "invoiceCurrencyType",
    "numberOfGoodsItems",
    "goodsItem",
    "legalAdvisory",
    "comment",
    "otherElements"
})
public class TaxationDecisionExportType {

    // Fields with required=true map to mandatory elements, but nothing here checks them, so they
    // may be null on an object built in code.
    @XmlElement(required = true)
    protected DocumentInformationType documentInformation;
    @XmlElement(required = true)
    protected String traderDeclarationNumber;
    protected String traderReference;
    protected String accessCode;
    // @XmlSchemaType(name = "date") makes JAXB use the xs:date lexical form, so only the
    // calendar's date fields count. acceptanceTime below does the same with xs:time, which keeps
    // date and time in two separate elements.
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar acceptanceDate;
    @XmlElement(required = true)
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar acceptanceTime;
    // Codes are kept as BigInteger with no range checks; compare them with equals or compareTo.
    @XmlElement(required = true)
    protected BigInteger declarationType;
    @XmlElement(required = true)
    protected BigInteger correctionCode;
    protected BigInteger reason;
    @XmlElement(required = true)
    protected String deliveryDestination;
    @XmlElement(required = true)
    protected TransportMeansType transportMeans;
    // transportInContainer is a numeric code held apart from the container list. Nothing here
    // keeps the code in agreement with whether that list has entries.
    @XmlElement(required = true)
    protected BigInteger transportInContainer;
    // These are optional repeating elements; their lists start null and are created by the
    // getters.
    protected List<ContainerType> container;
    protected List<PreviousDocumentType> previousDocument;
    protected List<SpecialMentionType> specialMention;
    @XmlElement(required = true)
    protected CustomsOfficeType customsOffice;
    // Consignor and carrier are optional, while consignee and declarant are required. The three
    // party classes are the nested AddressType subclasses below.
    protected Consignor consignor;
    @XmlElement(required = true)
    protected Consignee consignee;
    @XmlElement(required = true)
    protected DeclarantType declarant;
    protected Carrier carrier;
    // The XML element is named VATNumber, unlike the field, so renaming the Java field leaves the
    // XML unchanged.
    @XmlElement(name = "VATNumber", required = true)
    protected String vatNumber;
    @XmlElement(name = "VATSuffix")
    protected BigInteger vatSuffix;
    protected String incoterms;
    @XmlElement(required = true)
    protected BigInteger invoiceCurrencyType;
    // numberOfGoodsItems is stored apart from goodsItem and is never derived from the list size;
    // for example, adding three items leaves it unchanged.
    @XmlElement(required = true)
    protected BigInteger numberOfGoodsItems;
    @XmlElement(required = true)
    protected List<GoodsItemType> goodsItem;
    protected List<LegalAdvisoryType> legalAdvisory;
    // comment and otherElements are List<Object>, so entries can be of any type the binding
    // yields; check the class of each entry before casting.
    protected List<Object> comment;
    protected List<Object> otherElements;

    public DocumentInformationType getDocumentInformation() {
        return documentInformation;
    }

    public void setDocumentInformation(DocumentInformationType value) {
        this.documentInformation = value;
    }

    public String getTraderDeclarationNumber() {
        return traderDeclarationNumber;
    }

    public void setTraderDeclarationNumber(String value) {
        this.traderDeclarationNumber = value;
    }

    public String getTraderReference() {
        return traderReference;
    }

    public void setTraderReference(String value) {
        this.traderReference = value;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String value) {
        this.accessCode = value;
    }

    public XMLGregorianCalendar getAcceptanceDate() {
        return acceptanceDate;
    }

    public void setAcceptanceDate(XMLGregorianCalendar value) {
        this.acceptanceDate = value;
    }

    public XMLGregorianCalendar getAcceptanceTime() {
        return acceptanceTime;
    }

    public void setAcceptanceTime(XMLGregorianCalendar value) {
        this.acceptanceTime = value;
    }

    public BigInteger getDeclarationType() {
        return declarationType;
    }

    public void setDeclarationType(BigInteger value) {
        this.declarationType = value;
    }

    public BigInteger getCorrectionCode() {
        return correctionCode;
    }

    public void setCorrectionCode(BigInteger value) {
        this.correctionCode = value;
    }

    public BigInteger getReason() {
        return reason;
    }

    public void setReason(BigInteger value) {
        this.reason = value;
    }

    public String getDeliveryDestination() {
        return deliveryDestination;
    }

    public void setDeliveryDestination(String value) {
        this.deliveryDestination = value;
    }

    public TransportMeansType getTransportMeans() {
        return transportMeans;
    }

    public void setTransportMeans(TransportMeansType value) {
        this.transportMeans = value;
    }

    public BigInteger getTransportInContainer() {
        return transportInContainer;
    }

    public void setTransportInContainer(BigInteger value) {
        this.transportInContainer = value;
    }

    // Like the other list getters, this returns the stored list itself, so changes made to it
    // become part of this object. Since there is no setter, replacing the contents means calling
    // clear() and then addAll().
    public List<ContainerType> getContainer() {
        if (container == null) {
            container = new ArrayList<ContainerType>();
        }
        return this.container;
    }

    public List<PreviousDocumentType> getPreviousDocument() {
        if (previousDocument == null) {
            previousDocument = new ArrayList<PreviousDocumentType>();
        }
        return this.previousDocument;
    }

    public List<SpecialMentionType> getSpecialMention() {
        if (specialMention == null) {
            specialMention = new ArrayList<SpecialMentionType>();
        }
        return this.specialMention;
    }

    public CustomsOfficeType getCustomsOffice() {
        return customsOffice;
    }

    public void setCustomsOffice(CustomsOfficeType value) {
        this.customsOffice = value;
    }

    public Consignor getConsignor() {
        return consignor;
    }

    public void setConsignor(Consignor value) {
        this.consignor = value;
    }

    public Consignee getConsignee() {
        return consignee;
    }

    public void setConsignee(Consignee value) {
        this.consignee = value;
    }

    public DeclarantType getDeclarant() {
        return declarant;
    }

    public void setDeclarant(DeclarantType value) {
        this.declarant = value;
    }

    public Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(Carrier value) {
        this.carrier = value;
    }

    // The accessor names follow the XML element names VATNumber and VATSuffix, not the field
    // names.
    public String getVATNumber() {
        return vatNumber;
    }

    public void setVATNumber(String value) {
        this.vatNumber = value;
    }

    public BigInteger getVATSuffix() {
        return vatSuffix;
    }

    public void setVATSuffix(BigInteger value) {
        this.vatSuffix = value;
    }

    public String getIncoterms() {
        return incoterms;
    }

    public void setIncoterms(String value) {
        this.incoterms = value;
    }

    public BigInteger getInvoiceCurrencyType() {
        return invoiceCurrencyType;
    }

    public void setInvoiceCurrencyType(BigInteger value) {
        this.invoiceCurrencyType = value;
    }

    public BigInteger getNumberOfGoodsItems() {
        return numberOfGoodsItems;
    }

    public void setNumberOfGoodsItems(BigInteger value) {
        this.numberOfGoodsItems = value;
    }

    // goodsItem is mandatory, yet this getter returns an empty list when nothing was unmarshalled
    // or added.
    public List<GoodsItemType> getGoodsItem() {
        if (goodsItem == null) {
            goodsItem = new ArrayList<GoodsItemType>();
        }
        return this.goodsItem;
    }

    public List<LegalAdvisoryType> getLegalAdvisory() {
        if (legalAdvisory == null) {
            legalAdvisory = new ArrayList<LegalAdvisoryType>();
        }
        return this.legalAdvisory;
    }

    public List<Object> getComment() {
        if (comment == null) {
            comment = new ArrayList<Object>();
        }
        return this.comment;
    }

    public List<Object> getOtherElements() {
        if (otherElements == null) {
            otherElements = new ArrayList<Object>();
        }
        return this.otherElements;
    }

    // Binds the carrier element as an anonymous type. JAXB writes the inherited AddressType
    // elements first, then carrierReference.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "carrierReference"
    })
    public static class Carrier
        extends AddressType
    {

        protected String carrierReference;

        public String getCarrierReference() {
            return carrierReference;
        }

        public void setCarrierReference(String value) {
            this.carrierReference = value;
        }

    }

    // The consignee follows the same pattern: the inherited address elements come first, then the
    // optional consigneeReference.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "consigneeReference"
    })
    public static class Consignee
        extends AddressType
    {

        protected String consigneeReference;

        public String getConsigneeReference() {
            return consigneeReference;
        }

        public void setConsigneeReference(String value) {
            this.consigneeReference = value;
        }
    }

    // The consignor does the same, adding consignorReference after the address elements.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "consignorReference"
    })
    public static class Consignor
        extends AddressType
    {

        protected String consignorReference;

        public String getConsignorReference() {
            return consignorReference;
        }

        public void setConsignorReference(String value) {
            this.consignorReference = value;
        }
    }
}
