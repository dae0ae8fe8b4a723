package ch.e_dec.xml.schema.edecresponse.v4;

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
 * <p>
 * Java class for GoodsDeclarationStatusType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="GoodsDeclarationStatusType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="traderDeclarationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="traderReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="requestorTraderIdentificationNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="selectionCorrelationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="customsOfficeNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="customsDeclarationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="customsDeclarationVersion" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="statusDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
 *         &lt;element name="statusTime" type="{http://www.w3.org/2001/XMLSchema}time"/&gt;
 *         &lt;element name="status" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="materialCheck" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *         &lt;element name="release" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *         &lt;element name="security" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *         &lt;element name="specificCircumstanceIndicator" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="uniqueConsignmentReferenceNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="transferToTransitSystem" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *         &lt;element name="goodsItem" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}GoodsItemType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;any/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GoodsDeclarationStatusType", propOrder = { "traderDeclarationNumber", "traderReference",
		"requestorTraderIdentificationNumber", "selectionCorrelationID", "customsOfficeNumber",
		"customsDeclarationNumber", "customsDeclarationVersion", "statusDate", "statusTime", "status", "materialCheck",
		"release", "security", "specificCircumstanceIndicator", "uniqueConsignmentReferenceNumber",
		"transferToTransitSystem", "goodsItem", "otherElements" })
public class GoodsDeclarationStatusType {

	// With FIELD access JAXB reads and writes these fields directly, so the getters and setters
	// below never run while unmarshalling or marshalling. Every field name must also appear in the
	// propOrder list of the class annotation; renaming a field without updating that list makes
	// JAXBContext creation fail.
	@XmlElement(required = true)
	protected String traderDeclarationNumber;
	// The elements from traderReference to customsOfficeNumber are optional in the schema and stay
	// null when absent from the input.
	protected String traderReference;
	protected String requestorTraderIdentificationNumber;
	protected String selectionCorrelationID;
	protected String customsOfficeNumber;
	@XmlElement(required = true)
	protected String customsDeclarationNumber;
	// xs:integer has no upper bound, hence BigInteger. intValue() silently drops high-order bits,
	// so use intValueExact() or longValueExact() when a primitive is needed. Compare values with
	// equals or compareTo, never with ==.
	@XmlElement(required = true)
	protected BigInteger customsDeclarationVersion;
	// required = true records the schema rule only; without a schema set on the unmarshaller
	// nothing rejects a missing element, and the field can still be null.
	@XmlElement(required = true)
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar statusDate;
	// @XmlSchemaType fixes the lexical form: statusDate is written as an xs:date and statusTime as
	// an xs:time. A full status timestamp exists only as these two separate calendars, and the
	// caller has to combine them.
	@XmlElement(required = true)
	@XmlSchemaType(name = "time")
	protected XMLGregorianCalendar statusTime;
	// Required like customsDeclarationVersion, and unbounded in the same way.
	@XmlElement(required = true)
	protected BigInteger status;
	// The optional integers from materialCheck to transferToTransitSystem are null when absent,
	// not zero. Check for null before comparing or converting them.
	protected BigInteger materialCheck;
	protected BigInteger release;
	protected BigInteger security;
	protected String specificCircumstanceIndicator;
	protected String uniqueConsignmentReferenceNumber;
	protected BigInteger transferToTransitSystem;
	// Stays null until getGoodsItem() is called, or until JAXB fills it from input that has at
	// least one goodsItem. Read it through the getter.
	protected List<GoodsItemType> goodsItem;
	// Listed last in propOrder, after goodsItem. Keep it last so the output order still follows
	// the schema sequence.
	protected List<Object> otherElements;

