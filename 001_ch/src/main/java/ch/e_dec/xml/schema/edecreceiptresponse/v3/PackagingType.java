package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * Warenverpackung Objekt
 * 
 * <p>Java class for PackagingType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackagingType", propOrder = { "packagingType", "quantity", "packagingReferenceNumber" })
public class PackagingType {

	// packagingType is the only required element here. It is kept as a string without validation,
	// and the setter accepts null.
	@XmlElement(required = true)
	protected String packagingType;
	// quantity is optional and null when absent. Nothing here limits it to positive values.
	protected BigInteger quantity;
	// The reference number is free text, stored as given and null when absent.
	protected String packagingReferenceNumber;

	/**
	 * Gets the value of the packagingType property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPackagingType() {
		return packagingType;
	}

	/**
	 * Sets the value of the packagingType property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPackagingType(String value) {
		this.packagingType = value;
	}

	/**
	 * Gets the value of the quantity property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getQuantity() {
		return quantity;
	}

	/**
	 * Sets the value of the quantity property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setQuantity(BigInteger value) {
		this.quantity = value;
	}

	/**
	 * Gets the value of the packagingReferenceNumber property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPackagingReferenceNumber() {
		return packagingReferenceNumber;
	}

	/**
	 * Sets the value of the packagingReferenceNumber property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPackagingReferenceNumber(String value) {
		this.packagingReferenceNumber = value;
	}

}
