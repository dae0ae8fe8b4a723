package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * Ursprung Objekt
 * 
 * <p>Java class for OriginType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginType", propOrder = { "originCountry", "preference", "preferenceConfirmation" })
public class OriginType {

	// originCountry is optional and null when absent. The string is stored without any format or
	// length check.
	protected String originCountry;
	// preference is required by the mapping only. The setter accepts null, and no range is checked
	// here.
	@XmlElement(required = true)
	protected BigInteger preference;
	// The confirmation is optional and stays null unless the XML carries it, independent of
	// preference.
	protected BigInteger preferenceConfirmation;

	/**
	 * Gets the value of the originCountry property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getOriginCountry() {
		return originCountry;
	}

	/**
	 * Sets the value of the originCountry property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setOriginCountry(String value) {
		this.originCountry = value;
	}

	/**
	 * Gets the value of the preference property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getPreference() {
		return preference;
	}

	/**
	 * Sets the value of the preference property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setPreference(BigInteger value) {
		this.preference = value;
	}

	/**
	 * Gets the value of the preferenceConfirmation property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getPreferenceConfirmation() {
		return preferenceConfirmation;
	}

	/**
	 * Sets the value of the preferenceConfirmation property.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setPreferenceConfirmation(BigInteger value) {
		this.preferenceConfirmation = value;
	}

}
