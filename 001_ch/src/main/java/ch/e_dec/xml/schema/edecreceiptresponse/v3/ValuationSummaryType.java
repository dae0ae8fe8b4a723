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
 * Both parts are optional and may be null. The VAT element name is set by annotation, while
 * propOrder keeps the field name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValuationSummaryType", propOrder = {
		"dutyAndAdditionalTaxes",
		"vat"
})
public class ValuationSummaryType {

	protected DutyAndAdditionalTaxes dutyAndAdditionalTaxes;
	// The element is written as VAT; the field name vat is what propOrder refers to.
	@XmlElement(name = "VAT")
	protected VAT vat;

	/**
	 * Gets the value of the dutyAndAdditionalTaxes property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ValuationSummaryType.DutyAndAdditionalTaxes }
	 *     
	 */
	public DutyAndAdditionalTaxes getDutyAndAdditionalTaxes() {
		return dutyAndAdditionalTaxes;
	}

	/**
	 * Sets the value of the dutyAndAdditionalTaxes property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ValuationSummaryType.DutyAndAdditionalTaxes }
	 *     
	 */
	public void setDutyAndAdditionalTaxes(DutyAndAdditionalTaxes value) {
		this.dutyAndAdditionalTaxes = value;
	}

	/**
	 * Gets the value of the vat property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link ValuationSummaryType.VAT }
	 *     
	 */
	public VAT getVAT() {
		return vat;
	}

	/**
	 * Sets the value of the vat property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link ValuationSummaryType.VAT }
	 *     
	 */
	public void setVAT(VAT value) {
		this.vat = value;
	}


	// Anonymous nested type. customsAccount, detailAmount and totalAmount are marked required,
	// while paymentForbearance and comment may be absent.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"customsAccount",
			"paymentForbearance",
			"detailAmount",
			"totalAmount",
			"comment"
	})
	public static class DutyAndAdditionalTaxes {

		@XmlElement(required = true)
		protected AccountType customsAccount;
		protected BigInteger paymentForbearance;
		// The required list can still be empty after the getter creates it, and then no
		// detailAmount elements are written.
		@XmlElement(required = true)
		protected List<DetailAmount> detailAmount;
		// totalAmount is stored as given. Nothing here checks that it matches the detail amounts,
		// so compare BigDecimal values with compareTo to ignore differences in scale.
		@XmlElement(required = true)
		protected BigDecimal totalAmount;
		protected Object comment;

		/**
		 * Gets the value of the customsAccount property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link AccountType }
		 *     
		 */
		public AccountType getCustomsAccount() {
			return customsAccount;
		}

		/**
		 * Sets the value of the customsAccount property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link AccountType }
		 *     
		 */
		public void setCustomsAccount(AccountType value) {
			this.customsAccount = value;
		}

		/**
		 * Gets the value of the paymentForbearance property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link BigInteger }
		 *     
		 */
		public BigInteger getPaymentForbearance() {
			return paymentForbearance;
		}

		/**
		 * Sets the value of the paymentForbearance property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link BigInteger }
		 *     
		 */
		public void setPaymentForbearance(BigInteger value) {
			this.paymentForbearance = value;
		}

		/**
		 * Gets the value of the detailAmount property.
		 * 
		 * <p>This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the detailAmount property.</p>
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:</p>
		 * <pre>
		 *    getDetailAmount().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list
		 * {@link ValuationSummaryType.DutyAndAdditionalTaxes.DetailAmount }
		 * </p>
		 * 
		 * 
		 */
		public List<DetailAmount> getDetailAmount() {
			if (detailAmount == null) {
				detailAmount = new ArrayList<DetailAmount>();
			}
			return this.detailAmount;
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


		// amount keeps fraction digits while roundedAmount holds a whole number. Both are set
		// separately, and nothing here derives one from the other.
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
				"type",
				"amount",
				"roundedAmount"
		})
		public static class DetailAmount {

			@XmlElement(required = true)
			protected String type;
			@XmlElement(required = true)
			protected BigDecimal amount;
			@XmlElement(required = true)
			protected BigInteger roundedAmount;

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
			 * Gets the value of the roundedAmount property.
			 * 
			 * @return
			 *     possible object is
			 *     {@link BigInteger }
			 *     
			 */
			public BigInteger getRoundedAmount() {
				return roundedAmount;
			}

			/**
			 * Sets the value of the roundedAmount property.
			 * 
			 * @param value
			 *     allowed object is
			 *     {@link BigInteger }
			 *     
			 */
			public void setRoundedAmount(BigInteger value) {
				this.roundedAmount = value;
			}

		}

	}


	// Anonymous nested type. Its element names are given in upper case by annotation, while
	// propOrder lists the lower-case field names, so the two must be kept apart when renaming.
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
			"vatAccount",
			"vatNumber",
			"vatSuffix",
			"totalAmount",
			"amountNotCharged"
	})
	public static class VAT {

		// An explicit name is needed because the default would take the field name vatAccount, not
		// VATAccount.
		@XmlElement(name = "VATAccount", required = true)
		protected AccountType vatAccount;
		@XmlElement(name = "VATNumber", required = true)
		protected String vatNumber;
		// Optional, so vatSuffix may be null while vatNumber is always expected.
		@XmlElement(name = "VATSuffix")
		protected BigInteger vatSuffix;
		@XmlElement(required = true)
		protected BigDecimal totalAmount;
		// Whole numbers only; a fractional value cannot be held here.
		@XmlElement(required = true)
		protected BigInteger amountNotCharged;

		/**
		 * Gets the value of the vatAccount property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link AccountType }
		 *     
		 */
		public AccountType getVATAccount() {
			return vatAccount;
		}

		/**
		 * Sets the value of the vatAccount property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link AccountType }
		 *     
		 */
		public void setVATAccount(AccountType value) {
			this.vatAccount = value;
		}

		/**
		 * Gets the value of the vatNumber property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link String }
		 *     
		 */
		public String getVATNumber() {
			return vatNumber;
		}

		/**
		 * Sets the value of the vatNumber property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link String }
		 *     
		 */
		public void setVATNumber(String value) {
			this.vatNumber = value;
		}

		/**
		 * Gets the value of the vatSuffix property.
		 * 
		 * @return
		 *     possible object is
		 *     {@link BigInteger }
		 *     
		 */
		public BigInteger getVATSuffix() {
			return vatSuffix;
		}

		/**
		 * Sets the value of the vatSuffix property.
		 * 
		 * @param value
		 *     allowed object is
		 *     {@link BigInteger }
		 *     
		 */
		public void setVATSuffix(BigInteger value) {
			this.vatSuffix = value;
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

	}

}
