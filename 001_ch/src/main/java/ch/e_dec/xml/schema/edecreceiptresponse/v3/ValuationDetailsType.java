package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Both parts are optional, so either getter may return null. propOrder uses the field name "vat",
 * not the XML name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValuationDetailsType", propOrder = {
		"dutyAndAdditionalTaxes",
		"vat"
})
public class ValuationDetailsType {

	protected ValuationDutyAndAdditionalTaxesDetailType dutyAndAdditionalTaxes;
	// The field is named vat but the element is VAT. Renaming the field requires changing
	// propOrder, while the XML name stays fixed by this annotation.
	@XmlElement(name = "VAT")
	protected ValuationVATDetailType vat;

	/**
	 * Gets the value of the dutyAndAdditionalTaxes property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ValuationDutyAndAdditionalTaxesDetailType }
	 *     
	 */
	public ValuationDutyAndAdditionalTaxesDetailType getDutyAndAdditionalTaxes() {
		return dutyAndAdditionalTaxes;
	}

	/**
	 * Sets the value of the dutyAndAdditionalTaxes property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ValuationDutyAndAdditionalTaxesDetailType }
	 *     
	 */
	public void setDutyAndAdditionalTaxes(ValuationDutyAndAdditionalTaxesDetailType value) {
		this.dutyAndAdditionalTaxes = value;
	}

	/**
	 * Gets the value of the vat property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ValuationVATDetailType }
	 *     
	 */
	public ValuationVATDetailType getVAT() {
		return vat;
	}

	/**
	 * Sets the value of the vat property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ValuationVATDetailType }
	 *     
	 */
	public void setVAT(ValuationVATDetailType value) {
		this.vat = value;
	}

}
