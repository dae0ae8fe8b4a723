package ch.e_dec.xml.schema.edecbordereaurequest.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlRootElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * This schema is valid for a BordereauRequest which has been sent to the eDec
 * Gateway.
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="requestorTraderIdentificationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="requestorCorrelationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;choice>
 *           &lt;element name="bordereauList">
 *             &lt;complexType>
 *               &lt;complexContent>
 *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                   &lt;sequence>
 *                     &lt;element name="dateRange">
 *                       &lt;complexType>
 *                         &lt;complexContent>
 *                           &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                             &lt;sequence>
 *                               &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                               &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                             &lt;/sequence>
 *                           &lt;/restriction>
 *                         &lt;/complexContent>
 *                       &lt;/complexType>
 *                     &lt;/element>
 *                     &lt;element name="accountNumber" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *                     &lt;element name="documentStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                     &lt;element name="processingCenterNumber" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *                   &lt;/sequence>
 *                 &lt;/restriction>
 *               &lt;/complexContent>
 *             &lt;/complexType>
 *           &lt;/element>
 *           &lt;element name="bordereau">
 *             &lt;complexType>
 *               &lt;complexContent>
 *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                   &lt;sequence>
 *                     &lt;element name="bordereauNumber" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
 *                     &lt;element name="processingCenterNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *                     &lt;element name="creationDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *                   &lt;/sequence>
 *                 &lt;/restriction>
 *               &lt;/complexContent>
 *             &lt;/complexType>
 *           &lt;/element>
 *         &lt;/choice>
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
		"requestorTraderIdentificationNumber",
		"requestorCorrelationID",
		"bordereauList",
		"bordereau"
})
@XmlRootElement(name = "bordereauRequest")
public class BordereauRequest {

