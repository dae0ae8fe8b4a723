package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>Java class for BordereauDetailsType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="BordereauDetailsType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="customsOffice" maxOccurs="unbounded">
 *           &lt;complexType>
 *             &lt;complexContent>
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 &lt;sequence>
 *                   &lt;element name="customsOfficeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="customsOfficeNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                   &lt;element name="detail" maxOccurs="unbounded">
 *                     &lt;complexType>
 *                       &lt;complexContent>
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                           &lt;sequence>
 *                             &lt;element name="documentType">
 *                               &lt;complexType>
 *                                 &lt;complexContent>
 *                                   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                                     &lt;sequence>
 *                                       &lt;element name="documentTypeAbbreviation" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                                       &lt;element name="documentTypeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                                     &lt;/sequence>
 *                                   &lt;/restriction>
 *                                 &lt;/complexContent>
 *                               &lt;/complexType>
 *                             &lt;/element>
 *                             &lt;element name="traderReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *                             &lt;element name="customsReference" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *                             &lt;element name="customsDeclarationVersion" type="{http://www.w3.org/2001/XMLSchema}integer"/>
 *                             &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
 *                           &lt;/sequence>
 *                         &lt;/restriction>
 *                       &lt;/complexContent>
 *                     &lt;/complexType>
 *                   &lt;/element>
 *                 &lt;/sequence>
 *               &lt;/restriction>
 *             &lt;/complexContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BordereauDetailsType", propOrder = {
		"customsOffice"
})
public class BordereauDetailsType {

	// The schema requires at least one customsOffice entry (maxOccurs is unbounded and minOccurs
	// defaults to 1). The getter creates the list lazily, and there is no setter. A list left
	// empty writes no element, and the document then fails the schema.
	@XmlElement(required = true)
	protected List<BordereauDetailsType.CustomsOffice> customsOffice;

	/**
	 * Gets the value of the customsOffice property.
	 * 
	 * <p>This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside the JAXB object.
	 * This is why there is not a <CODE>set</CODE> method for the customsOffice property.
	 * 
	 * <p>For example, to add a new item, do as follows:
	 * <pre>
	 *    getCustomsOffice().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>Objects of the following type(s) are allowed in the list
	 * {@link BordereauDetailsType.CustomsOffice }
	 * 
	 * 
	 */
	public List<BordereauDetailsType.CustomsOffice> getCustomsOffice() {
		// Because of the lazy creation, this getter never returns null. Callers add to the live
		// list it returns instead of replacing it, and empty it with clear().
		if (customsOffice == null) {
			customsOffice = new ArrayList<>();
		}
		return this.customsOffice;
	}

	/**
	 * <p>Java class for anonymous complex type.
	 * 
	 * <p>The following schema fragment specifies the expected content contained within this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="customsOfficeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="customsOfficeNumber" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *         &lt;element name="detail" maxOccurs="unbounded">
	 *           &lt;complexType>
	 *             &lt;complexContent>
	 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                 &lt;sequence>
	 *                   &lt;element name="documentType">
	 *                     &lt;complexType>
	 *                       &lt;complexContent>
	 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *                           &lt;sequence>
	 *                             &lt;element name="documentTypeAbbreviation" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *                             &lt;element name="documentTypeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *                           &lt;/sequence>
	 *                         &lt;/restriction>
	 *                       &lt;/complexContent>
	 *                     &lt;/complexType>
	 *                   &lt;/element>
	 *                   &lt;element name="traderReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
	 *                   &lt;element name="customsReference" type="{http://www.w3.org/2001/XMLSchema}string"/>
	 *                   &lt;element name="customsDeclarationVersion" type="{http://www.w3.org/2001/XMLSchema}integer"/>
	 *                   &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
	 *                 &lt;/sequence>
	 *               &lt;/restriction>
	 *             &lt;/complexContent>
	 *           &lt;/complexType>
	 *         &lt;/element>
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
			"customsOfficeName",
			"customsOfficeNumber",
			"detail"
	})
	public static class CustomsOffice {

		// One customs office with its details. The name and the number are both required. The
		// number is kept as text, not parsed, so it round-trips exactly as received.
		@XmlElement(required = true)
		protected String customsOfficeName;
		@XmlElement(required = true)
		protected String customsOfficeNumber;
		// The schema requires at least one detail per office. The same lazy-list rules apply as
		// for customsOffice: the getter creates the list and there is no setter.
		@XmlElement(required = true)
		protected List<BordereauDetailsType.CustomsOffice.Detail> detail;

		/**
		 * Gets the value of the customsOfficeName property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link String }
		 * 
		 */
		public String getCustomsOfficeName() {
			return customsOfficeName;
		}

