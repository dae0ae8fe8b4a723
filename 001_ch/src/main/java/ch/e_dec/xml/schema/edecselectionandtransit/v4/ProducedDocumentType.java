package ch.e_dec.xml.schema.edecselectionandtransit.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>
 * Java class for ProducedDocumentType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProducedDocumentType", propOrder = {
    "documentType",
    "documentReferenceNumber",
    "issueDate",
    "additionalInformation"
})
public class ProducedDocumentType {

    // Field access as well: setters are skipped by JAXB. A field added here must also be listed in
    // propOrder, or the JAXB context rejects the class.
    protected String documentType;
    protected String documentReferenceNumber;
    // Written as an xsd:date value: year, month, day and an optional timezone. Other calendar
    // fields are not part of that lexical form.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar issueDate;
    protected String additionalInformation;

    /**
     * Gets the value of the documentType property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDocumentType() {
        return documentType;
    }

    /**
     * Sets the value of the documentType property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDocumentType(String value) {
        this.documentType = value;
    }

    /**
     * Gets the value of the documentReferenceNumber property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDocumentReferenceNumber() {
        return documentReferenceNumber;
    }

    /**
     * Sets the value of the documentReferenceNumber property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDocumentReferenceNumber(String value) {
        this.documentReferenceNumber = value;
    }

    /**
     * Gets the value of the issueDate property.
     * 
     * @return possible object is {@link XMLGregorianCalendar }
     * 
     */
    public XMLGregorianCalendar getIssueDate() {
        return issueDate;
    }

    /**
     * Sets the value of the issueDate property.
     * 
     * @param value
     *            allowed object is {@link XMLGregorianCalendar }
     * 
     */
    public void setIssueDate(XMLGregorianCalendar value) {
        // The calendar is stored as passed, not copied, so later changes to the caller's object
        // show up here.
        this.issueDate = value;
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
        // Null omits the element; nothing in this class checks length or content.
        this.additionalInformation = value;
    }

}