	// Root element of a bordereau request. With FIELD access, JAXB reads and writes these fields
	// directly, so the getters and setters serve application code only. Element order on the wire
	// follows propOrder, and propOrder lists Java field names, so renaming a field means changing
	// propOrder to match. required = true is only metadata. If no Schema is set on the Marshaller,
	// a null required field is simply left out, and the resulting document fails schema validation
	// rather than the Java call.
	@XmlElement(required = true)
	protected String requestorTraderIdentificationNumber;
	// Optional. When null, no element is written.
	protected String requestorCorrelationID;
	// bordereauList and bordereau form an xs:choice, so exactly one of them must be non-null
	// before marshalling. Nothing in this class enforces that. Setting both writes both elements,
	// setting neither writes neither, and either document breaks the schema. After unmarshalling,
	// check which of the two is non-null to tell a list query from a single-bordereau query.
	protected BordereauList bordereauList;
	protected Bordereau bordereau;
	// This is written as an XML attribute, not an element, which is why it does not appear in
	// propOrder. The schema requires it, but a null value just omits the attribute.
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
	 * The list of bordereaus is returned <br>
	 * Gets the value of the bordereauList property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link BordereauList }
	 * 
	 */
	public BordereauList getBordereauList() {
		// Null when the request asks for a single bordereau instead of a list.
		return bordereauList;
	}

	/**
	 * Sets the value of the bordereauList property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link BordereauList }
	 * 
	 */
	public void setBordereauList(BordereauList value) {
		this.bordereauList = value;
	}

	/**
	 * The details of a single bordereau are returned <br>
	 * Gets the value of the bordereau property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link Bordereau }
	 * 
	 */
	public Bordereau getBordereau() {
		// Null when the request asks for a list instead of a single bordereau.
		return bordereau;
	}

	/**
	 * Sets the value of the bordereau property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link Bordereau }
	 * 
	 */
	public void setBordereau(Bordereau value) {
		this.bordereau = value;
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

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained
	 * within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="bordereauNumber" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
	 *         &lt;element name="processingCenterNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/>
	 *         &lt;element name="creationDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"bordereauNumber",
			"processingCenterNumber",
			"creationDate"
	})
	public static class Bordereau {

		// This type names one bordereau. All three fields are required, so set every one of them
		// when this branch of the choice is used. bordereauNumber maps to xs:nonNegativeInteger,
		// but BigInteger also holds negative values, and only schema validation checks the range.
		@XmlElement(required = true)
		@XmlSchemaType(name = "nonNegativeInteger")
		protected BigInteger bordereauNumber;
		// Required here as an unbounded xs:integer, whereas the field of the same name in
		// BordereauList is optional.
		@XmlElement(required = true)
		protected BigInteger processingCenterNumber;
		// Marked as xs:date, so only year, month, day and an optional timezone belong in this
		// calendar.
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
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="dateRange">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                 &lt;sequence>
	 *                   &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 *                   &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
	 *                 &lt;/sequence>
	 *               &lt;/restriction>
	 *             &lt;/complexContent>
	 *           &lt;/complexType>
	 *         &lt;/element>
	 *         &lt;element name="accountNumber" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger"/>
	 *         &lt;element name="documentStatus" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
	 *         &lt;element name="processingCenterNumber" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"dateRange",
			"accountNumber",
			"documentStatus",
			"processingCenterNumber"
	})
	public static class BordereauList {

		// This type is the query for a list of bordereaux. dateRange and accountNumber are
		// required. documentStatus and processingCenterNumber are optional filters and are omitted
		// from the XML when null.
		@XmlElement(required = true)
		protected BordereauList.DateRange dateRange;
		// The schema type is nonNegativeInteger, but Java does not reject a negative BigInteger.
		// The response carries account numbers differently: as a String in BordereauInformation
		// and as an xs:integer in AccountType. Convert before comparing them with this value.
		@XmlElement(required = true)
		@XmlSchemaType(name = "nonNegativeInteger")
		protected BigInteger accountNumber;
		// Optional filter. When null, the element is omitted.
		protected String documentStatus;
		protected BigInteger processingCenterNumber;

		/**
		 * Gets the value of the dateRange property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link BordereauRequest.BordereauList.DateRange }
		 * 
		 */
		public BordereauList.DateRange getDateRange() {
			return dateRange;
		}

		/**
		 * Sets the value of the dateRange property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link BordereauRequest.BordereauList.DateRange }
		 * 
		 */
		public void setDateRange(BordereauList.DateRange value) {
			this.dateRange = value;
		}

		/**
		 * Gets the value of the accountNumber property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link BigInteger }
		 * 
		 */
		public BigInteger getAccountNumber() {
			return accountNumber;
		}

		/**
		 * Sets the value of the accountNumber property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link BigInteger }
		 * 
		 */
		public void setAccountNumber(BigInteger value) {
			this.accountNumber = value;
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
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 * <p>
		 * The following schema fragment specifies the expected content contained
		 * within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *       &lt;sequence>
		 *         &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
		 *         &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
		 *       &lt;/sequence>
		 *     &lt;/restriction>
		 *   &lt;/complexContent>
		 * &lt;/complexType>
		 * </pre>
		 * 
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
				"startDate",
				"endDate"
		})
		public static class DateRange {

			// Both bounds are required xs:date values. Nothing here checks that startDate is not
			// after endDate.
			@XmlElement(required = true)
			@XmlSchemaType(name = "date")
			protected XMLGregorianCalendar startDate;
			@XmlElement(required = true)
			@XmlSchemaType(name = "date")
			protected XMLGregorianCalendar endDate;

			/**
			 * Gets the value of the startDate property.
			 * 
			 * @return
			 *         possible object is
			 *         {@link XMLGregorianCalendar }
			 * 
			 */
			public XMLGregorianCalendar getStartDate() {
				return startDate;
			}

			/**
			 * Sets the value of the startDate property.
			 * 
			 * @param value
			 *              allowed object is
			 *              {@link XMLGregorianCalendar }
			 * 
			 */
			public void setStartDate(XMLGregorianCalendar value) {
				this.startDate = value;
			}

			/**
			 * Gets the value of the endDate property.
			 * 
			 * @return
			 *         possible object is
			 *         {@link XMLGregorianCalendar }
			 * 
			 */
			public XMLGregorianCalendar getEndDate() {
				return endDate;
			}

			/**
			 * Sets the value of the endDate property.
			 * 
			 * @param value
			 *              allowed object is
			 *              {@link XMLGregorianCalendar }
			 * 
			 */
			public void setEndDate(XMLGregorianCalendar value) {
				this.endDate = value;
			}

		}

	}

}