		/**
		 * Sets the value of the customsOfficeName property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link String }
		 * 
		 */
		public void setCustomsOfficeName(String value) {
			this.customsOfficeName = value;
		}

		/**
		 * Gets the value of the customsOfficeNumber property.
		 * 
		 * @return
		 *         possible object is
		 *         {@link String }
		 * 
		 */
		public String getCustomsOfficeNumber() {
			return customsOfficeNumber;
		}

		/**
		 * Sets the value of the customsOfficeNumber property.
		 * 
		 * @param value
		 *              allowed object is
		 *              {@link String }
		 * 
		 */
		public void setCustomsOfficeNumber(String value) {
			this.customsOfficeNumber = value;
		}

		/**
		 * Gets the value of the detail property.
		 * 
		 * <p>This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside the JAXB object.
		 * This is why there is not a <CODE>set</CODE> method for the detail property.
		 * 
		 * <p>For example, to add a new item, do as follows:
		 * <pre>
		 *    getDetail().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>Objects of the following type(s) are allowed in the list
		 * {@link BordereauDetailsType.CustomsOffice.Detail }
		 * 
		 * 
		 */
		public List<BordereauDetailsType.CustomsOffice.Detail> getDetail() {
			// Never returns null. It returns the live list, so changes made through it are
			// marshalled.
			if (detail == null) {
				detail = new ArrayList<>();
			}
			return this.detail;
		}

		/**
		 * <p>Java class for anonymous complex type.
		 * 
		 * <p>The following schema fragment specifies the expected content contained within this class.
		 * 
		 * <pre>
		 * &lt;complexType>
		 *   &lt;complexContent>
		 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *       &lt;sequence>
		 *         &lt;element name="documentType">
		 *           &lt;complexType>
		 *             &lt;complexContent>
		 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
		 *                 &lt;sequence>
		 *                   &lt;element name="documentTypeAbbreviation" type="{http://www.w3.org/2001/XMLSchema}string"/>
		 *                   &lt;element name="documentTypeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
		 *                 &lt;/sequence>
		 *               &lt;/restriction>
		 *             &lt;/complexContent>
		 *           &lt;/complexType>
		 *         &lt;/element>
		 *         &lt;element name="traderReference" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
		 *         &lt;element name="customsReference" type="{http://www.w3.org/2001/XMLSchema}string"/>
		 *         &lt;element name="customsDeclarationVersion" type="{http://www.w3.org/2001/XMLSchema}integer"/>
		 *         &lt;element name="amount" type="{http://www.w3.org/2001/XMLSchema}decimal"/>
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
				"documentType",
				"traderReference",
				"customsReference",
				"customsDeclarationVersion",
				"amount"
		})
		public static class Detail {

			// One declaration entry. documentType, customsReference, customsDeclarationVersion and
			// amount are required. Only traderReference may be null, and it is then omitted. The
			// five elements are written in propOrder, which must match the schema sequence.
			@XmlElement(required = true)
			protected BordereauDetailsType.CustomsOffice.Detail.DocumentType documentType;
			protected String traderReference;
			@XmlElement(required = true)
			protected String customsReference;
			// This is an unbounded xs:integer, which is why it is a BigInteger and not an int.
			@XmlElement(required = true)
			protected BigInteger customsDeclarationVersion;
			// xs:decimal mapped to BigDecimal, which keeps the scale it was given. Compare amounts
			// with compareTo, not equals. For example, 12.50 and 12.5 give compareTo 0, but equals
			// returns false.
			@XmlElement(required = true)
			protected BigDecimal amount;

			/**
			 * Gets the value of the documentType property.
			 * 
			 * @return
			 *         possible object is
			 *         {@link BordereauDetailsType.CustomsOffice.Detail.DocumentType }
			 * 
			 */
			public BordereauDetailsType.CustomsOffice.Detail.DocumentType getDocumentType() {
				return documentType;
			}

