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
 * <p>Java class for GoodsDeclarationAcceptanceType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="GoodsDeclarationAcceptanceType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="traderDeclarationNumber" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}DeclarationNumberType"/>
 *         <element name="traderReference" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}TraderReferenceType" minOccurs="0"/>
 *         <element name="requestorTraderIdentificationNumber" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}IdentificationNumberType" minOccurs="0"/>
 *         <element name="selectionCorrelationID" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}SelectionCorrelationIDType" minOccurs="0"/>
 *         <element name="customsDeclarationNumber" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}DeclarationNumberType"/>
 *         <element name="customsDeclarationVersion" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         <element name="accessCode" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}AccessCodeType" minOccurs="0"/>
 *         <element name="acceptanceDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         <element name="acceptanceTime" type="{http://www.w3.org/2001/XMLSchema}time"/>
 *         <element name="provisionalDeclarationExpirationDate" type="{http://www.w3.org/2001/XMLSchema}date" minOccurs="0"/>
 *         <element name="declarant" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}DeclarantType"/>
 *         <element name="initiator" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}InitiatorType"/>
 *         <element name="correctionCode" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}CorrectionCodeType"/>
 *         <element name="valuation" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}ValuationType" minOccurs="0"/>
 *         <element name="additionalTax" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}FeeType" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="fee" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}FeeType" maxOccurs="unbounded" minOccurs="0"/>
 *         <element name="goodsItem" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}GoodsItemType" maxOccurs="unbounded"/>
 *         <element ref="{http://www.e-dec.ch/xml/schema/edecResponse/v4}changeInformation" minOccurs="0"/>
 *         <element name="otherElements" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GoodsDeclarationAcceptanceType", propOrder = {
    "traderDeclarationNumber",
    "traderReference",
    "requestorTraderIdentificationNumber",
    "selectionCorrelationID",
    "customsDeclarationNumber",
    "customsDeclarationVersion",
    "accessCode",
    "acceptanceDate",
    "acceptanceTime",
    "provisionalDeclarationExpirationDate",
    "declarant",
    "initiator",
    "correctionCode",
    "valuation",
    "additionalTax",
    "fee",
    "goodsItem",
    "changeInformation",
    "otherElements"
})
public class GoodsDeclarationAcceptanceType {

    // traderDeclarationNumber, customsDeclarationNumber, customsDeclarationVersion,
    // acceptanceDate, acceptanceTime, declarant, initiator, correctionCode and at least one
    // goodsItem are required. Every other field is optional and is null or an empty list when
    // absent. The required flags are enforced only when a schema is set for validation.
    @XmlElement(required = true)
    protected String traderDeclarationNumber;
    // These optional identifiers stay null when their elements are missing and are then not
    // written.
    protected String traderReference;
    protected String requestorTraderIdentificationNumber;
    protected String selectionCorrelationID;
    // customsDeclarationNumber is required and uses the same string-held declaration number type
    // as traderDeclarationNumber.
    @XmlElement(required = true)
    protected String customsDeclarationNumber;
    // customsDeclarationVersion is an xs:integer held as BigInteger. No sign or range check is
    // made here.
    @XmlElement(required = true)
    protected BigInteger customsDeclarationVersion;
    // accessCode is optional and kept as a plain String.
    protected String accessCode;
    // Date and time of acceptance are held in two separate calendars. acceptanceDate carries only
    // date fields and acceptanceTime only time-of-day fields, as their schema types mark. A caller
    // needing a single instant must combine the two.
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar acceptanceDate;
    @XmlElement(required = true)
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar acceptanceTime;
    // The expiration date is optional and remains null when the element is absent.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar provisionalDeclarationExpirationDate;
    @XmlElement(required = true)
    protected DeclarantType declarant;
    // initiator and correctionCode are numeric codes held as BigInteger. Their meanings are not
    // defined in this class.
    @XmlElement(required = true)
    protected BigInteger initiator;
    @XmlElement(required = true)
    protected BigInteger correctionCode;
    // valuation is optional and remains null when its element is missing.
    protected ValuationType valuation;
    // additionalTax and fee are separate FeeType lists. Every additionalTax entry is written
    // before any fee entry, following propOrder and the schema sequence.
    protected List<FeeType> additionalTax;
    protected List<FeeType> fee;
    // goodsItem has no minOccurs, so at least one entry is expected. An empty list writes none and
    // fails validation.
    @XmlElement(required = true)
    protected List<GoodsItemType> goodsItem;
    // changeInformation is optional and is written after the goods items.
    protected ChangeInformationType changeInformation;
    // otherElements has no XmlAnyElement, so each entry becomes its own otherElements element
    // typed xs:anyType. The list therefore holds plain Objects rather than one bound class.
    protected List<Object> otherElements;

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
     * Gets the value of the requestorTraderIdentificationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestorTraderIdentificationNumber() {
        return requestorTraderIdentificationNumber;
    }

