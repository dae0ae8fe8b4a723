package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * All three elements are required in the schema, but JAXB does not enforce this without
 * validation. propOrder must list every field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValuationDutyAndAdditionalTaxesDetailType", propOrder = {
		"detail",
		"totalAmount",
		"amountNotCharged"
})
public class ValuationDutyAndAdditionalTaxesDetailType {

	// The required list has no minimum size here. The getter creates an empty list that marshals
	// to no detail elements.
	@XmlElement(required = true)
	protected List<Detail> detail;
	// totalAmount is set independently and is not summed from the detail amounts.
	// BigDecimal.equals also compares scale, so 5.0 and 5.00 are unequal by equals while compareTo
	// returns 0.
	@XmlElement(required = true)
	protected BigDecimal totalAmount;
	// BigInteger holds whole numbers only, so a fractional amount cannot be stored in this field.
	@XmlElement(required = true)
	protected BigInteger amountNotCharged;

	/**
	 * Gets the value of the detail property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the detail property.</p>
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:</p>
	 * <pre>
	 *    getDetail().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link ValuationDutyAndAdditionalTaxesDetailType.Detail }
	 * </p>
	 * 
	 * 
	 */
	public List<Detail> getDetail() {
		if (detail == null) {
			detail = new ArrayList<Detail>();
		}
		return this.detail;
	}

	/**
	 * Gets the value of the totalAmount property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigDecimal }
	 *     
	 */
	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	/**
	 * Sets the value of the totalAmount property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigDecimal }
	 *     
	 */
	public void setTotalAmount(BigDecimal value) {
		this.totalAmount = value;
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

	// Anonymous type for each detail entry. Only type and amount are required; the other five
	// fields may be null.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"type",
			"basisForAssessment",
			"rate",
			"key",
			"alcoholLevel",
			"amount",
			"comment"
	})
	public static class Detail {

		@XmlElement(required = true)
		protected String type;
		protected String basisForAssessment;
		// This rate is kept as text, unlike the BigDecimal rate in ValuationVATDetailType.
		// Comparisons are textual, so "7.7" and "7.70" are not equal strings.
		protected String rate;
		protected BigDecimal key;
		protected BigDecimal alcoholLevel;
		@XmlElement(required = true)
		protected BigDecimal amount;
		// A single Object, so any type compiles here. Readers must check the runtime type before
		// casting.
		protected Object comment;

		/**
		 * Gets the value of the type property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getType() {
			return type;
		}

		/**
		 * Sets the value of the type property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setType(String value) {
			this.type = value;
		}

		/**
		 * Gets the value of the basisForAssessment property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getBasisForAssessment() {
			return basisForAssessment;
		}

		/**
		 * Sets the value of the basisForAssessment property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setBasisForAssessment(String value) {
			this.basisForAssessment = value;
		}

		/**
		 * Gets the value of the rate property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getRate() {
			return rate;
		}

		/**
		 * Sets the value of the rate property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setRate(String value) {
			this.rate = value;
		}

		/**
		 * Gets the value of the key property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link BigDecimal }
		 *     
		 */
		public BigDecimal getKey() {
			return key;
		}

		/**
		 * Sets the value of the key property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link BigDecimal }
		 *     
		 */
		public void setKey(BigDecimal value) {
			this.key = value;
		}

		/**
		 * Gets the value of the alcoholLevel property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link BigDecimal }
		 *     
		 */
		public BigDecimal getAlcoholLevel() {
			return alcoholLevel;
		}

		/**
		 * Sets the value of the alcoholLevel property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link BigDecimal }
		 *     
		 */
		public void setAlcoholLevel(BigDecimal value) {
			this.alcoholLevel = value;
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

}
