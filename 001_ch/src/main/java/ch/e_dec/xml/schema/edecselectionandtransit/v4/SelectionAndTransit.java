package ch.e_dec.xml.schema.edecselectionandtransit.v4;

import java.math.BigInteger;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="traderIdentificationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="declarantNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="selectionCorrelationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="customsOfficeNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="originalTraderIdentificationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="customsDeclarationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="customsDeclarationVersion" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="selection" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="transferToTransitSystem" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *         &lt;element name="declarationTime" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         &lt;element name="previousDocument" type="{http://www.e-dec.ch/xml/schema/edecSelectionAndTransit/v4}PreviousDocumentType" minOccurs="0"/>
 *         &lt;element name="producedDocument" type="{http://www.e-dec.ch/xml/schema/edecSelectionAndTransit/v4}ProducedDocumentType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="schemaVersion" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "traderIdentificationNumber",
    "declarantNumber",
    "selectionCorrelationID",
    "customsOfficeNumber",
    "originalTraderIdentificationNumber",
    "customsDeclarationNumber",
    "customsDeclarationVersion",
    "selection",
    "transferToTransitSystem",
    "declarationTime",
    "previousDocument",
    "producedDocument"
})
@XmlRootElement(name = "selectionAndTransit")
public class SelectionAndTransit {

    // required = true only shapes the schema. Neither the setters nor plain marshalling reject
    // null, so a missing value is caught only when a Schema is set on the marshaller or
    // unmarshaller.
    @XmlElement(required = true)
    protected String traderIdentificationNumber;
    // xsd:integer is unbounded, hence BigInteger. Values may be negative or exceed long, and no
    // range check is made here.
    @XmlElement(required = true)
    protected BigInteger declarantNumber;
    // Optional (minOccurs 0); null omits the element. Its position in propOrder still matters,
    // because the sequence order is fixed.
    protected String selectionCorrelationID;
    @XmlElement(required = true)
    protected String customsOfficeNumber;
    @XmlElement(required = true)
    protected String originalTraderIdentificationNumber;
    @XmlElement(required = true)
    protected String customsDeclarationNumber;
    // Compare BigInteger values with compareTo, not ==, since unmarshalling yields new instances.
    @XmlElement(required = true)
    protected BigInteger customsDeclarationVersion;
    // Any BigInteger is accepted: the schema puts no enumeration or range on selection or
    // transferToTransitSystem.
    @XmlElement(required = true)
    protected BigInteger selection;
    @XmlElement(required = true)
    protected BigInteger transferToTransitSystem;
    // Optional integer; no unit or time zone is applied to it on marshalling.
    protected BigInteger declarationTime;
    // Both nested documents are optional and independent; either, both or neither may be present.
    protected PreviousDocumentType previousDocument;
    protected ProducedDocumentType producedDocument;
    // schemaVersion is an attribute of the root element, so it has no entry in propOrder. As with
    // the required elements, null is not rejected here.
    @XmlAttribute(name = "schemaVersion", required = true)
    protected String schemaVersion;

    /**
     * Gets the value of the traderIdentificationNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getTraderIdentificationNumber() {
        return traderIdentificationNumber;
    }

    /**
     * Sets the value of the traderIdentificationNumber property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setTraderIdentificationNumber(String value) {
        this.traderIdentificationNumber = value;
    }

    /**
     * Gets the value of the declarantNumber property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getDeclarantNumber() {
        return declarantNumber;
    }

    /**
     * Sets the value of the declarantNumber property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setDeclarantNumber(BigInteger value) {
        this.declarantNumber = value;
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setCustomsOfficeNumber(String value) {
        this.customsOfficeNumber = value;
    }

    /**
     * Gets the value of the originalTraderIdentificationNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getOriginalTraderIdentificationNumber() {
        return originalTraderIdentificationNumber;
    }

    /**
     * Sets the value of the originalTraderIdentificationNumber property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setOriginalTraderIdentificationNumber(String value) {
        this.originalTraderIdentificationNumber = value;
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
     * @param value
     *            allowed object is {@link String }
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
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setCustomsDeclarationVersion(BigInteger value) {
        this.customsDeclarationVersion = value;
    }

    /**
     * Gets the value of the selection property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getSelection() {
        return selection;
    }

    /**
     * Sets the value of the selection property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setSelection(BigInteger value) {
        this.selection = value;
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
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setTransferToTransitSystem(BigInteger value) {
        this.transferToTransitSystem = value;
    }

    /**
     * Gets the value of the declarationTime property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getDeclarationTime() {
        return declarationTime;
    }

    /**
     * Sets the value of the declarationTime property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setDeclarationTime(BigInteger value) {
        this.declarationTime = value;
    }

    /**
     * Gets the value of the previousDocument property.
     * 
     * @return possible object is {@link PreviousDocumentType }
     * 
     */
    public PreviousDocumentType getPreviousDocument() {
        // Returns the stored object itself, so changes made through it affect this instance.
        return previousDocument;
    }

    /**
     * Sets the value of the previousDocument property.
     * 
     * @param value
     *            allowed object is {@link PreviousDocumentType }
     * 
     */
    public void setPreviousDocument(PreviousDocumentType value) {
        this.previousDocument = value;
    }

    /**
     * Gets the value of the producedDocument property.
     * 
     * @return possible object is {@link ProducedDocumentType }
     * 
     */
    public ProducedDocumentType getProducedDocument() {
        return producedDocument;
    }

    /**
     * Sets the value of the producedDocument property.
     * 
     * @param value
     *            allowed object is {@link ProducedDocumentType }
     * 
     */
    public void setProducedDocument(ProducedDocumentType value) {
        this.producedDocument = value;
    }

    /**
     * Gets the value of the schemaVersion property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * Sets the value of the schemaVersion property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSchemaVersion(String value) {
        this.schemaVersion = value;
    }

}
