package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PreviousDocumentType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreviousDocumentType", propOrder = {
    "previousDocumentType",
    "previousDocumentReference",
    "additionalInformation"
})
public class PreviousDocumentType {

    // All three elements are optional. A null field is left out of the written XML, and a missing
    // element reads back as null. With FIELD access JAXB binds these fields directly, so renaming
    // one changes its element name and must be matched in propOrder.
    protected String previousDocumentType;
    protected String previousDocumentReference;
    protected String additionalInformation;

    /**
     * Gets the value of the previousDocumentType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreviousDocumentType() {
        return previousDocumentType;
    }

    /**
     * Sets the value of the previousDocumentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreviousDocumentType(String value) {
        // Any string is accepted, including an empty one, and it is written as given.
        this.previousDocumentType = value;
    }

    /**
     * Gets the value of the previousDocumentReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPreviousDocumentReference() {
        return previousDocumentReference;
    }

    /**
     * Sets the value of the previousDocumentReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPreviousDocumentReference(String value) {
        this.previousDocumentReference = value;
    }

    /**
     * Gets the value of the additionalInformation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAdditionalInformation() {
        return additionalInformation;
    }

    /**
     * Sets the value of the additionalInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAdditionalInformation(String value) {
        this.additionalInformation = value;
    }

}
