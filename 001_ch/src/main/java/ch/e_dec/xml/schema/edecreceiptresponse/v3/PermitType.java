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
 * Java class for PermitType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PermitType", propOrder = { "permitType", "permitAuthority", "permitNumber", "issueDate",
		"additionalInformation", "permitItemDetails" })
public class PermitType {

	// Field access binds these fields directly, so each XML element takes its field's name and
	// propOrder must list the same names. Renaming a field without updating propOrder makes
	// JAXBContext creation fail. Marking a field required only shapes the schema; the setters
	// still accept null.
	@XmlElement(required = true)
	protected BigInteger permitType;
	// Both codes are BigInteger, so compare them with equals or compareTo, since == tests
	// identity. Leading zeros in the XML are lost: "07" reads back as 7 and is written out as 7.
	@XmlElement(required = true)
	protected BigInteger permitAuthority;
	// Kept as a String, so leading zeros and any formatting in the permit number survive a round
	// trip.
	@XmlElement(required = true)
	protected String permitNumber;
	// Bound as xs:date, which has no time of day. Set only year, month and day, plus a timezone if
	// one is wanted.
	@XmlSchemaType(name = "date")
	protected XMLGregorianCalendar issueDate;
	// Optional. Null leaves the element out of the output.
	protected String additionalInformation;
	protected PermitItemDetails permitItemDetails;

	/**
	 * Gets the value of the permitType property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getPermitType() {
		return permitType;
	}

	/**
	 * Sets the value of the permitType property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setPermitType(BigInteger value) {
		this.permitType = value;
	}

	/**
	 * Gets the value of the permitAuthority property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getPermitAuthority() {
		return permitAuthority;
	}

	/**
	 * Sets the value of the permitAuthority property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setPermitAuthority(BigInteger value) {
		this.permitAuthority = value;
	}

	/**
	 * Gets the value of the permitNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPermitNumber() {
		return permitNumber;
	}

	/**
	 * Sets the value of the permitNumber property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setPermitNumber(String value) {
		this.permitNumber = value;
	}

	/**
	 * Gets the value of the issueDate property.
	 * 
	 * @return possible object is {@link XMLGregorianCalendar }
	 * 
	 */
	public XMLGregorianCalendar getIssueDate() {
		return issueDate;
	}

	/**
	 * Sets the value of the issueDate property.
	 * 
	 * @param value allowed object is {@link XMLGregorianCalendar }
	 * 
	 */
	public void setIssueDate(XMLGregorianCalendar value) {
		this.issueDate = value;
	}

	/**
	 * Gets the value of the additionalInformation property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAdditionalInformation() {
		return additionalInformation;
	}

	/**
	 * Sets the value of the additionalInformation property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setAdditionalInformation(String value) {
		this.additionalInformation = value;
	}

	/**
	 * Gets the value of the permitItemDetails property.
	 * 
	 * @return possible object is {@link PermitItemDetails }
	 * 
	 */
	public PermitItemDetails getPermitItemDetails() {
		return permitItemDetails;
	}

	/**
	 * Sets the value of the permitItemDetails property.
	 * 
	 * @param value allowed object is {@link PermitItemDetails }
	 * 
	 */
	public void setPermitItemDetails(PermitItemDetails value) {
		this.permitItemDetails = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "permitItemDetail" })
	public static class PermitItemDetails {

		@XmlElement(required = true)
		protected List<PermitItemDetail> permitItemDetail;

		/**
		 * Gets the value of the permitItemDetail property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot.
		 * Therefore any modification you make to the returned list will be present
		 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
		 * for the permitItemDetail property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getPermitItemDetail().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link PermitItemDetail }
		 * 
		 */
		public List<PermitItemDetail> getPermitItemDetail() {
			// The list is created on first access, so callers never see null. The element is
			// marked required, but nothing here stops the list from staying empty, and an empty
			// list writes no permitItemDetail elements.
			if (permitItemDetail == null) {
				permitItemDetail = new ArrayList<PermitItemDetail>();
			}
			return this.permitItemDetail;
		}

		/**
		 * <p>
		 * Java class for anonymous complex type.
		 * 
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = { "key", "value" })
		public static class PermitItemDetail {
			// Pairs a numeric key with free text. The list keeps duplicate keys in their order,
			// and nothing here merges them.
			@XmlElement(required = true)
			protected BigInteger key;
			@XmlElement(required = true)
			protected String value;

			/**
			 * Gets the value of the key property.
			 * 
			 * @return possible object is {@link BigInteger }
			 * 
			 */
			public BigInteger getKey() {
				return key;
			}

			/**
			 * Sets the value of the key property.
			 * 
			 * @param value allowed object is {@link BigInteger }
			 * 
			 */
			public void setKey(BigInteger value) {
				this.key = value;
			}

			/**
			 * Gets the value of the value property.
			 * 
			 * @return possible object is {@link String }
			 * 
			 */
			public String getValue() {
				return value;
			}

			/**
			 * Sets the value of the value property.
			 * 
			 * @param value allowed object is {@link String }
			 * 
			 */
			public void setValue(String value) {
				this.value = value;
			}

		}

	}

}
