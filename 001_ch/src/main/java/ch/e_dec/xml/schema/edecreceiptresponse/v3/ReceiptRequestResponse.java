package ch.e_dec.xml.schema.edecreceiptresponse.v3;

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
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "requestorTraderIdentificationNumber", "requestorCorrelationID", "receiptList",
		"taxationDecisionCustomsDuties", "taxationDecisionVAT", "taxationDecisionExport", "refundCustomsDuties",
		"refundVAT", "receiptRequestRejection" })
@XmlRootElement(name = "receiptRequestResponse")
public class ReceiptRequestResponse {

	// This is the root element receiptRequestResponse. Only the requestor trader identification is
	// required. Every other element is optional and null when absent, so readers must check each
	// one before use.
	@XmlElement(required = true)
	protected String requestorTraderIdentificationNumber;
	// Kept as given. This class applies no format check to the correlation ID.
	protected String requestorCorrelationID;
	protected ReceiptListType receiptList;
	// The customs duties and VAT decisions share TaxationDecisionImportType, and both refunds
	// share RefundImportType. Only the field tells which one a value is, so keep the pairs apart
	// when copying.
	protected TaxationDecisionImportType taxationDecisionCustomsDuties;
	protected TaxationDecisionImportType taxationDecisionVAT;
	protected TaxationDecisionExportType taxationDecisionExport;
	protected RefundImportType refundCustomsDuties;
	protected RefundImportType refundVAT;
	// The rejection sits alongside the result fields. Nothing in this class stops a rejection and
	// a receipt list from both being set.
	protected ReceiptRequestRejectionType receiptRequestRejection;
	// schemaVersion is an XML attribute, not an element, so it is absent from propOrder, which
	// orders only elements. It is marked required, yet the setter accepts null.
	@XmlAttribute(name = "schemaVersion", required = true)
	protected String schemaVersion;

	/**
	 * Gets the value of the requestorTraderIdentificationNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestorTraderIdentificationNumber() {
		return requestorTraderIdentificationNumber;
	}

	/**
	 * Sets the value of the requestorTraderIdentificationNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRequestorTraderIdentificationNumber(String value) {
		this.requestorTraderIdentificationNumber = value;
	}

	/**
	 * Gets the value of the requestorCorrelationID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRequestorCorrelationID() {
		return requestorCorrelationID;
	}

	/**
	 * Sets the value of the requestorCorrelationID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRequestorCorrelationID(String value) {
		this.requestorCorrelationID = value;
	}

	/**
	 * Gets the value of the receiptList property.
	 * 
	 * @return possible object is {@link ReceiptListType }
	 * 
	 */
	public ReceiptListType getReceiptList() {
		return receiptList;
	}

	/**
	 * Sets the value of the receiptList property.
	 * 
	 * @param value allowed object is {@link ReceiptListType }
	 * 
	 */
	public void setReceiptList(ReceiptListType value) {
		this.receiptList = value;
	}

	/**
	 * Gets the value of the taxationDecisionCustomsDuties property.
	 * 
	 * @return possible object is {@link TaxationDecisionImportType }
	 * 
	 */
	public TaxationDecisionImportType getTaxationDecisionCustomsDuties() {
		return taxationDecisionCustomsDuties;
	}

	/**
	 * Sets the value of the taxationDecisionCustomsDuties property.
	 * 
	 * @param value allowed object is {@link TaxationDecisionImportType }
	 * 
	 */
	public void setTaxationDecisionCustomsDuties(TaxationDecisionImportType value) {
		this.taxationDecisionCustomsDuties = value;
	}

	/**
	 * Gets the value of the taxationDecisionVAT property.
	 * 
	 * @return possible object is {@link TaxationDecisionImportType }
	 * 
	 */
	public TaxationDecisionImportType getTaxationDecisionVAT() {
		return taxationDecisionVAT;
	}

	/**
	 * Sets the value of the taxationDecisionVAT property.
	 * 
	 * @param value allowed object is {@link TaxationDecisionImportType }
	 * 
	 */
	public void setTaxationDecisionVAT(TaxationDecisionImportType value) {
		this.taxationDecisionVAT = value;
	}

	/**
	 * Gets the value of the taxationDecisionExport property.
	 * 
	 * @return possible object is {@link TaxationDecisionExportType }
	 * 
	 */
	public TaxationDecisionExportType getTaxationDecisionExport() {
		return taxationDecisionExport;
	}

	/**
	 * Sets the value of the taxationDecisionExport property.
	 * 
	 * @param value allowed object is {@link TaxationDecisionExportType }
	 * 
	 */
	public void setTaxationDecisionExport(TaxationDecisionExportType value) {
		this.taxationDecisionExport = value;
	}

	/**
	 * Gets the value of the refundCustomsDuties property.
	 * 
	 * @return possible object is {@link RefundImportType }
	 * 
	 */
	public RefundImportType getRefundCustomsDuties() {
		return refundCustomsDuties;
	}

	/**
	 * Sets the value of the refundCustomsDuties property.
	 * 
	 * @param value allowed object is {@link RefundImportType }
	 * 
	 */
	public void setRefundCustomsDuties(RefundImportType value) {
		this.refundCustomsDuties = value;
	}

	/**
	 * Gets the value of the refundVAT property.
	 * 
	 * @return possible object is {@link RefundImportType }
	 * 
	 */
	public RefundImportType getRefundVAT() {
		return refundVAT;
	}

	/**
	 * Sets the value of the refundVAT property.
	 * 
	 * @param value allowed object is {@link RefundImportType }
	 * 
	 */
	public void setRefundVAT(RefundImportType value) {
		this.refundVAT = value;
	}

	/**
	 * Gets the value of the receiptRequestRejection property.
	 * 
	 * @return possible object is {@link ReceiptRequestRejectionType }
	 * 
	 */
	public ReceiptRequestRejectionType getReceiptRequestRejection() {
		return receiptRequestRejection;
	}

	/**
	 * Sets the value of the receiptRequestRejection property.
	 * 
	 * @param value allowed object is {@link ReceiptRequestRejectionType }
	 * 
	 */
	public void setReceiptRequestRejection(ReceiptRequestRejectionType value) {
		this.receiptRequestRejection = value;
	}

	/**
	 * Gets the value of the schemaVersion property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSchemaVersion() {
		// Returned as the raw attribute text, so comparisons are on strings: "3.0" and "3" differ.
		return schemaVersion;
	}

	/**
	 * Sets the value of the schemaVersion property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setSchemaVersion(String value) {
		this.schemaVersion = value;
	}

}
