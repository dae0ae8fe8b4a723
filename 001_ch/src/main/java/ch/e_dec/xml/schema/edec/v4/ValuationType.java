package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * <p>Java class for ValuationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValuationType", propOrder = {
    "netDuty",
    "tareSupplement",
    "tareSupplementConfirmation",
    "customsFavourCode",
    "rate",
    "rateConfirmation",
    "vatValue",
    "vatValueConfirmation",
    "vatCode",
    "vatCodeConfirmation"
})
public class ValuationType {

    // JAXB fails at context creation if a bound field is missing from propOrder. Reordering fields
    // here does not change output, but editing propOrder does.
    protected BigInteger netDuty;
    // tareSupplement and rate are BigDecimal, so fractions keep their scale. A rate of 7.70 is
    // written as 7.70, not 7.7.
    protected BigDecimal tareSupplement;
    // Each Confirmation element is optional and follows its value in propOrder. Nothing here
    // requires the value to be set when its confirmation is.
    protected BigInteger tareSupplementConfirmation;
    protected BigInteger customsFavourCode;
    protected BigDecimal rate;
    protected BigInteger rateConfirmation;
    // The XML name is VATValue. The getter name plays no part in binding because access is by
    // field.
    @XmlElement(name = "VATValue", required = true)
    protected BigInteger vatValue;
    // Optional. It is written as VATValueConfirmation.
    @XmlElement(name = "VATValueConfirmation")
    protected BigInteger vatValueConfirmation;
    // Like VATValue, VATCode is required. Both must be set before schema-validated marshalling,
    // since the setters accept null.
    @XmlElement(name = "VATCode", required = true)
    protected BigInteger vatCode;
    @XmlElement(name = "VATCodeConfirmation")
    protected BigInteger vatCodeConfirmation;

    /**
     * Gets the value of the netDuty property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNetDuty() {
        return netDuty;
    }

    /**
     * Sets the value of the netDuty property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNetDuty(BigInteger value) {
        this.netDuty = value;
    }

    /**
     * Gets the value of the tareSupplement property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getTareSupplement() {
        return tareSupplement;
    }

    /**
     * Sets the value of the tareSupplement property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setTareSupplement(BigDecimal value) {
        this.tareSupplement = value;
    }

    /**
     * Gets the value of the tareSupplementConfirmation property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTareSupplementConfirmation() {
        return tareSupplementConfirmation;
    }

    /**
     * Sets the value of the tareSupplementConfirmation property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTareSupplementConfirmation(BigInteger value) {
        this.tareSupplementConfirmation = value;
    }

    /**
     * Gets the value of the customsFavourCode property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getCustomsFavourCode() {
        return customsFavourCode;
    }

    /**
     * Sets the value of the customsFavourCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setCustomsFavourCode(BigInteger value) {
        this.customsFavourCode = value;
    }

    /**
     * Gets the value of the rate property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getRate() {
        return rate;
    }

    /**
     * Sets the value of the rate property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setRate(BigDecimal value) {
        this.rate = value;
    }

    /**
     * Gets the value of the rateConfirmation property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getRateConfirmation() {
        return rateConfirmation;
    }

    /**
     * Sets the value of the rateConfirmation property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setRateConfirmation(BigInteger value) {
        this.rateConfirmation = value;
    }

    /**
     * Gets the value of the vatValue property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getVATValue() {
        return vatValue;
    }

    /**
     * Sets the value of the vatValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setVATValue(BigInteger value) {
        this.vatValue = value;
    }

    /**
     * Gets the value of the vatValueConfirmation property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getVATValueConfirmation() {
        return vatValueConfirmation;
    }

    /**
     * Sets the value of the vatValueConfirmation property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setVATValueConfirmation(BigInteger value) {
        this.vatValueConfirmation = value;
    }

    /**
     * Gets the value of the vatCode property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getVATCode() {
        return vatCode;
    }

    /**
     * Sets the value of the vatCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setVATCode(BigInteger value) {
        this.vatCode = value;
    }

    /**
     * Gets the value of the vatCodeConfirmation property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getVATCodeConfirmation() {
        return vatCodeConfirmation;
    }

    /**
     * Sets the value of the vatCodeConfirmation property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setVATCodeConfirmation(BigInteger value) {
        this.vatCodeConfirmation = value;
    }

}