	/**
	 * Gets the value of the traderDeclarationNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTraderDeclarationNumber() {
		return traderDeclarationNumber;
	}

	/**
	 * Sets the value of the traderDeclarationNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTraderDeclarationNumber(String value) {
		this.traderDeclarationNumber = value;
	}

	/**
	 * Gets the value of the traderReference property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTraderReference() {
		return traderReference;
	}

	/**
	 * Sets the value of the traderReference property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTraderReference(String value) {
		this.traderReference = value;
	}

	/**
	 * Gets the value of the requestorTraderIdentificationNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestorTraderIdentificationNumber() {
		return requestorTraderIdentificationNumber;
	}

	/**
	 * Sets the value of the requestorTraderIdentificationNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRequestorTraderIdentificationNumber(String value) {
		this.requestorTraderIdentificationNumber = value;
	}

	/**
	 * Gets the value of the selectionCorrelationID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSelectionCorrelationID() {
		return selectionCorrelationID;
	}

	/**
	 * Sets the value of the selectionCorrelationID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSelectionCorrelationID(String value) {
		this.selectionCorrelationID = value;
	}

	/**
	 * Gets the value of the customsOfficeNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomsOfficeNumber() {
		return customsOfficeNumber;
	}

	/**
	 * Sets the value of the customsOfficeNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCustomsOfficeNumber(String value) {
		this.customsOfficeNumber = value;
	}

	/**
	 * Gets the value of the customsDeclarationNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomsDeclarationNumber() {
		return customsDeclarationNumber;
	}

	/**
	 * Sets the value of the customsDeclarationNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCustomsDeclarationNumber(String value) {
		this.customsDeclarationNumber = value;
	}

	/**
	 * Gets the value of the customsDeclarationVersion property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getCustomsDeclarationVersion() {
		return customsDeclarationVersion;
	}

	/**
	 * Sets the value of the customsDeclarationVersion property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setCustomsDeclarationVersion(BigInteger value) {
		this.customsDeclarationVersion = value;
	}

	/**
	 * Gets the value of the statusDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getStatusDate() {
		return statusDate;
	}

	/**
	 * Sets the value of the statusDate property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setStatusDate(XMLGregorianCalendar value) {
		this.statusDate = value;
	}

	/**
	 * Gets the value of the statusTime property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getStatusTime() {
		return statusTime;
	}

	/**
	 * Sets the value of the statusTime property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setStatusTime(XMLGregorianCalendar value) {
		this.statusTime = value;
	}

	/**
	 * Gets the value of the status property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getStatus() {
		return status;
	}

	/**
	 * Sets the value of the status property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setStatus(BigInteger value) {
		this.status = value;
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
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setMaterialCheck(BigInteger value) {
		this.materialCheck = value;
	}

	/**
	 * Gets the value of the release property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getRelease() {
		return release;
	}

	/**
	 * Sets the value of the release property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setRelease(BigInteger value) {
		this.release = value;
	}

	/**
	 * Gets the value of the security property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getSecurity() {
		return security;
	}

	/**
	 * Sets the value of the security property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setSecurity(BigInteger value) {
		this.security = value;
	}

	/**
	 * Gets the value of the specificCircumstanceIndicator property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSpecificCircumstanceIndicator() {
		return specificCircumstanceIndicator;
	}

	/**
	 * Sets the value of the specificCircumstanceIndicator property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSpecificCircumstanceIndicator(String value) {
		this.specificCircumstanceIndicator = value;
	}

	/**
	 * Gets the value of the uniqueConsignmentReferenceNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getUniqueConsignmentReferenceNumber() {
		return uniqueConsignmentReferenceNumber;
	}

	/**
	 * Sets the value of the uniqueConsignmentReferenceNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setUniqueConsignmentReferenceNumber(String value) {
		this.uniqueConsignmentReferenceNumber = value;
	}

	/**
	 * Gets the value of the transferToTransitSystem property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getTransferToTransitSystem() {
		return transferToTransitSystem;
	}

	/**
	 * Sets the value of the transferToTransitSystem property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setTransferToTransitSystem(BigInteger value) {
		this.transferToTransitSystem = value;
	}

	/**
	 * Gets the value of the goodsItem property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the goodsItem property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getGoodsItem().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link GoodsItemType }
	 * 
	 * 
	 */
	public List<GoodsItemType> getGoodsItem() {
		// Created on first access, so callers never see null. A missing goodsItem element and an
		// empty list look the same, and an empty list marshals to no elements.
		if (goodsItem == null) {
			goodsItem = new ArrayList<GoodsItemType>();
		}
		return this.goodsItem;
	}

	/**
	 * Gets the value of the otherElements property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the otherElements property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOtherElements().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getOtherElements() {
		// Same lazy creation as getGoodsItem(). No setter exists, so once created the list stays
		// non-null for the life of the object.
		if (otherElements == null) {
			otherElements = new ArrayList<Object>();
		}
		return this.otherElements;
	}

}
