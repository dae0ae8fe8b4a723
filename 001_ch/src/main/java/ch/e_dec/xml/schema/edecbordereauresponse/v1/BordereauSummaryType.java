package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for BordereauSummaryType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BordereauSummaryType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="dutyAndAdditionalTaxes" type="{http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1}NumberOfDocumentsAndAmountType"/>
 *         &lt;element name="VAT" type="{http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1}NumberOfDocumentsAndAmountType"/>
 *         &lt;element name="totals" type="{http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1}NumberOfDocumentsAndAmountType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BordereauSummaryType", propOrder = {
		"dutyAndAdditionalTaxes",
		"vat",
		"totals"
})
public class BordereauSummaryType {

	// Three required summaries of the same type. Each must be set, because without a Schema on the
	// Marshaller a null summary is dropped without any error.
	@XmlElement(required = true)
	protected NumberOfDocumentsAndAmountType dutyAndAdditionalTaxes;
	// The XML element is named VAT, but the Java field is vat. propOrder lists the field name
	// "vat", so it must change if the field is renamed. The accessors are getVAT and setVAT.
	@XmlElement(name = "VAT", required = true)
	protected NumberOfDocumentsAndAmountType vat;
	@XmlElement(required = true)
	protected NumberOfDocumentsAndAmountType totals;

	/**
	 * Gets the value of the dutyAndAdditionalTaxes property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link NumberOfDocumentsAndAmountType }
	 * 
	 */
	public NumberOfDocumentsAndAmountType getDutyAndAdditionalTaxes() {
		return dutyAndAdditionalTaxes;
	}

	/**
	 * Sets the value of the dutyAndAdditionalTaxes property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link NumberOfDocumentsAndAmountType }
	 * 
	 */
	public void setDutyAndAdditionalTaxes(NumberOfDocumentsAndAmountType value) {
		this.dutyAndAdditionalTaxes = value;
	}

	/**
	 * Gets the value of the vat property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link NumberOfDocumentsAndAmountType }
	 * 
	 */
	public NumberOfDocumentsAndAmountType getVAT() {
		return vat;
	}

	/**
	 * Sets the value of the vat property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link NumberOfDocumentsAndAmountType }
	 * 
	 */
	public void setVAT(NumberOfDocumentsAndAmountType value) {
		this.vat = value;
	}

	/**
	 * Gets the value of the totals property.
	 * 
	 * @return
	 *         possible object is
	 *         {@link NumberOfDocumentsAndAmountType }
	 * 
	 */
	public NumberOfDocumentsAndAmountType getTotals() {
		return totals;
	}

	/**
	 * Sets the value of the totals property.
	 * 
	 * @param value
	 *              allowed object is
	 *              {@link NumberOfDocumentsAndAmountType }
	 * 
	 */
	public void setTotals(NumberOfDocumentsAndAmountType value) {
		this.totals = value;
	}

}
