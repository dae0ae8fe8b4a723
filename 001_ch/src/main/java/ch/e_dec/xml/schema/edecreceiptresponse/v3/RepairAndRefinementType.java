package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * <p>
 * Java class for RepairAndRefinementType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepairAndRefinementType", propOrder = { "direction", "refinementType", "processType", "billingType",
		"repairReason" })
public class RepairAndRefinementType {

	// Only direction is required. The other three codes and repairReason are optional and null
	// when absent. All codes are BigInteger, so compare them with equals or compareTo rather than
	// ==. Leading zeros in the XML are lost: "02" reads back as 2.
	@XmlElement(required = true)
	protected BigInteger direction;
	protected BigInteger refinementType;
	protected BigInteger processType;
	protected BigInteger billingType;
	// Free text, kept as given. Null leaves the element out.
	protected String repairReason;

	/**
	 * Gets the value of the direction property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getDirection() {
		return direction;
	}

	/**
	 * Sets the value of the direction property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setDirection(BigInteger value) {
		// The setter takes null without complaint, even though direction is required.
		this.direction = value;
	}

	/**
	 * Gets the value of the refinementType property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getRefinementType() {
		return refinementType;
	}

	/**
	 * Sets the value of the refinementType property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setRefinementType(BigInteger value) {
		this.refinementType = value;
	}

	/**
	 * Gets the value of the processType property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getProcessType() {
		return processType;
	}

	/**
	 * Sets the value of the processType property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setProcessType(BigInteger value) {
		this.processType = value;
	}

	/**
	 * Gets the value of the billingType property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getBillingType() {
		return billingType;
	}

	/**
	 * Sets the value of the billingType property.
	 * 
	 * @param value allowed object is {@link BigInteger }
	 * 
	 */
	public void setBillingType(BigInteger value) {
		this.billingType = value;
	}

	/**
	 * Gets the value of the repairReason property.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRepairReason() {
		return repairReason;
	}

	/**
	 * Sets the value of the repairReason property.
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setRepairReason(String value) {
		this.repairReason = value;
	}

}
