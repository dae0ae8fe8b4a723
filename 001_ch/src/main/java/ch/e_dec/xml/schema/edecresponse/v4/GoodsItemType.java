package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for GoodsItemType complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="GoodsItemType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="traderItemID" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="customsItemNumber" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *         &lt;element name="selectionResult" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *         &lt;element name="valuationRate" type="{http://www.w3.org/2001/XMLSchema}decimal" minOccurs="0"/&gt;
 *         &lt;element name="valuationDetail" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}ValuationType" minOccurs="0"/&gt;
 *         &lt;element name="additionalTaxDetail" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}additionalTaxDetail" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="feeDetail" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}FeeType" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;any/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GoodsItemType", propOrder = { "traderItemID", "customsItemNumber", "selectionResult", "valuationRate",
		"valuationDetail", "additionalTaxDetail", "feeDetail", "otherElements" })
public class GoodsItemType {

	// traderItemID and customsItemNumber are the only required elements of a goods item. Because
	// fields are bound directly, both can still be null after unmarshalling input that omits them,
	// unless a schema is set for validation.
	@XmlElement(required = true)
	protected String traderItemID;
	// xs:integer maps to unbounded BigInteger. Narrow it with intValueExact() rather than
	// intValue(), which silently truncates.
	@XmlElement(required = true)
	protected BigInteger customsItemNumber;
	protected BigInteger selectionResult;
	// xs:decimal maps to BigDecimal so the exact digits and scale survive. Compare with compareTo:
	// equals treats 1.0 and 1.00 as different values.
	protected BigDecimal valuationRate;
	protected ValuationType valuationDetail;
	// Entries are AdditionalTaxDetail, a FeeType subtype that adds a required key; feeDetail below
	// holds plain FeeType entries.
	protected List<GoodsItemType.AdditionalTaxDetail> additionalTaxDetail;
	protected List<FeeType> feeDetail;
	// Kept last in propOrder so the output follows the schema sequence, after feeDetail.
	protected List<Object> otherElements;

	/**
	 * Gets the value of the traderItemID property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getTraderItemID() {
		return traderItemID;
	}

	/**
	 * Sets the value of the traderItemID property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setTraderItemID(String value) {
		this.traderItemID = value;
	}

	/**
	 * Gets the value of the customsItemNumber property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getCustomsItemNumber() {
		return customsItemNumber;
	}

	/**
	 * Sets the value of the customsItemNumber property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setCustomsItemNumber(BigInteger value) {
		this.customsItemNumber = value;
	}

	/**
	 * Gets the value of the selectionResult property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getSelectionResult() {
		return selectionResult;
	}

	/**
	 * Sets the value of the selectionResult property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setSelectionResult(BigInteger value) {
		this.selectionResult = value;
	}

	/**
	 * Gets the value of the valuationRate property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getValuationRate() {
		return valuationRate;
	}

	/**
	 * Sets the value of the valuationRate property.
	 * 
	 * @param value allowed object is {@link BigDecimal }
	 * 
	 */
	public void setValuationRate(BigDecimal value) {
		this.valuationRate = value;
	}

	/**
	 * Gets the value of the valuationDetail property.
	 * 
	 * @return possible object is {@link ValuationType }
	 * 
	 */
	public ValuationType getValuationDetail() {
		return valuationDetail;
	}

	/**
	 * Sets the value of the valuationDetail property.
	 * 
	 * @param value allowed object is {@link ValuationType }
	 * 
	 */
	public void setValuationDetail(ValuationType value) {
		this.valuationDetail = value;
	}

	/**
	 * Gets the value of the additionalTaxDetail property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the additionalTaxDetail property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getAdditionalTaxDetail().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link GoodsItemType.AdditionalTaxDetail }
	 * 
	 * 
	 */
	public List<GoodsItemType.AdditionalTaxDetail> getAdditionalTaxDetail() {
		// Created on first access, so callers never see null. An absent element and an empty list
		// cannot be told apart.
		if (additionalTaxDetail == null) {
			additionalTaxDetail = new ArrayList<GoodsItemType.AdditionalTaxDetail>();
		}
		return this.additionalTaxDetail;
	}

	/**
	 * Gets the value of the feeDetail property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot.
	 * Therefore any modification you make to the returned list will be present
	 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
	 * for the feeDetail property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFeeDetail().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link FeeType }
	 * 
	 * 
	 */
	public List<FeeType> getFeeDetail() {
		if (feeDetail == null) {
			feeDetail = new ArrayList<FeeType>();
		}
		return this.feeDetail;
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
		if (otherElements == null) {
			otherElements = new ArrayList<Object>();
		}
		return this.otherElements;
	}

	/**
	 * 
	 * 
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within
	 * this class.
	 * 
	 * <pre>
	 * &lt;complexType&gt;
	 *   &lt;complexContent&gt;
	 *     &lt;extension base="{http://www.e-dec.ch/xml/schema/edecResponse/v4}FeeType"&gt;
	 *       &lt;sequence&gt;
	 *         &lt;element name="key" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
	 *       &lt;/sequence&gt;
	 *     &lt;/extension&gt;
	 *   &lt;/complexContent&gt;
	 * &lt;/complexType&gt;
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "key" })
	public static class AdditionalTaxDetail extends FeeType {

		// propOrder for this class names only key. JAXB writes the inherited FeeType elements
		// first and key after them, which matches the extension sequence in the schema.
		@XmlElement(required = true)
		protected String key;

		/**
		 * Gets the value of the key property.
		 * 
		 * @return possible object is {@link String }
		 * 
		 */
		public String getKey() {
			return key;
		}

		/**
		 * Sets the value of the key property.
		 * 
		 * @param value allowed object is {@link String }
		 * 
		 */
		public void setKey(String value) {
			this.key = value;
		}

	}

}
