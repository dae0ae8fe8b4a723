package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * <p>
 * Java class for RefundType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RefundType", propOrder = { "refundType", "vocQuantity" })
public class RefundType {

	@XmlElement(required = true)
	protected BigInteger refundType;
	// The name is given explicitly because the element is VOCQuantity. BigDecimal equals also
	// compares scale, so 1.0 and 1.00 differ under equals but not under compareTo. Compare
	// quantities with compareTo.
	@XmlElement(name = "VOCQuantity")
	protected BigDecimal vocQuantity;

	/**
	 * Gets the value of the refundType property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getRefundType() {
		return refundType;
	}

	/**
	 * Sets the value of the refundType property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setRefundType(BigInteger value) {
		this.refundType = value;
	}

	/**
	 * Gets the value of the vocQuantity property.
	 * 
	 * @return possible object is {@link BigDecimal }
	 * 
	 */
	public BigDecimal getVOCQuantity() {
		return vocQuantity;
	}

	/**
	 * Sets the value of the vocQuantity property.
	 * 
	 * @param value allowed object is {@link BigDecimal }
	 * 
	 */
	public void setVOCQuantity(BigDecimal value) {
		this.vocQuantity = value;
	}

}
