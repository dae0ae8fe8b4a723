package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Complex Type for Number of Documents and Amount.
 * 
 * <p>Java class for NumberOfDocumentsAndAmountType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NumberOfDocumentsAndAmountType", propOrder = {
    "numberOfDocuments",
    "amount"
})
public class NumberOfDocumentsAndAmountType {

    // Both elements are marked required, but nothing here checks them. A null value is left out on
    // marshal.
    @XmlElement(required = true)
    protected BigInteger numberOfDocuments;
    // BigDecimal keeps the scale it was read with, so 10.5 and 10.50 are unequal under equals.
    // Compare amounts with compareTo, which treats them as equal.
    @XmlElement(required = true)
    protected BigDecimal amount;

    /**
     * Gets the value of the numberOfDocuments property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getNumberOfDocuments() {
        return numberOfDocuments;
    }

    /**
     * Sets the value of the numberOfDocuments property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setNumberOfDocuments(BigInteger value) {
        this.numberOfDocuments = value;
    }

    /**
     * Gets the value of the amount property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * Sets the value of the amount property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAmount(BigDecimal value) {
        this.amount = value;
    }

}
