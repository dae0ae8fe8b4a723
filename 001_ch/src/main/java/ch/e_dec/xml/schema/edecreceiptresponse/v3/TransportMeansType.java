package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * Fields are bound directly, and propOrder must name all four fields. Only transportMode is
 * required; the other three may be null after unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TransportMeansType", propOrder = {
		"transportMode",
		"transportationType",
		"transportationCountry",
		"transportationNumber"
})
public class TransportMeansType {

	// Mandatory code held as BigInteger. Compare it with equals or compareTo, not ==.
	@XmlElement(required = true)
	protected BigInteger transportMode;
	protected BigInteger transportationType;
	// Country and number are kept as plain strings. Nothing here checks their format or length.
	protected String transportationCountry;
	protected String transportationNumber;

	/**
	 * Gets the value of the transportMode property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getTransportMode() {
		return transportMode;
	}

	/**
	 * Sets the value of the transportMode property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setTransportMode(BigInteger value) {
		this.transportMode = value;
	}

	/**
	 * Gets the value of the transportationType property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link BigInteger }
	 *     
	 */
	public BigInteger getTransportationType() {
		return transportationType;
	}

	/**
	 * Sets the value of the transportationType property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link BigInteger }
	 *     
	 */
	public void setTransportationType(BigInteger value) {
		this.transportationType = value;
	}

	/**
	 * Gets the value of the transportationCountry property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTransportationCountry() {
		return transportationCountry;
	}

	/**
	 * Sets the value of the transportationCountry property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTransportationCountry(String value) {
		this.transportationCountry = value;
	}

	/**
	 * Gets the value of the transportationNumber property.
	 * 
	 * @return
	 *     possible object is
	 *     {@link String }
	 *     
	 */
	public String getTransportationNumber() {
		return transportationNumber;
	}

	/**
	 * Sets the value of the transportationNumber property.
	 * 
	 * @param value
	 *     allowed object is
	 *     {@link String }
	 *     
	 */
	public void setTransportationNumber(String value) {
		this.transportationNumber = value;
	}

}
