package ch.e_dec.xml.schema.edecselectionandtransit.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for PreviousDocumentType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreviousDocumentType", propOrder = {
    "previousDocumentType",
    "previousDocumentReference",
    "additionalInformation"
})
public class PreviousDocumentType {

    // Field access: JAXB reads and writes these fields directly, bypassing the setters, so logic
    // added to a setter does not run during unmarshalling.
    protected String previousDocumentType;
    protected String previousDocumentReference;
    // Element order on the wire follows propOrder, not field order; a renamed or added field must
    // be changed there too.
    protected String additionalInformation;

    /**
     * Gets the value of the previousDocumentType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPreviousDocumentType() {
        return previousDocumentType;
    }

    /**
     * Sets the value of the previousDocumentType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPreviousDocumentType(String value) {
        // No field here is marked required; null simply leaves the element out.
        this.previousDocumentType = value;
    }

    /**
     * Gets the value of the previousDocumentReference property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPreviousDocumentReference() {
        return previousDocumentReference;
    }

    /**
     * Sets the value of the previousDocumentReference property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPreviousDocumentReference(String value) {
        this.previousDocumentReference = value;
    }

    /**
     * Gets the value of the additionalInformation property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAdditionalInformation() {
        return additionalInformation;
    }

    /**
     * Sets the value of the additionalInformation property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAdditionalInformation(String value) {
        this.additionalInformation = value;
    }

}
