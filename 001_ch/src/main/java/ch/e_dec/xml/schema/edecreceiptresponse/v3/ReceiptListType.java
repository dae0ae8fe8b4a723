package ch.e_dec.xml.schema.edecreceiptresponse.v3;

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
 * Java class for ReceiptListType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiptListType", propOrder = { "receiptRequestSummary", "receiptInformation" })
public class ReceiptListType {

	// receiptRequestSummary is required. receiptInformation has no annotation, so any number of
	// entries, zero included, is allowed.
	@XmlElement(required = true)
	protected ReceiptRequestSummary receiptRequestSummary;
	protected List<ReceiptInformation> receiptInformation;

	/**
	 * Gets the value of the receiptRequestSummary property.
	 * 
	 * @return possible object is {@link ReceiptRequestSummary }
	 * 
	 */
	public ReceiptRequestSummary getReceiptRequestSummary() {
		return receiptRequestSummary;
	}

	/**
	 * Sets the value of the receiptRequestSummary property.
	 * 
	 * @param value allowed object is {@link ReceiptRequestSummary }
	 * 
	 */
	public void setReceiptRequestSummary(ReceiptRequestSummary value) {
		this.receiptRequestSummary = value;
	}

	/**
	 * Gets the value of the receiptInformation property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the receiptInformation property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getReceiptInformation().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link ReceiptInformation }
	 * 
	 * 
	 */
	public List<ReceiptInformation> getReceiptInformation() {
		// The list is created on first call, so callers can add to it without a null check. An
		// empty list writes no receiptInformation elements, the same as leaving it null.
		if (receiptInformation == null) {
			receiptInformation = new ArrayList<ReceiptInformation>();
		}
		return this.receiptInformation;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "documentType", "customsDeclarationNumber", "customsDeclarationVersion",
			"documentDate", "documentTime", "accountNumber", "customsOfficeNumber", "consigneeName",
			"traderIdentificationNumber", "transportationNumber" })
	public static class ReceiptInformation {

		// The enum is written as its xs:string value. A string in the input that matches no
		// DocumentTypeList constant has nothing to map to.
		@XmlElement(required = true)
		@XmlSchemaType(name = "string")
		protected DocumentTypeList documentType;
		@XmlElement(required = true)
		protected String customsDeclarationNumber;
		// The version is numeric, so compare it with equals or compareTo rather than ==.
		@XmlElement(required = true)
		protected BigInteger customsDeclarationVersion;
		// Date and time come as two separate fields: documentDate as xs:date and documentTime as
		// xs:time. Joining them into one instant is left to the caller, including any timezone
		// each one carries.
		@XmlElement(required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar documentDate;
		@XmlElement(required = true)
		@XmlSchemaType(name = "time")
		protected XMLGregorianCalendar documentTime;
		// Optional, and non-negative by schema type, yet the setter accepts any BigInteger,
		// including -1. Only schema validation attached to the marshaller or unmarshaller would
		// reject it. Leading zeros are lost: "0042" reads back as 42.
		@XmlSchemaType(name = "nonNegativeInteger")
		protected BigInteger accountNumber;
		// The office number, consignee name and trader identification are Strings, so leading
		// zeros survive, unlike accountNumber.
		@XmlElement(required = true)
		protected String customsOfficeNumber;
		@XmlElement(required = true)
		protected String consigneeName;
		@XmlElement(required = true)
		protected String traderIdentificationNumber;
		// The only optional String in this entry. Null leaves it out.
		protected String transportationNumber;

		/**
		 * Gets the value of the documentType property.
		 * 
		 * @return possible object is {@link DocumentTypeList }
		 * 
		 */
		public DocumentTypeList getDocumentType() {
			return documentType;
		}

		/**
		 * Sets the value of the documentType property.
		 * 
		 * @param value allowed object is {@link DocumentTypeList }
		 * 
		 */
		public void setDocumentType(DocumentTypeList value) {
			this.documentType = value;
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
		 * @param value allowed object is {@link String }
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
		 * @param value allowed object is {@link BigInteger }
		 * 
		 */
		public void setCustomsDeclarationVersion(BigInteger value) {
			this.customsDeclarationVersion = value;
		}

		/**
		 * Gets the value of the documentDate property.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getDocumentDate() {
			return documentDate;
		}

		/**
		 * Sets the value of the documentDate property.
		 * 
		 * @param value allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setDocumentDate(XMLGregorianCalendar value) {
			this.documentDate = value;
		}

		/**
		 * Gets the value of the documentTime property.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getDocumentTime() {
			return documentTime;
		}

		/**
		 * Sets the value of the documentTime property.
		 * 
		 * @param value allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setDocumentTime(XMLGregorianCalendar value) {
			this.documentTime = value;
		}

		/**
		 * Gets the value of the accountNumber property.
		 * 
		 * @return possible object is {@link BigInteger }
		 * 
		 */
		public BigInteger getAccountNumber() {
			return accountNumber;
		}

		/**
		 * Sets the value of the accountNumber property.
		 * 
		 * @param value allowed object is {@link BigInteger }
		 * 
		 */
		public void setAccountNumber(BigInteger value) {
			this.accountNumber = value;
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
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setCustomsOfficeNumber(String value) {
			this.customsOfficeNumber = value;
		}

		/**
		 * Gets the value of the consigneeName property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getConsigneeName() {
			return consigneeName;
		}

		/**
		 * Sets the value of the consigneeName property.
		 * 
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setConsigneeName(String value) {
			this.consigneeName = value;
		}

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
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setTraderIdentificationNumber(String value) {
			this.traderIdentificationNumber = value;
		}

		/**
		 * Gets the value of the transportationNumber property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getTransportationNumber() {
			return transportationNumber;
		}

		/**
		 * Sets the value of the transportationNumber property.
		 * 
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setTransportationNumber(String value) {
			this.transportationNumber = value;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "numberOfDocumentsFound", "requestDate", "requestTime" })
	public static class ReceiptRequestSummary {

		// numberOfDocumentsFound is a separate value. Nothing in these classes keeps it equal to
		// getReceiptInformation().size(), so the two can disagree. It is non-negative by schema
		// type, but the setter does not check this.
		@XmlElement(required = true)
		@XmlSchemaType(name = "nonNegativeInteger")
		protected BigInteger numberOfDocumentsFound;
		// The request date and time are split the same way as documentDate and documentTime.
		@XmlElement(required = true)
		@XmlSchemaType(name = "date")
		protected XMLGregorianCalendar requestDate;
		@XmlElement(required = true)
		@XmlSchemaType(name = "time")
		protected XMLGregorianCalendar requestTime;

		/**
		 * Gets the value of the numberOfDocumentsFound property.
		 * 
		 * @return possible object is {@link BigInteger }
		 * 
		 */
		public BigInteger getNumberOfDocumentsFound() {
			return numberOfDocumentsFound;
		}

		/**
		 * Sets the value of the numberOfDocumentsFound property.
		 * 
		 * @param value allowed object is {@link BigInteger }
		 * 
		 */
		public void setNumberOfDocumentsFound(BigInteger value) {
			this.numberOfDocumentsFound = value;
		}

		/**
		 * Gets the value of the requestDate property.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getRequestDate() {
			return requestDate;
		}

		/**
		 * Sets the value of the requestDate property.
		 * 
		 * @param value allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setRequestDate(XMLGregorianCalendar value) {
			this.requestDate = value;
		}

		/**
		 * Gets the value of the requestTime property.
		 * 
		 * @return possible object is {@link XMLGregorianCalendar }
		 * 
		 */
		public XMLGregorianCalendar getRequestTime() {
			return requestTime;
		}

		/**
		 * Sets the value of the requestTime property.
		 * 
		 * @param value allowed object is {@link XMLGregorianCalendar }
		 * 
		 */
		public void setRequestTime(XMLGregorianCalendar value) {
			this.requestTime = value;
		}

	}

}
