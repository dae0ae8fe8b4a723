package ch.e_dec.xml.schema.edecbordereauresponse.v1;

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
 * Java class for BordereauListType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="BordereauListType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="bordereauRequestSummary"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="numberOfDocumentsFound" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/&gt;
 *                   &lt;element name="requestDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
 *                   &lt;element name="requestTime" type="{http://www.w3.org/2001/XMLSchema}time"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="bordereauInformation" maxOccurs="unbounded" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="bordereauNumber" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/&gt;
 *                   &lt;element name="accountNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element name="processingCenterNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *                   &lt;element name="documentStatus" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element name="creationDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BordereauListType", propOrder = {
		"bordereauRequestSummary",
		"bordereauInformation"
})
public class BordereauListType {

	// Answer to a list query. The summary is required. bordereauInformation has minOccurs 0, so an
	// empty or untouched list is valid and simply writes no elements.
	@XmlElement(required = true)
	protected BordereauListType.BordereauRequestSummary bordereauRequestSummary;
	// Null until getBordereauInformation() is first called or the unmarshaller fills it.
	protected List<BordereauListType.BordereauInformation> bordereauInformation;

	/**
	 * Gets the value of the bordereauRequestSummary property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link BordereauListType.BordereauRequestSummary }
	 * 
	 */
	public BordereauListType.BordereauRequestSummary getBordereauRequestSummary() {
		return bordereauRequestSummary;
	}

	/**
	 * Sets the value of the bordereauRequestSummary property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link BordereauListType.BordereauRequestSummary }
	 * 
	 */
	public void setBordereauRequestSummary(BordereauListType.BordereauRequestSummary value) {
		this.bordereauRequestSummary = value;
	}

	/**
	 * Gets the value of the bordereauInformation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the bordereauInformation property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getBordereauInformation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link BordereauListType.BordereauInformation }
	 * 
	 * 
	 */
	public List<BordereauListType.BordereauInformation> getBordereauInformation() {
		// Never returns null. It returns the live list, so additions appear in the marshalled
		// output.
		if (bordereauInformation == null) {
			bordereauInformation = new ArrayList<>();
		}
		return this.bordereauInformation;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="bordereauNumber" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/&gt;
	 *         &lt;element name="accountNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
	 *         &lt;element name="processingCenterNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
	 *         &lt;element name="documentStatus" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
	 *         &lt;element name="creationDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"bordereauNumber",
			"accountNumber",
			"processingCenterNumber",
			"documentStatus",
			"creationDate"
	})
	public static class BordereauInformation {

		// All five fields are required. bordereauNumber is an xs:nonNegativeInteger, and only
		// schema validation enforces that range.
		@XmlElement(required = true)
		@XmlSchemaType(name = "nonNegativeInteger")
		protected BigInteger bordereauNumber;
		// This is text, while the request sends accountNumber as a nonNegativeInteger. Parse it
		// before matching. For example, "0123" and "123" differ as strings but both parse to 123.
		@XmlElement(required = true)
		protected String accountNumber;
		@XmlElement(required = true)
		protected BigInteger processingCenterNumber;
		@XmlElement(required = true)
		protected String documentStatus;
		// Typed as xs:date, so only the date fields are meaningful.
		@XmlElement(required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar creationDate;

		/**
		 * Gets the value of the bordereauNumber property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link BigInteger }
		 * 
		 */
		public BigInteger getBordereauNumber() {
			return bordereauNumber;
		}

		/**
		 * Sets the value of the bordereauNumber property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link BigInteger }
		 * 
		 */
		public void setBordereauNumber(BigInteger value) {
			this.bordereauNumber = value;
		}

		/**
		 * Gets the value of the accountNumber property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link String }
		 * 
		 */
		public String getAccountNumber() {
			return accountNumber;
		}

		/**
		 * Sets the value of the accountNumber property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link String }
		 * 
		 */
		public void setAccountNumber(String value) {
			this.accountNumber = value;
		}

		/**
		 * Gets the value of the processingCenterNumber property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link BigInteger }
		 * 
		 */
		public BigInteger getProcessingCenterNumber() {
			return processingCenterNumber;
		}

		/**
		 * Sets the value of the processingCenterNumber property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link BigInteger }
		 * 
		 */
		public void setProcessingCenterNumber(BigInteger value) {
			this.processingCenterNumber = value;
		}

		/**
		 * Gets the value of the documentStatus property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link String }
		 * 
		 */
		public String getDocumentStatus() {
			return documentStatus;
		}

		/**
		 * Sets the value of the documentStatus property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link String }
		 * 
		 */
		public void setDocumentStatus(String value) {
			this.documentStatus = value;
		}

		/**
		 * Gets the value of the creationDate property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getCreationDate() {
			return creationDate;
		}

		/**
		 * Sets the value of the creationDate property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link XMLGregorianCalendar }
		 * 
		 */
		public void setCreationDate(XMLGregorianCalendar value) {
			this.creationDate = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="numberOfDocumentsFound" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/&gt;
	 *         &lt;element name="requestDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
	 *         &lt;element name="requestTime" type="{http://www.w3.org/2001/XMLSchema}time"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/restriction&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"numberOfDocumentsFound",
			"requestDate",
			"requestTime"
	})
	public static class BordereauRequestSummary {

		// All three fields are required. numberOfDocumentsFound is an xs:nonNegativeInteger, and
		// only schema validation checks its range.
		@XmlElement(required = true)
		@XmlSchemaType(name = "nonNegativeInteger")
		protected BigInteger numberOfDocumentsFound;
		// The request date and time arrive as two separate values, one xs:date and one xs:time. To
		// get a single point in time, combine the fields of both calendars.
		@XmlElement(required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar requestDate;
		// Typed as xs:time, so only hour, minute, second, an optional fraction and an optional
		// timezone are meaningful.
		@XmlElement(required = true)
		@XmlSchemaType(name = "time")
		protected XMLGregorianCalendar requestTime;

		/**
		 * Gets the value of the numberOfDocumentsFound property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link BigInteger }
		 * 
		 */
		public BigInteger getNumberOfDocumentsFound() {
			return numberOfDocumentsFound;
		}

		/**
		 * Sets the value of the numberOfDocumentsFound property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link BigInteger }
		 * 
		 */
		public void setNumberOfDocumentsFound(BigInteger value) {
			this.numberOfDocumentsFound = value;
		}

		/**
		 * Gets the value of the requestDate property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getRequestDate() {
			return requestDate;
		}

		/**
		 * Sets the value of the requestDate property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link XMLGregorianCalendar }
		 * 
		 */
		public void setRequestDate(XMLGregorianCalendar value) {
			this.requestDate = value;
		}

		/**
		 * Gets the value of the requestTime property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getRequestTime() {
			return requestTime;
		}

		/**
		 * Sets the value of the requestTime property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link XMLGregorianCalendar }
		 * 
		 */
		public void setRequestTime(XMLGregorianCalendar value) {
			this.requestTime = value;
		}

	}

}
