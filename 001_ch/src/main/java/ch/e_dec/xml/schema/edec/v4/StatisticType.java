package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * <p>Java class for StatisticType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticType", propOrder = {
    "customsClearanceType",
    "commercialGood",
    "statisticalValue",
    "statisticalValueConfirmation",
    "repair"
})
public class StatisticType {

    // Four of the five elements are required; only statisticalValueConfirmation is optional. The
    // setters enforce none of this, so a new instance has every field null and fails schema
    // validation until they are set.
    @XmlElement(required = true)
    protected BigInteger customsClearanceType;
    @XmlElement(required = true)
    protected BigInteger commercialGood;
    // Held as BigInteger, so no fractional part can be carried.
    @XmlElement(required = true)
    protected BigInteger statisticalValue;
    // This optional element sits between statisticalValue and repair in propOrder, and that order
    // fixes where it appears in the XML.
    protected BigInteger statisticalValueConfirmation;
    @XmlElement(required = true)
    protected BigInteger repair;

    /**
     * Gets the value of the customsClearanceType property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCustomsClearanceType() {
        return customsClearanceType;
    }

    /**
     * Sets the value of the customsClearanceType property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCustomsClearanceType(BigInteger value) {
        this.customsClearanceType = value;
    }

    /**
     * Gets the value of the commercialGood property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCommercialGood() {
        return commercialGood;
    }

    /**
     * Sets the value of the commercialGood property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCommercialGood(BigInteger value) {
        this.commercialGood = value;
    }

    /**
     * Gets the value of the statisticalValue property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getStatisticalValue() {
        return statisticalValue;
    }

    /**
     * Sets the value of the statisticalValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setStatisticalValue(BigInteger value) {
        this.statisticalValue = value;
    }

    /**
     * Gets the value of the statisticalValueConfirmation property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getStatisticalValueConfirmation() {
        return statisticalValueConfirmation;
    }

    /**
     * Sets the value of the statisticalValueConfirmation property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setStatisticalValueConfirmation(BigInteger value) {
        this.statisticalValueConfirmation = value;
    }

    /**
     * Gets the value of the repair property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getRepair() {
        return repair;
    }

    /**
     * Sets the value of the repair property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setRepair(BigInteger value) {
        this.repair = value;
    }

}
