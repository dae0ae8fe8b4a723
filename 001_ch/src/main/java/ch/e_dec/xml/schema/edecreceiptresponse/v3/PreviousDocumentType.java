package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>
 * Reference previous document (item).
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreviousDocumentType", propOrder = { "previousDocumentType", "previousDocumentReference",
		"additionalInformation" })
public class PreviousDocumentType {

	/**
	 * <p>
	 * Type of previous document (item).
	 *
	 */
	protected String previousDocumentType;
	/**
	 * <p>
	 * Reference of the previous document (item).
	 *
	 */
	protected String previousDocumentReference;
	/**
	 * <p>
	 * Additional information.
	 *
	 */
	protected String additionalInformation;

	/**
	 * <p>
	 * Type of previous document (item).
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPreviousDocumentType() {
		// No field here carries @XmlElement, so all three elements are optional and named after
		// their fields. Any of these getters returns null when its element was absent.
		return previousDocumentType;
	}

	/**
	 * <p>
	 * Type of previous document (item).
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setPreviousDocumentType(String value) {
		// This field shares its name with the class. Renaming it changes the element name, and
		// propOrder must then be updated to match.
		this.previousDocumentType = value;
	}

	/**
	 * <p>
	 * Reference of the previous document (item).
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPreviousDocumentReference() {
		return previousDocumentReference;
	}

	/**
	 * <p>
	 * Reference of the previous document (item).
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setPreviousDocumentReference(String value) {
		this.previousDocumentReference = value;
	}

	/**
	 * <p>
	 * Additional information.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getAdditionalInformation() {
		return additionalInformation;
	}

	/**
	 * <p>
	 * Additional information.
	 *
	 * @param value allowed object is {@link String }
	 *
	 */
	public void setAdditionalInformation(String value) {
		this.additionalInformation = value;
	}

}
