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

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TaxationDecisionImportType", propOrder = {
		"documentInformation",
		"traderDeclarationNumber",
		"traderReference",
		"bordereauNumber",
		"accessCode",
		"acceptanceDate",
		"acceptanceTime",
		"declarationType",
		"correctionCode",
		"reason",
		"dispatchCountry",
		"dispatchCountryConfirmation",
		"transportMeans",
		"transportInContainer",
		"container",
		"previousDocument",
		"specialMention",
		"customsOffice",
		"consignor",
		"importer",
		"consignee",
		"declarant",
		"authorizedConsignee",
		"valuationSummary",
		"incoterms",
		"invoiceCurrencyType",
		"numberOfGoodsItems",
		"goodsItem",
		"legalAdvisory",
		"comment",
		"otherElements"
})
public class TaxationDecisionImportType {

	// required = true only marks the element as mandatory in a generated schema. Neither the
	// setter nor JAXB without schema validation stops this field from being null, so readers must
	// still check it.
	@XmlElement(required = true)
	protected DocumentInformationType documentInformation;
	@XmlElement(required = true)
	protected String traderDeclarationNumber;
	// Elements without required may be missing from the document and then stay null.
	protected String traderReference;
	// Codes and counts held as BigInteger have no upper bound. Compare them with equals or
	// compareTo, never with ==.
	protected BigInteger bordereauNumber;
	protected String accessCode;
	// The xs:date schema type makes JAXB write only the date part of this calendar. Any time
	// fields set on it are left out.
	@XmlElement(required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar acceptanceDate;
	// Written as xs:time, so only the time part is kept. Date and time live in two separate
	// fields, and combining them is left to the caller.
	@XmlElement(required = true)
	@XmlSchemaType(name = "time")
	protected XMLGregorianCalendar acceptanceTime;
	@XmlElement(required = true)
	protected BigInteger declarationType;
	// Mandatory like declarationType, so even a value meaning "no correction" must be set before
	// marshalling to satisfy a validating schema.
	@XmlElement(required = true)
	protected BigInteger correctionCode;
	protected BigInteger reason;
	protected String dispatchCountry;
	protected BigInteger dispatchCountryConfirmation;
	// Mandatory nested object, built by the caller. Its own required transportMode must also be
	// filled.
	@XmlElement(required = true)
	protected TransportMeansType transportMeans;
	@XmlElement(required = true)
	protected BigInteger transportInContainer;
	// None of the lists has an initialiser. Each stays null until its getter is first called or
	// JAXB fills it, so always go through the getter and not the field.
	protected List<ContainerType> container;
	protected List<PreviousDocumentType> previousDocument;
	protected List<SpecialMentionType> specialMention;
	@XmlElement(required = true)
	protected CustomsOfficeType customsOffice;
	// Consignor, Importer, Consignee and AuthorizedConsignee are the nested subclasses of
	// AddressType declared at the end of this class. Only consignee is required.
	protected Consignor consignor;
	protected Importer importer;
	@XmlElement(required = true)
	protected Consignee consignee;
	@XmlElement(required = true)
	protected DeclarantType declarant;
	protected AuthorizedConsignee authorizedConsignee;
	protected ValuationSummaryType valuationSummary;
	protected String incoterms;
	@XmlElement(required = true)
	protected BigInteger invoiceCurrencyType;
	// numberOfGoodsItems is stored separately from the goodsItem list. Nothing here keeps it equal
	// to goodsItem.size(), so a caller changing one must update the other.
	@XmlElement(required = true)
	protected BigInteger numberOfGoodsItems;
	// required has no effect on the list's size. An empty list writes no goodsItem elements at
	// all.
	@XmlElement(required = true)
	protected List<GoodsItemType> goodsItem;
	protected List<LegalAdvisoryType> legalAdvisory;
	// Typed as Object, so any object compiles into these lists. Marshalling fails for an item
	// whose class the JAXBContext does not know, and readers must check each item's runtime type
	// before casting.
	protected List<Object> comment;
	protected List<Object> otherElements;

	/**
	 * Gets the value of the documentInformation property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DocumentInformationType }
	 *     
	 */
	public DocumentInformationType getDocumentInformation() {
		return documentInformation;
	}

	/**
	 * Sets the value of the documentInformation property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DocumentInformationType }
	 *     
	 */
	public void setDocumentInformation(DocumentInformationType value) {
		this.documentInformation = value;
	}

	/**
	 * Gets the value of the traderDeclarationNumber property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTraderDeclarationNumber() {
		return traderDeclarationNumber;
	}

	/**
	 * Sets the value of the traderDeclarationNumber property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTraderDeclarationNumber(String value) {
		this.traderDeclarationNumber = value;
	}

	/**
	 * Gets the value of the traderReference property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTraderReference() {
		return traderReference;
	}

	/**
	 * Sets the value of the traderReference property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTraderReference(String value) {
		this.traderReference = value;
	}

	/**
	 * Gets the value of the bordereauNumber property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getBordereauNumber() {
		return bordereauNumber;
	}

	/**
	 * Sets the value of the bordereauNumber property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setBordereauNumber(BigInteger value) {
		this.bordereauNumber = value;
	}

	/**
	 * Gets the value of the accessCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getAccessCode() {
		return accessCode;
	}

	/**
	 * Sets the value of the accessCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setAccessCode(String value) {
		this.accessCode = value;
	}

	/**
	 * Gets the value of the acceptanceDate property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getAcceptanceDate() {
		return acceptanceDate;
	}

	/**
	 * Sets the value of the acceptanceDate property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setAcceptanceDate(XMLGregorianCalendar value) {
		// The setter keeps the given reference without copying it. XMLGregorianCalendar is
		// mutable, so later changes to the passed object show up in this field.
		this.acceptanceDate = value;
	}

	/**
	 * Gets the value of the acceptanceTime property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public XMLGregorianCalendar getAcceptanceTime() {
		return acceptanceTime;
	}

	/**
	 * Sets the value of the acceptanceTime property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link XMLGregorianCalendar }
	 *     
	 */
	public void setAcceptanceTime(XMLGregorianCalendar value) {
		this.acceptanceTime = value;
	}

	/**
	 * Gets the value of the declarationType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getDeclarationType() {
		return declarationType;
	}

	/**
	 * Sets the value of the declarationType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setDeclarationType(BigInteger value) {
		this.declarationType = value;
	}

	/**
	 * Gets the value of the correctionCode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getCorrectionCode() {
		return correctionCode;
	}

	/**
	 * Sets the value of the correctionCode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setCorrectionCode(BigInteger value) {
		this.correctionCode = value;
	}

	/**
	 * Gets the value of the reason property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getReason() {
		return reason;
	}

	/**
	 * Sets the value of the reason property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setReason(BigInteger value) {
		this.reason = value;
	}

	/**
	 * Gets the value of the dispatchCountry property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getDispatchCountry() {
		return dispatchCountry;
	}

	/**
	 * Sets the value of the dispatchCountry property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setDispatchCountry(String value) {
		this.dispatchCountry = value;
	}

	/**
	 * Gets the value of the dispatchCountryConfirmation property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getDispatchCountryConfirmation() {
		return dispatchCountryConfirmation;
	}

	/**
	 * Sets the value of the dispatchCountryConfirmation property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setDispatchCountryConfirmation(BigInteger value) {
		this.dispatchCountryConfirmation = value;
	}

	/**
	 * Gets the value of the transportMeans property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TransportMeansType }
	 *     
	 */
	public TransportMeansType getTransportMeans() {
		return transportMeans;
	}

	/**
	 * Sets the value of the transportMeans property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TransportMeansType }
	 *     
	 */
	public void setTransportMeans(TransportMeansType value) {
		this.transportMeans = value;
	}

	/**
	 * Gets the value of the transportInContainer property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getTransportInContainer() {
		return transportInContainer;
	}

	/**
	 * Sets the value of the transportInContainer property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setTransportInContainer(BigInteger value) {
		this.transportInContainer = value;
	}

	/**
	 * Gets the value of the container property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the container property.</p>
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:</p>
	 * <pre>
	 *    getContainer().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link ContainerType }
	 * </p>
	 * 
	 * 
	 */
	public List<ContainerType> getContainer() {
		// Creating the list on first access means this getter never returns null, even on a
		// freshly constructed object. Calling it on an object that is otherwise empty still leaves
		// an empty list behind, which marshals to no elements.
		if (container == null) {
			container = new ArrayList<ContainerType>();
		}
		return this.container;
	}

	/**
	 * Gets the value of the previousDocument property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the previousDocument property.</p>
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:</p>
	 * <pre>
	 *    getPreviousDocument().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link PreviousDocumentType }
	 * </p>
	 * 
	 * 
	 */
	public List<PreviousDocumentType> getPreviousDocument() {
		if (previousDocument == null) {
			previousDocument = new ArrayList<PreviousDocumentType>();
		}
		return this.previousDocument;
	}

	/**
	 * Gets the value of the specialMention property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the specialMention property.</p>
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:</p>
	 * <pre>
	 *    getSpecialMention().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link SpecialMentionType }
	 * </p>
	 * 
	 * 
	 */
	public List<SpecialMentionType> getSpecialMention() {
		if (specialMention == null) {
			specialMention = new ArrayList<SpecialMentionType>();
		}
		return this.specialMention;
	}

	/**
	 * Gets the value of the customsOffice property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link CustomsOfficeType }
	 *     
	 */
	public CustomsOfficeType getCustomsOffice() {
		return customsOffice;
	}

	/**
	 * Sets the value of the customsOffice property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link CustomsOfficeType }
	 *     
	 */
	public void setCustomsOffice(CustomsOfficeType value) {
		this.customsOffice = value;
	}

	/**
	 * Gets the value of the consignor property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TaxationDecisionImportType.Consignor }
	 *     
	 */
	public Consignor getConsignor() {
		return consignor;
	}

	/**
	 * Sets the value of the consignor property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TaxationDecisionImportType.Consignor }
	 *     
	 */
	public void setConsignor(Consignor value) {
		this.consignor = value;
	}

	/**
	 * Gets the value of the importer property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TaxationDecisionImportType.Importer }
	 *     
	 */
	public Importer getImporter() {
		return importer;
	}

	/**
	 * Sets the value of the importer property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TaxationDecisionImportType.Importer }
	 *     
	 */
	public void setImporter(Importer value) {
		this.importer = value;
	}

	/**
	 * Gets the value of the consignee property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TaxationDecisionImportType.Consignee }
	 *     
	 */
	public Consignee getConsignee() {
		return consignee;
	}

	/**
	 * Sets the value of the consignee property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TaxationDecisionImportType.Consignee }
	 *     
	 */
	public void setConsignee(Consignee value) {
		this.consignee = value;
	}

	/**
	 * Gets the value of the declarant property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link DeclarantType }
	 *     
	 */
	public DeclarantType getDeclarant() {
		return declarant;
	}

	/**
	 * Sets the value of the declarant property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link DeclarantType }
	 *     
	 */
	public void setDeclarant(DeclarantType value) {
		this.declarant = value;
	}

	/**
	 * Gets the value of the authorizedConsignee property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link TaxationDecisionImportType.AuthorizedConsignee }
	 *     
	 */
	public AuthorizedConsignee getAuthorizedConsignee() {
		return authorizedConsignee;
	}

	/**
	 * Sets the value of the authorizedConsignee property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link TaxationDecisionImportType.AuthorizedConsignee }
	 *     
	 */
	public void setAuthorizedConsignee(AuthorizedConsignee value) {
		this.authorizedConsignee = value;
	}

	/**
	 * Gets the value of the valuationSummary property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ValuationSummaryType }
	 *     
	 */
	public ValuationSummaryType getValuationSummary() {
		return valuationSummary;
	}

	/**
	 * Sets the value of the valuationSummary property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ValuationSummaryType }
	 *     
	 */
	public void setValuationSummary(ValuationSummaryType value) {
		this.valuationSummary = value;
	}

	/**
	 * Gets the value of the incoterms property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getIncoterms() {
		return incoterms;
	}

	/**
	 * Sets the value of the incoterms property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setIncoterms(String value) {
		this.incoterms = value;
	}

	/**
	 * Gets the value of the invoiceCurrencyType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getInvoiceCurrencyType() {
		return invoiceCurrencyType;
	}

	/**
	 * Sets the value of the invoiceCurrencyType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setInvoiceCurrencyType(BigInteger value) {
		this.invoiceCurrencyType = value;
	}

	/**
	 * Gets the value of the numberOfGoodsItems property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getNumberOfGoodsItems() {
		return numberOfGoodsItems;
	}

	/**
	 * Sets the value of the numberOfGoodsItems property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setNumberOfGoodsItems(BigInteger value) {
		this.numberOfGoodsItems = value;
	}

	/**
	 * Gets the value of the goodsItem property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the goodsItem property.</p>
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:</p>
	 * <pre>
	 *    getGoodsItem().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link GoodsItemType }
	 * </p>
	 * 
	 * 
	 */
	public List<GoodsItemType> getGoodsItem() {
		// goodsItem is the one required list. After this getter runs it is non-null but may still
		// be empty, so check isEmpty() rather than null when validating.
		if (goodsItem == null) {
			goodsItem = new ArrayList<GoodsItemType>();
		}
		return this.goodsItem;
	}

	/**
	 * Gets the value of the legalAdvisory property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the legalAdvisory property.</p>
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:</p>
	 * <pre>
	 *    getLegalAdvisory().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link LegalAdvisoryType }
	 * </p>
	 * 
	 * 
	 */
	public List<LegalAdvisoryType> getLegalAdvisory() {
		if (legalAdvisory == null) {
			legalAdvisory = new ArrayList<LegalAdvisoryType>();
		}
		return this.legalAdvisory;
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the comment property.</p>
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:</p>
	 * <pre>
	 *    getComment().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 * </p>
	 * 
	 * 
	 */
	public List<Object> getComment() {
		if (comment == null) {
			comment = new ArrayList<Object>();
		}
		return this.comment;
	}

	/**
	 * Gets the value of the otherElements property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the otherElements property.</p>
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:</p>
	 * <pre>
	 *    getOtherElements().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link Object }
	 * </p>
	 * 
	 * 
	 */
	public List<Object> getOtherElements() {
		// otherElements follows the same lazy rule. Items added here are marshalled in list order,
		// after every element before it in propOrder.
		if (otherElements == null) {
			otherElements = new ArrayList<Object>();
		}
		return this.otherElements;
	}

	// The empty type name makes this an anonymous type nested inside the authorizedConsignee
	// element. It inherits the AddressType elements, which JAXB writes before
	// authorizedConsigneeReference.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"authorizedConsigneeReference"
	})
	public static class AuthorizedConsignee
			extends AddressType
	{
		protected String authorizedConsigneeReference;

		/**
		 * Gets the value of the authorizedConsigneeReference property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getAuthorizedConsigneeReference() {
			return authorizedConsigneeReference;
		}

		/**
		 * Sets the value of the authorizedConsigneeReference property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setAuthorizedConsigneeReference(String value) {
			this.authorizedConsigneeReference = value;
		}

	}

	// Anonymous nested type, mandatory through the consignee field. The AddressType elements come
	// first, then consigneeReference.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"consigneeReference"
	})
	public static class Consignee
			extends AddressType
	{
		protected String consigneeReference;

		/**
		 * Gets the value of the consigneeReference property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getConsigneeReference() {
			return consigneeReference;
		}

		/**
		 * Sets the value of the consigneeReference property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setConsigneeReference(String value) {
			this.consigneeReference = value;
		}

	}

	// Anonymous nested type, optional through the consignor field. The AddressType elements are
	// written before consignorReference.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"consignorReference"
	})
	public static class Consignor
			extends AddressType
	{
		protected String consignorReference;

		/**
		 * Gets the value of the consignorReference property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getConsignorReference() {
			return consignorReference;
		}

		/**
		 * Sets the value of the consignorReference property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setConsignorReference(String value) {
			this.consignorReference = value;
		}

	}

	// Anonymous nested type, optional through the importer field. The AddressType elements are
	// written before importerReference.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"importerReference"
	})
	public static class Importer
			extends AddressType
	{
		protected String importerReference;

		/**
		 * Gets the value of the importerReference property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getImporterReference() {
			return importerReference;
		}

		/**
		 * Sets the value of the importerReference property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setImporterReference(String value) {
			this.importerReference = value;
		}

	}

}
