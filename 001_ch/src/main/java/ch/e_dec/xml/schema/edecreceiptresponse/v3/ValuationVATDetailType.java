package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Element names for vatValue and vatValueConfirmation are set explicitly, and propOrder uses the
 * field names. All fields except vatValueConfirmation and comment are marked required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValuationVATDetailType", propOrder = {
		"vatValue",
		"vatValueConfirmation",
		"duties",
		"basisForAssessment",
		"rate",
		"amount",
		"amountNotCharged",
		"comment"
})
public class ValuationVATDetailType {

	@XmlElement(name = "VATValue", required = true)
	protected BigDecimal vatValue;
	// Optional confirmation code, null when absent. Compare it with equals or compareTo, not ==.
	@XmlElement(name = "VATValueConfirmation")
	protected BigInteger vatValueConfirmation;
	@XmlElement(required = true)
	protected BigDecimal duties;
	@XmlElement(required = true)
	protected BigDecimal basisForAssessment;
	// Rate, basis and amount are all stored exactly as given. Nothing here calculates amount from
	// basisForAssessment and rate, so callers must keep them consistent themselves.
	@XmlElement(required = true)
	protected BigDecimal rate;
	@XmlElement(required = true)
	protected BigDecimal amount;
	// BigInteger, unlike the BigDecimal amount, so only whole values fit.
	@XmlElement(required = true)
	protected BigInteger amountNotCharged;
	// A single Object of any type. Readers must test its runtime type before use.
	protected Object comment;

	/**
	 * Gets the value of the vatValue property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigDecimal }
	 *     
	 */
	public BigDecimal getVATValue() {
		return vatValue;
	}

	/**
	 * Sets the value of the vatValue property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigDecimal }
	 *     
	 */
	public void setVATValue(BigDecimal value) {
		this.vatValue = value;
	}

	/**
	 * Gets the value of the vatValueConfirmation property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getVATValueConfirmation() {
		return vatValueConfirmation;
	}

	/**
	 * Sets the value of the vatValueConfirmation property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setVATValueConfirmation(BigInteger value) {
		this.vatValueConfirmation = value;
	}

	/**
	 * Gets the value of the duties property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigDecimal }
	 *     
	 */
	public BigDecimal getDuties() {
		return duties;
	}

	/**
	 * Sets the value of the duties property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigDecimal }
	 *     
	 */
	public void setDuties(BigDecimal value) {
		this.duties = value;
	}

	/**
	 * Gets the value of the basisForAssessment property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigDecimal }
	 *     
	 */
	public BigDecimal getBasisForAssessment() {
		return basisForAssessment;
	}

	/**
	 * Sets the value of the basisForAssessment property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigDecimal }
	 *     
	 */
	public void setBasisForAssessment(BigDecimal value) {
		this.basisForAssessment = value;
	}

	/**
	 * Gets the value of the rate property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigDecimal }
	 *     
	 */
	public BigDecimal getRate() {
		return rate;
	}

	/**
	 * Sets the value of the rate property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigDecimal }
	 *     
	 */
	public void setRate(BigDecimal value) {
		this.rate = value;
	}

	/**
	 * Gets the value of the amount property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigDecimal }
	 *     
	 */
	public BigDecimal getAmount() {
		return amount;
	}

	/**
	 * Sets the value of the amount property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigDecimal }
	 *     
	 */
	public void setAmount(BigDecimal value) {
		this.amount = value;
	}

	/**
	 * Gets the value of the amountNotCharged property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getAmountNotCharged() {
		return amountNotCharged;
	}

	/**
	 * Sets the value of the amountNotCharged property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setAmountNotCharged(BigInteger value) {
		this.amountNotCharged = value;
	}

	/**
	 * Gets the value of the comment property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link Object }
	 *     
	 */
	public Object getComment() {
		return comment;
	}

	/**
	 * Sets the value of the comment property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link Object }
	 *     
	 */
	public void setComment(Object value) {
		this.comment = value;
	}

}
