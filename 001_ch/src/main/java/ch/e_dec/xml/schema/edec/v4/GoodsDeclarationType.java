/*
 * Models one complete goods declaration as the root bean of this JAXB mapping. It covers header
 * codes, routing, transport, the parties involved, business data and the list of goods items. JAXB
 * fills the fields directly from XML and writes them back in the fixed propOrder sequence. Callers
 * use setters for single values and the lazily created live lists for repeated elements. The
 * address-based party roles are nine nested static classes, each an AddressType with one extra
 * reference string, which ties this class to AddressType's @XmlSeeAlso list.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import jakarta.xml.bind.annotation.adapters.CollapsedStringAdapter;
import jakarta.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * propOrder lists Java field names in XML element order. Adding a bound field without listing it
 * here, or listing a name with no matching field, makes JAXBContext creation fail.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GoodsDeclarationType", propOrder = {
    "serviceType",
    "traderDeclarationNumber",
    "bunchNumber",
    "traderReference",
    "clearanceLocation",
    "warehouseCoded",
    "declarationTime",
    "declarationType",
    "correctionCode",
    "correctionReason",
    "language",
    "customsOfficeNumber",
    "dispatchCountry",
    "dispatchCountryConfirmation",
    "placeOfLoading",
    "placeOfUnloading",
    "agreedLocationOfGoods",
    "injunctionType",
    "reason",
    "deliveryDestination",
    "transferToTransitSystem",
    "uniqueConsignmentReferenceNumber",
    "security",
    "specificCircumstanceIndicator",
    "transportMeans",
    "transportInContainer",
    "container",
    "previousDocument",
    "specialMention",
    "postalShipment",
    "consignor",
    "consignorSecurity",
    "importer",
    "consignee",
    "consigneeSecurity",
    "declarant",
    "carrier",
    "vendee",
    "bailor",
    "authorizedConsignee",
    "business",
    "goodsItem",
    "otherElements"
})
public class GoodsDeclarationType {

    // Coded header values are BigInteger, so any integer the XML holds fits without overflow;
    // their allowed values are not checked here.
    @XmlElement(required = true)
    protected BigInteger serviceType;
    @XmlElement(required = true)
    protected String traderDeclarationNumber;
    // bunchNumber and traderReference have no required flag and stay null unless they are set or
    // present in the input.
    protected BigInteger bunchNumber;
    protected String traderReference;
    @XmlElement(required = true)
    protected BigInteger clearanceLocation;
    protected BigInteger warehouseCoded;
    @XmlElement(required = true)
    protected BigInteger declarationTime;
    @XmlElement(required = true)
    protected BigInteger declarationType;
    // correctionCode is required on every declaration, while correctionReason beside it is
    // optional, so a reason may be absent even when a code is set.
    @XmlElement(required = true)
    protected BigInteger correctionCode;
    protected BigInteger correctionReason;
    // On unmarshalling, CollapsedStringAdapter trims leading and trailing whitespace and collapses
    // inner whitespace runs to one space, so "  de " is read as "de"; on marshalling it passes the
    // value through unchanged. @XmlSchemaType maps the field to xs:language.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "language")
    protected String language;
    // From customsOfficeNumber through specificCircumstanceIndicator every element is optional and
    // held as a plain String or BigInteger, so no format is enforced in Java.
    protected String customsOfficeNumber;
    protected String dispatchCountry;
    protected BigInteger dispatchCountryConfirmation;
    protected String placeOfLoading;
    protected String placeOfUnloading;
    protected String agreedLocationOfGoods;
    protected BigInteger injunctionType;
    protected String reason;
    protected String deliveryDestination;
    protected BigInteger transferToTransitSystem;
    protected String uniqueConsignmentReferenceNumber;
    protected BigInteger security;
    protected String specificCircumstanceIndicator;
    // transportMeans and transportInContainer are both required, so a declaration built in code
    // needs both set before it matches the schema.
    @XmlElement(required = true)
    protected TransportMeansType transportMeans;
    @XmlElement(required = true)
    protected BigInteger transportInContainer;
    // The three lists below have no setters; JAXB fills the fields directly, and callers add
    // entries through the getters.
    protected List<ContainerType> container;
    protected List<PreviousDocumentType> previousDocument;
    protected List<SpecialMentionType> specialMention;
    // postalShipment is a single optional element, unlike the repeated container, previousDocument
    // and specialMention lists before it.
    protected PostalShipmentType postalShipment;
    // Each party field uses its own nested AddressType subclass, so its element carries the
    // role-specific reference after the shared address elements. Of the nine address-based party
    // fields, only consignee is required.
    protected GoodsDeclarationType.Consignor consignor;
    protected GoodsDeclarationType.ConsignorSecurity consignorSecurity;
    protected GoodsDeclarationType.Importer importer;
    @XmlElement(required = true)
    protected GoodsDeclarationType.Consignee consignee;
    protected GoodsDeclarationType.ConsigneeSecurity consigneeSecurity;
    // declarant sits between the address-based parties but is a DeclarantType, which is not an
    // AddressType, so it has no reference element.
    @XmlElement(required = true)
    protected DeclarantType declarant;
    protected GoodsDeclarationType.Carrier carrier;
    protected GoodsDeclarationType.Vendee vendee;
    protected GoodsDeclarationType.Bailor bailor;
    protected GoodsDeclarationType.AuthorizedConsignee authorizedConsignee;
    // business and goodsItem are required. The flag marks the goodsItem element as mandatory, yet
    // nothing here stops the Java list from being empty.
    @XmlElement(required = true)
    protected BusinessType business;
    @XmlElement(required = true)
    protected List<GoodsItemType> goodsItem;
    // otherElements is typed List<Object>, so the compiler accepts any entry; an object whose
    // class JAXB cannot map makes marshalling fail.
    protected List<Object> otherElements;

    // Scalar getters return null for an element that was absent from the input or never set; none
    // supplies a default.
    public BigInteger getServiceType() {
        return serviceType;
    }

    public void setServiceType(BigInteger value) {
        this.serviceType = value;
    }

    public String getTraderDeclarationNumber() {
        return traderDeclarationNumber;
    }

    public void setTraderDeclarationNumber(String value) {
        this.traderDeclarationNumber = value;
    }

    public BigInteger getBunchNumber() {
        return bunchNumber;
    }

    public void setBunchNumber(BigInteger value) {
        this.bunchNumber = value;
    }

    public String getTraderReference() {
        return traderReference;
    }

    public void setTraderReference(String value) {
        this.traderReference = value;
    }

    public BigInteger getClearanceLocation() {
        return clearanceLocation;
    }

    public void setClearanceLocation(BigInteger value) {
        this.clearanceLocation = value;
    }

    public BigInteger getWarehouseCoded() {
        return warehouseCoded;
    }

    public void setWarehouseCoded(BigInteger value) {
        this.warehouseCoded = value;
    }

    public BigInteger getDeclarationTime() {
        return declarationTime;
    }

    public void setDeclarationTime(BigInteger value) {
        this.declarationTime = value;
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

    public BigInteger getCorrectionReason() {
        return correctionReason;
    }

    public void setCorrectionReason(BigInteger value) {
        this.correctionReason = value;
    }

    // getLanguage returns the stored string as set. A value set in code is only collapsed after it
    // has been marshalled and read back.
    public String getLanguage() {
        return language;
    }

    public void setLanguage(String value) {
        this.language = value;
    }

    public String getCustomsOfficeNumber() {
        return customsOfficeNumber;
    }

    public void setCustomsOfficeNumber(String value) {
        this.customsOfficeNumber = value;
    }

    public String getDispatchCountry() {
        return dispatchCountry;
    }

    public void setDispatchCountry(String value) {
        this.dispatchCountry = value;
    }

    public BigInteger getDispatchCountryConfirmation() {
        return dispatchCountryConfirmation;
    }

    public void setDispatchCountryConfirmation(BigInteger value) {
        this.dispatchCountryConfirmation = value;
    }

    public String getPlaceOfLoading() {
        return placeOfLoading;
    }

    public void setPlaceOfLoading(String value) {
        this.placeOfLoading = value;
    }

    public String getPlaceOfUnloading() {
        return placeOfUnloading;
    }

    public void setPlaceOfUnloading(String value) {
        this.placeOfUnloading = value;
    }

    public String getAgreedLocationOfGoods() {
        return agreedLocationOfGoods;
    }

    public void setAgreedLocationOfGoods(String value) {
        this.agreedLocationOfGoods = value;
    }

    public BigInteger getInjunctionType() {
        return injunctionType;
    }

    public void setInjunctionType(BigInteger value) {
        this.injunctionType = value;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String value) {
        this.reason = value;
    }

    public String getDeliveryDestination() {
        return deliveryDestination;
    }

    public void setDeliveryDestination(String value) {
        this.deliveryDestination = value;
    }

    public BigInteger getTransferToTransitSystem() {
        return transferToTransitSystem;
    }

    public void setTransferToTransitSystem(BigInteger value) {
        this.transferToTransitSystem = value;
    }

    public String getUniqueConsignmentReferenceNumber() {
        return uniqueConsignmentReferenceNumber;
    }

    public void setUniqueConsignmentReferenceNumber(String value) {
        this.uniqueConsignmentReferenceNumber = value;
    }

    public BigInteger getSecurity() {
        return security;
    }

    public void setSecurity(BigInteger value) {
        this.security = value;
    }

    public String getSpecificCircumstanceIndicator() {
        return specificCircumstanceIndicator;
    }

    public void setSpecificCircumstanceIndicator(String value) {
        this.specificCircumstanceIndicator = value;
    }

    // Nested bean fields such as transportMeans are stored by reference, so if a caller changes
    // the passed object afterwards, this declaration changes too.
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

    // The first call replaces a null field with an empty ArrayList, so this getter never returns
    // null. The returned list is the live field, so adding to it or removing from it changes this
    // object directly. With no setter, replacing the contents means calling clear and then addAll.
    public List<ContainerType> getContainer() {
        if (container == null) {
            container = new ArrayList<ContainerType>();
        }
        return this.container;
    }

    // Same lazy pattern as getContainer: even a read-only call leaves an empty list in the field.
    public List<PreviousDocumentType> getPreviousDocument() {
        if (previousDocument == null) {
            previousDocument = new ArrayList<PreviousDocumentType>();
        }
        return this.previousDocument;
    }

    // Same lazy pattern. A caller can keep the returned list and go on adding to it, since later
    // calls return that same instance.
    public List<SpecialMentionType> getSpecialMention() {
        if (specialMention == null) {
            specialMention = new ArrayList<SpecialMentionType>();
        }
        return this.specialMention;
    }

    public PostalShipmentType getPostalShipment() {
        return postalShipment;
    }

    public void setPostalShipment(PostalShipmentType value) {
        this.postalShipment = value;
    }

    // Party accessors take the role's nested subclass, not AddressType. A plain AddressType cannot
    // be passed where a Consignor is expected, and the role reference stays on the value itself.
    public GoodsDeclarationType.Consignor getConsignor() {
        return consignor;
    }

    public void setConsignor(GoodsDeclarationType.Consignor value) {
        this.consignor = value;
    }

    public GoodsDeclarationType.ConsignorSecurity getConsignorSecurity() {
        return consignorSecurity;
    }

    public void setConsignorSecurity(GoodsDeclarationType.ConsignorSecurity value) {
        this.consignorSecurity = value;
    }

    public GoodsDeclarationType.Importer getImporter() {
        return importer;
    }

    public void setImporter(GoodsDeclarationType.Importer value) {
        this.importer = value;
    }

    // Consignee is the only address-based party with a required flag, yet getConsignee still
    // returns null on a bean built in code until it is set.
    public GoodsDeclarationType.Consignee getConsignee() {
        return consignee;
    }

    public void setConsignee(GoodsDeclarationType.Consignee value) {
        this.consignee = value;
    }

    public GoodsDeclarationType.ConsigneeSecurity getConsigneeSecurity() {
        return consigneeSecurity;
    }

    public void setConsigneeSecurity(GoodsDeclarationType.ConsigneeSecurity value) {
        this.consigneeSecurity = value;
    }

    public DeclarantType getDeclarant() {
        return declarant;
    }

    public void setDeclarant(DeclarantType value) {
        this.declarant = value;
    }

    public GoodsDeclarationType.Carrier getCarrier() {
        return carrier;
    }

    public void setCarrier(GoodsDeclarationType.Carrier value) {
        this.carrier = value;
    }

    public GoodsDeclarationType.Vendee getVendee() {
        return vendee;
    }

    public void setVendee(GoodsDeclarationType.Vendee value) {
        this.vendee = value;
    }

    public GoodsDeclarationType.Bailor getBailor() {
        return bailor;
    }

    public void setBailor(GoodsDeclarationType.Bailor value) {
        this.bailor = value;
    }

    public GoodsDeclarationType.AuthorizedConsignee getAuthorizedConsignee() {
        return authorizedConsignee;
    }

    public void setAuthorizedConsignee(GoodsDeclarationType.AuthorizedConsignee value) {
        this.authorizedConsignee = value;
    }

    // business is required, but nothing here creates a default BusinessType, so getBusiness
    // returns null until it is set.
    public BusinessType getBusiness() {
        return business;
    }

    public void setBusiness(BusinessType value) {
        this.business = value;
    }

    // goodsItem follows the same lazy, live-list pattern as getContainer: a fresh declaration
    // yields an empty list, which callers fill with GoodsItemType entries.
    public List<GoodsItemType> getGoodsItem() {
        if (goodsItem == null) {
            goodsItem = new ArrayList<GoodsItemType>();
        }
        return this.goodsItem;
    }

    // Also lazy and live; entries are plain Objects, so reading them back needs a cast.
    public List<Object> getOtherElements() {
        if (otherElements == null) {
            otherElements = new ArrayList<Object>();
        }
        return this.otherElements;
    }


    // The nested party classes share one shape. An empty @XmlType name makes each an anonymous
    // type used only for its element. Extending AddressType puts the inherited address elements
    // first, followed by the single reference element in the class's own propOrder.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "authorizedConsigneeReference"
    })
    public static class AuthorizedConsignee
        extends AddressType
    {

        // Optional reference string for the authorized-consignee role; it is the only field this
        // subclass adds.
        protected String authorizedConsigneeReference;

        public String getAuthorizedConsigneeReference() {
            return authorizedConsigneeReference;
        }

        public void setAuthorizedConsigneeReference(String value) {
            this.authorizedConsigneeReference = value;
        }

    }


    // Bailor follows the same shape: the inherited address elements, then bailorReference.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "bailorReference"
    })
    public static class Bailor
        extends AddressType
    {

        protected String bailorReference;

        public String getBailorReference() {
            return bailorReference;
        }

        public void setBailorReference(String value) {
            this.bailorReference = value;
        }

    }


    // Carrier: address elements from AddressType, then carrierReference.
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


    // Consignee is the class behind the declaration's required consignee field; its own
    // consigneeReference is optional.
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


    // ConsigneeSecurity is a separate class from Consignee even though each adds one optional
    // reference string, so instances cannot be used in each other's fields.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "consigneeSecurityReference"
    })
    public static class ConsigneeSecurity
        extends AddressType
    {

        protected String consigneeSecurityReference;

        public String getConsigneeSecurityReference() {
            return consigneeSecurityReference;
        }

        public void setConsigneeSecurityReference(String value) {
            this.consigneeSecurityReference = value;
        }

    }


    // Consignor: shared address elements followed by an optional consignorReference.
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


    // ConsignorSecurity likewise stands apart from Consignor, with its own
    // consignorSecurityReference element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "consignorSecurityReference"
    })
    public static class ConsignorSecurity
        extends AddressType
    {

        protected String consignorSecurityReference;

        public String getConsignorSecurityReference() {
            return consignorSecurityReference;
        }

        public void setConsignorSecurityReference(String value) {
            this.consignorSecurityReference = value;
        }

    }


    // Importer adds importerReference after the address elements; its traderIdentificationNumber
    // comes from AddressType and is optional there.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "importerReference"
    })
    public static class Importer
        extends AddressType
    {

        protected String importerReference;

        public String getImporterReference() {
            return importerReference;
        }

        public void setImporterReference(String value) {
            this.importerReference = value;
        }

    }


    // Vendee, the last party class, is also named in AddressType's @XmlSeeAlso, so removing it
    // here means removing it there as well.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "vendeeReference"
    })
    public static class Vendee
        extends AddressType
    {

        protected String vendeeReference;

        public String getVendeeReference() {
            return vendeeReference;
        }

        public void setVendeeReference(String value) {
            this.vendeeReference = value;
        }

    }

}
