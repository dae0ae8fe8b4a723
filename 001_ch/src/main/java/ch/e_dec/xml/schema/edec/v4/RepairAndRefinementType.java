package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * <p>Java class for RepairAndRefinementType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RepairAndRefinementType", propOrder = {
    "direction",
    "refinementType",
    "processType",
    "billingType",
    "repairReason"
})
public class RepairAndRefinementType {

    // Only direction is required. The other four elements may stay null and are then left out.
    // Output order follows propOrder, not the order of the fields here.
    @XmlElement(required = true)
    protected BigInteger direction;
    // These codes are BigInteger, so a code read as 02 is held and written back as 2. Leading
    // zeros are not kept.
    protected BigInteger refinementType;
    protected BigInteger processType;
    protected BigInteger billingType;
    // Free text with no length or format check in this class.
    protected String repairReason;

    /**
     * Gets the value of the direction property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDirection() {
        // Returns the stored reference. BigInteger is immutable, so sharing it is harmless.
        return direction;
    }

    /**
     * Sets the value of the direction property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDirection(BigInteger value) {
        this.direction = value;
    }

    /**
     * Gets the value of the refinementType property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getRefinementType() {
        return refinementType;
    }

    /**
     * Sets the value of the refinementType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setRefinementType(BigInteger value) {
        this.refinementType = value;
    }

    /**
     * Gets the value of the processType property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getProcessType() {
        return processType;
    }

    /**
     * Sets the value of the processType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setProcessType(BigInteger value) {
        this.processType = value;
    }

    /**
     * Gets the value of the billingType property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getBillingType() {
        return billingType;
    }

    /**
     * Sets the value of the billingType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setBillingType(BigInteger value) {
        this.billingType = value;
    }

    /**
     * Gets the value of the repairReason property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRepairReason() {
        return repairReason;
    }

    /**
     * Sets the value of the repairReason property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRepairReason(String value) {
        this.repairReason = value;
    }

}
