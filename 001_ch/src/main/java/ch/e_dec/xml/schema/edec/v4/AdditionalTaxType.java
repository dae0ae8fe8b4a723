/*
 * Holds one additional-tax entry as a JAXB-bound bean. An unmarshaller fills the six fields
 * straight from XML elements, and a marshaller writes them back in the fixed propOrder sequence.
 * Application code reads and replaces them through the plain accessors. Integer codes use
 * BigInteger and amounts use BigDecimal, so values of any size are held without overflow.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * With FIELD access JAXB reads and writes the fields directly, so any logic added to the accessors
 * would not run during marshalling or unmarshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AdditionalTaxType", propOrder = {
    "type",
    "key",
    "quantity",
    "rate",
    "rateConfirmation",
    "alcoholLevel"
})
public class AdditionalTaxType {

    @XmlElement(required = true)
    protected BigInteger type;
    @XmlElement(required = true)
    protected String key;
    @XmlElement(required = true)
    protected BigDecimal quantity;
    // rate, rateConfirmation and alcoholLevel carry no required flag, so they are optional
    // elements and stay null when absent from the input.
    protected BigDecimal rate;
    protected BigInteger rateConfirmation;
    protected BigDecimal alcoholLevel;

    public BigInteger getType() {
        return type;
    }

    public void setType(BigInteger value) {
        this.type = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String value) {
        this.key = value;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal value) {
        this.quantity = value;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal value) {
        this.rate = value;
    }

    public BigInteger getRateConfirmation() {
        return rateConfirmation;
    }

    public void setRateConfirmation(BigInteger value) {
        this.rateConfirmation = value;
    }

    public BigDecimal getAlcoholLevel() {
        return alcoholLevel;
    }

    public void setAlcoholLevel(BigDecimal value) {
        this.alcoholLevel = value;
    }

}
