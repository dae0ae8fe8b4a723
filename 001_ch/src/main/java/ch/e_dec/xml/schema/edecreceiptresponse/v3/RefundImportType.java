package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for RefundImportType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RefundImportType", propOrder = { "documentInformation", "traderDeclarationNumber", "traderReference",
		"bordereauNumber", "customsOffice", "accountHolder", "customsReference", "personInCharge", "correctionReason",
		"valuationSummary", "legalAdvisory", "comment", "otherElements" })
public class RefundImportType {

	// Field access gives each element its field's name, and propOrder lists all thirteen fields in
	// write order. A field added or renamed without updating propOrder makes JAXBContext creation
	// fail. Five elements are required: documentInformation, traderDeclarationNumber,
	// customsOffice, personInCharge and valuationSummary. The setters accept null regardless.
	@XmlElement(required = true)
	protected DocumentInformationType documentInformation;
	@XmlElement(required = true)
	protected String traderDeclarationNumber;
	protected String traderReference;
	// Optional, and null leaves it out. As a BigInteger it loses leading zeros: "0012" reads back
	// as 12.
	protected BigInteger bordereauNumber;
	@XmlElement(required = true)
	protected CustomsOfficeType customsOffice;
	// Optional. accountHolder and customsReference are null when their elements were absent.
	protected AccountHolderType accountHolder;
	protected String customsReference;
	@XmlElement(required = true)
	protected String personInCharge;
	// Optional free text. Null when the refund carries no correction reason.
	protected String correctionReason;
	@XmlElement(required = true)
	protected ValuationSummaryType valuationSummary;
	// Three repeating elements follow. Each getter creates its list on first use, so none returns
	// null, and an empty list writes nothing.
	protected List<LegalAdvisoryType> legalAdvisory;
	// comment and otherElements are List<Object>, so any item compiles. Marshalling fails for an
	// item whose class the JAXBContext does not know.
	protected List<Object> comment;
	protected List<Object> otherElements;

	/**
	 * Gets the value of the documentInformation property.
	 * 
	 * @return possible object is {@link DocumentInformationType }
	 * 
	 */
	public DocumentInformationType getDocumentInformation() {
		return documentInformation;
	}

	/**
	 * Sets the value of the documentInformation property.
	 * 
	 * @param value allowed object is {@link DocumentInformationType }
	 * 
	 */
	public void setDocumentInformation(DocumentInformationType value) {
		this.documentInformation = value;
	}

	/**
	 * Gets the value of the traderDeclarationNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTraderDeclarationNumber() {
		return traderDeclarationNumber;
	}

	/**
	 * Sets the value of the traderDeclarationNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTraderDeclarationNumber(String value) {
		this.traderDeclarationNumber = value;
	}

	/**
	 * Gets the value of the traderReference property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTraderReference() {
		return traderReference;
	}

	/**
	 * Sets the value of the traderReference property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTraderReference(String value) {
		this.traderReference = value;
	}

	/**
	 * Gets the value of the bordereauNumber property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getBordereauNumber() {
		return bordereauNumber;
	}

	/**
	 * Sets the value of the bordereauNumber property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setBordereauNumber(BigInteger value) {
		this.bordereauNumber = value;
	}

	/**
	 * Gets the value of the customsOffice property.
	 * 
	 * @return possible object is {@link CustomsOfficeType }
	 * 
	 */
	public CustomsOfficeType getCustomsOffice() {
		return customsOffice;
	}

	/**
	 * Sets the value of the customsOffice property.
	 * 
	 * @param value allowed object is {@link CustomsOfficeType }
	 * 
	 */
	public void setCustomsOffice(CustomsOfficeType value) {
		this.customsOffice = value;
	}

	/**
	 * Gets the value of the accountHolder property.
	 * 
	 * @return possible object is {@link AccountHolderType }
	 * 
	 */
	public AccountHolderType getAccountHolder() {
		return accountHolder;
	}

	/**
	 * Sets the value of the accountHolder property.
	 * 
	 * @param value allowed object is {@link AccountHolderType }
	 * 
	 */
	public void setAccountHolder(AccountHolderType value) {
		this.accountHolder = value;
	}

	/**
	 * Gets the value of the customsReference property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCustomsReference() {
		return customsReference;
	}

	/**
	 * Sets the value of the customsReference property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCustomsReference(String value) {
		this.customsReference = value;
	}

	/**
	 * Gets the value of the personInCharge property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPersonInCharge() {
		return personInCharge;
	}

	/**
	 * Sets the value of the personInCharge property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPersonInCharge(String value) {
		this.personInCharge = value;
	}

	/**
	 * Gets the value of the correctionReason property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCorrectionReason() {
		return correctionReason;
	}

	/**
	 * Sets the value of the correctionReason property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setCorrectionReason(String value) {
		this.correctionReason = value;
	}

	/**
	 * Gets the value of the valuationSummary property.
	 * 
	 * @return possible object is {@link ValuationSummaryType }
	 * 
	 */
	public ValuationSummaryType getValuationSummary() {
		return valuationSummary;
	}

	/**
	 * Sets the value of the valuationSummary property.
	 * 
	 * @param value allowed object is {@link ValuationSummaryType }
	 * 
	 */
	public void setValuationSummary(ValuationSummaryType value) {
		this.valuationSummary = value;
	}

	/**
	 * Gets the value of the legalAdvisory property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the legalAdvisory property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getLegalAdvisory().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link LegalAdvisoryType }
	 * 
	 * 
	 */
	public List<LegalAdvisoryType> getLegalAdvisory() {
		// There is no setter, so fill the list by adding to what this getter returns.
		if (legalAdvisory == null) {
			legalAdvisory = new ArrayList<LegalAdvisoryType>();
		}
		return this.legalAdvisory;
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the comment property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getComment().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getComment() {
		// The list is created on first access. An empty list writes no comment elements.
		if (comment == null) {
			comment = new ArrayList<Object>();
		}
		return this.comment;
	}

	/**
	 * Gets the value of the otherElements property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the otherElements property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getOtherElements().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link Object }
	 * 
	 * 
	 */
	public List<Object> getOtherElements() {
		// The list is created on first access. An empty list writes no otherElements elements.
		if (otherElements == null) {
			otherElements = new ArrayList<Object>();
		}
		return this.otherElements;
	}

}