    /**
     * Sets the value of the requestorTraderIdentificationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestorTraderIdentificationNumber(String value) {
        this.requestorTraderIdentificationNumber = value;
    }

    /**
     * Gets the value of the selectionCorrelationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectionCorrelationID() {
        return selectionCorrelationID;
    }

    /**
     * Sets the value of the selectionCorrelationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelectionCorrelationID(String value) {
        this.selectionCorrelationID = value;
    }

    /**
     * Gets the value of the customsDeclarationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomsDeclarationNumber() {
        return customsDeclarationNumber;
    }

    /**
     * Sets the value of the customsDeclarationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomsDeclarationNumber(String value) {
        this.customsDeclarationNumber = value;
    }

    /**
     * Gets the value of the customsDeclarationVersion property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCustomsDeclarationVersion() {
        return customsDeclarationVersion;
    }

    /**
     * Sets the value of the customsDeclarationVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCustomsDeclarationVersion(BigInteger value) {
        this.customsDeclarationVersion = value;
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
     * Gets the value of the provisionalDeclarationExpirationDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getProvisionalDeclarationExpirationDate() {
        return provisionalDeclarationExpirationDate;
    }

    /**
     * Sets the value of the provisionalDeclarationExpirationDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setProvisionalDeclarationExpirationDate(XMLGregorianCalendar value) {
        this.provisionalDeclarationExpirationDate = value;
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
     * Gets the value of the initiator property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getInitiator() {
        return initiator;
    }

    /**
     * Sets the value of the initiator property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setInitiator(BigInteger value) {
        this.initiator = value;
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
     * Gets the value of the valuation property.
     * 
     * @return
     *     possible object is
     *     {@link ValuationType }
     *     
     */
    public ValuationType getValuation() {
        return valuation;
    }

    /**
     * Sets the value of the valuation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ValuationType }
     *     
     */
    public void setValuation(ValuationType value) {
        this.valuation = value;
    }

    /**
     * Gets the value of the additionalTax property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the additionalTax property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getAdditionalTax().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FeeType }
     * 
     * 
     */
    public List<FeeType> getAdditionalTax() {
        // Created on first access, so callers never get null. An empty list writes no
        // additionalTax elements.
        if (additionalTax == null) {
            additionalTax = new ArrayList<FeeType>();
        }
        return this.additionalTax;
    }

    /**
     * Gets the value of the fee property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the fee property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getFee().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link FeeType }
     * 
     * 
     */
    public List<FeeType> getFee() {
        // Same lazy creation. An empty list writes no fee elements.
        if (fee == null) {
            fee = new ArrayList<FeeType>();
        }
        return this.fee;
    }

    /**
     * Gets the value of the goodsItem property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the goodsItem property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getGoodsItem().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link GoodsItemType }
     * 
     * 
     */
    public List<GoodsItemType> getGoodsItem() {
        // Same lazy creation. The list must hold at least one item for the document to pass
        // validation.
        if (goodsItem == null) {
            goodsItem = new ArrayList<GoodsItemType>();
        }
        return this.goodsItem;
    }

    /**
     * Gets the value of the changeInformation property.
     * 
     * @return
     *     possible object is
     *     {@link ChangeInformationType }
     *     
     */
    public ChangeInformationType getChangeInformation() {
        return changeInformation;
    }

    /**
     * Sets the value of the changeInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ChangeInformationType }
     *     
     */
    public void setChangeInformation(ChangeInformationType value) {
        this.changeInformation = value;
    }

    /**
     * Gets the value of the otherElements property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the otherElements property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOtherElements().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getOtherElements() {
        // Same lazy creation. Entries are written last, after changeInformation.
        if (otherElements == null) {
            otherElements = new ArrayList<Object>();
        }
        return this.otherElements;
    }

}
