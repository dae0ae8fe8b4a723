package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <i>This schema is valid for a BordereauRequestResponse which is the response
 * to a BordereauRequest sent to the eDec Gateway.</i>
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="requestorTraderIdentificationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="requestorCorrelationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;choice&gt;
 *           &lt;element name="bordereauList" type="{http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1}BordereauListType"/&gt;
 *           &lt;element name="bordereau" type="{http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1}BordereauType"/&gt;
 *           &lt;element name="bordereauRequestRejection" type="{http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1}BordereauRequestRejectionType"/&gt;
 *         &lt;/choice&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="schemaVersion" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
		"requestorTraderIdentificationNumber",
		"requestorCorrelationID",
		"bordereauList",
		"bordereau",
		"bordereauRequestRejection"
})
@XmlRootElement(name = "bordereauRequestResponse")
public class BordereauRequestResponse {

	// Root element of the response. bordereauList, bordereau and bordereauRequestRejection form an
	// xs:choice, so a valid document has exactly one of them non-null. Check each for null to
	// learn which kind of answer arrived. When marshalling, set only one of the three, because
	// nothing here prevents setting several.
	@XmlElement(required = true)
	protected String requestorTraderIdentificationNumber;
	protected String requestorCorrelationID;
	protected BordereauListType bordereauList;
	protected BordereauType bordereau;
	protected BordereauRequestRejectionType bordereauRequestRejection;
	// Written as a required attribute, outside propOrder. A null value omits the attribute.
	@XmlAttribute(name = "schemaVersion", required = true)
	protected String schemaVersion;

	/**
	 * Gets the value of the requestorTraderIdentificationNumber property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getRequestorTraderIdentificationNumber() {
		return requestorTraderIdentificationNumber;
	}

	/**
	 * Sets the value of the requestorTraderIdentificationNumber property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setRequestorTraderIdentificationNumber(String value) {
		this.requestorTraderIdentificationNumber = value;
	}

	/**
	 * Gets the value of the requestorCorrelationID property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getRequestorCorrelationID() {
		return requestorCorrelationID;
	}

	/**
	 * Sets the value of the requestorCorrelationID property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setRequestorCorrelationID(String value) {
		this.requestorCorrelationID = value;
	}

	/**
	 * Gets the value of the bordereauList property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link BordereauListType }
	 * 
	 */
	public BordereauListType getBordereauList() {
		// Null unless the answer is a bordereau list.
		return bordereauList;
	}

	/**
	 * Sets the value of the bordereauList property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link BordereauListType }
	 * 
	 */
	public void setBordereauList(BordereauListType value) {
		this.bordereauList = value;
	}

	/**
	 * The details of a single bordereau are returned <br>
	 * Gets the value of the bordereau property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link BordereauType }
	 * 
	 */
	public BordereauType getBordereau() {
		return bordereau;
	}

	/**
	 * Sets the value of the bordereau property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link BordereauType }
	 * 
	 */
	public void setBordereau(BordereauType value) {
		this.bordereau = value;
	}

	/**
	 * Gets the value of the bordereauRequestRejection property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link BordereauRequestRejectionType }
	 * 
	 */
	public BordereauRequestRejectionType getBordereauRequestRejection() {
		// Set only in the rejection branch. In a valid document, bordereauList and bordereau are
		// then null.
		return bordereauRequestRejection;
	}

	/**
	 * Sets the value of the bordereauRequestRejection property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link BordereauRequestRejectionType }
	 * 
	 */
	public void setBordereauRequestRejection(BordereauRequestRejectionType value) {
		this.bordereauRequestRejection = value;
	}

	/**
	 * Gets the value of the schemaVersion property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link String }
	 * 
	 */
	public String getSchemaVersion() {
		return schemaVersion;
	}

	/**
	 * Sets the value of the schemaVersion property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link String }
	 * 
	 */
	public void setSchemaVersion(String value) {
		this.schemaVersion = value;
	}

}
