package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Produced document.
 *
 * <p>
 * Java class for ProducedDocumentType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProducedDocumentType", propOrder = { "documentType", "documentReferenceNumber", "issueDate",
		"additionalInformation" })
public class ProducedDocumentType {

	/**
	 * Document type.
	 *
	 */
	@XmlElement(required = true)
	protected String documentType;
	/**
	 * Document reference number.
	 *
	 */
	protected String documentReferenceNumber;
	/**
	 * Issue date.
	 *
	 */
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar issueDate;
	/**
	 * Additional information.
	 *
	 */
	protected String additionalInformation;

	/**
	 * Document type.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDocumentType() {
		// Only documentType is marked required, yet nothing here rejects null. The other three
		// getters return null when their element was absent.
		return documentType;
	}

	/**
	 * Document type.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDocumentType(String value) {
		this.documentType = value;
	}

	/**
	 * Document reference number.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getDocumentReferenceNumber() {
		return documentReferenceNumber;
	}

	/**
	 * Document reference number.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setDocumentReferenceNumber(String value) {
		// Kept as a String, so leading zeros in the reference number survive a round trip.
		this.documentReferenceNumber = value;
	}

	/**
	 * Issue date.
	 *
	 * @return possible object is {@link XMLGregorianCalendar }
	 *
	 */
	public XMLGregorianCalendar getIssueDate() {
		// Bound as xs:date, so the value has a date but no time of day, and a timezone only if the
		// input carried one.
		return issueDate;
	}

	/**
	 * Issue date.
	 *
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 *
	 */
	public void setIssueDate(XMLGregorianCalendar value) {
		this.issueDate = value;
	}

	/**
	 * Additional information.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getAdditionalInformation() {
		return additionalInformation;
	}

	/**
	 * Additional information.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setAdditionalInformation(String value) {
		this.additionalInformation = value;
	}

}