			/**
			 * Sets the value of the documentType property.
			 * 
			 * @param value
			 *              allowed object is
			 *              {@link BordereauDetailsType.CustomsOffice.Detail.DocumentType }
			 * 
			 */
			public void setDocumentType(BordereauDetailsType.CustomsOffice.Detail.DocumentType value) {
				this.documentType = value;
			}

			/**
			 * Gets the value of the traderReference property.
			 * 
			 * @return
			 *         possible object is
			 *         {@link String }
			 * 
			 */
			public String getTraderReference() {
				return traderReference;
			}

			/**
			 * Sets the value of the traderReference property.
			 * 
			 * @param value
			 *              allowed object is
			 *              {@link String }
			 * 
			 */
			public void setTraderReference(String value) {
				this.traderReference = value;
			}

			/**
			 * Gets the value of the customsReference property.
			 * 
			 * @return
			 *         possible object is
			 *         {@link String }
			 * 
			 */
			public String getCustomsReference() {
				return customsReference;
			}

			/**
			 * Sets the value of the customsReference property.
			 * 
			 * @param value
			 *              allowed object is
			 *              {@link String }
			 * 
			 */
			public void setCustomsReference(String value) {
				this.customsReference = value;
			}

			/**
			 * Gets the value of the customsDeclarationVersion property.
			 * 
			 * @return
			 *         possible object is
			 *         {@link BigInteger }
			 * 
			 */
			public BigInteger getCustomsDeclarationVersion() {
				return customsDeclarationVersion;
			}

			/**
			 * Sets the value of the customsDeclarationVersion property.
			 * 
			 * @param value
			 *              allowed object is
			 *              {@link BigInteger }
			 * 
			 */
			public void setCustomsDeclarationVersion(BigInteger value) {
				this.customsDeclarationVersion = value;
			}

			/**
			 * Gets the value of the amount property.
			 * 
			 * @return
			 *         possible object is
			 *         {@link BigDecimal }
			 * 
			 */
			public BigDecimal getAmount() {
				return amount;
			}

			/**
			 * Sets the value of the amount property.
			 * 
			 * @param value
			 *              allowed object is
			 *              {@link BigDecimal }
			 * 
			 */
			public void setAmount(BigDecimal value) {
				this.amount = value;
			}

			/**
			 * <p>Java class for anonymous complex type.
			 * 
			 * <p>The following schema fragment specifies the expected content contained within this class.
			 * 
			 * <pre>
			 * &lt;complexType>
			 *   &lt;complexContent>
			 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
			 *       &lt;sequence>
			 *         &lt;element name="documentTypeAbbreviation" type="{http://www.w3.org/2001/XMLSchema}string"/>
			 *         &lt;element name="documentTypeName" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
					"documentTypeAbbreviation",
					"documentTypeName"
			})
			public static class DocumentType {

				// Both the abbreviation and the full name are required.
				@XmlElement(required = true)
				protected String documentTypeAbbreviation;
				@XmlElement(required = true)
				protected String documentTypeName;

				/**
				 * Gets the value of the documentTypeAbbreviation property.
				 * 
				 * @return
				 *         possible object is
				 *         {@link String }
				 * 
				 */
				public String getDocumentTypeAbbreviation() {
					return documentTypeAbbreviation;
				}

				/**
				 * Sets the value of the documentTypeAbbreviation property.
				 * 
				 * @param value
				 *              allowed object is
				 *              {@link String }
				 * 
				 */
				public void setDocumentTypeAbbreviation(String value) {
					this.documentTypeAbbreviation = value;
				}

				/**
				 * Gets the value of the documentTypeName property.
				 * 
				 * @return
				 *         possible object is
				 *         {@link String }
				 * 
				 */
				public String getDocumentTypeName() {
					return documentTypeName;
				}

				/**
				 * Sets the value of the documentTypeName property.
				 * 
				 * @param value
				 *              allowed object is
				 *              {@link String }
				 * 
				 */
				public void setDocumentTypeName(String value) {
					this.documentTypeName = value;
				}

			}

		}

	}

}
