/*
 * Binds the statistics block of a response as five integer codes, which JAXB reads and writes
 * through the fields in the order set by propOrder.
 */
package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StatisticType", propOrder = {
    "customsClearanceType",
    "commercialGood",
    "statisticalValue",
    "statisticalValueConfirmation",
    "repair"
})
public class StatisticType {

    // BigInteger is JAXB's default mapping for xs:integer, so these codes have no fixed range and
    // cannot overflow. Four of the five codes are marked required.
    @XmlElement(required = true)
    protected BigInteger customsClearanceType;
    @XmlElement(required = true)
    protected BigInteger commercialGood;
    @XmlElement(required = true)
    protected BigInteger statisticalValue;
    // This is the only optional code and stays null when absent. Compare BigInteger values with
    // equals or compareTo, not ==.
    protected BigInteger statisticalValueConfirmation;
    @XmlElement(required = true)
    protected BigInteger repair;

    public BigInteger getCustomsClearanceType() {
        return customsClearanceType;
    }

    public void setCustomsClearanceType(BigInteger value) {
        this.customsClearanceType = value;
    }

    public BigInteger getCommercialGood() {
        return commercialGood;
    }

    public void setCommercialGood(BigInteger value) {
        this.commercialGood = value;
    }

    public BigInteger getStatisticalValue() {
        return statisticalValue;
    }

    public void setStatisticalValue(BigInteger value) {
        this.statisticalValue = value;
    }

    public BigInteger getStatisticalValueConfirmation() {
        return statisticalValueConfirmation;
    }

    public void setStatisticalValueConfirmation(BigInteger value) {
        this.statisticalValueConfirmation = value;
    }

    public BigInteger getRepair() {
        return repair;
    }

    public void setRepair(BigInteger value) {
        this.repair = value;
    }

}
