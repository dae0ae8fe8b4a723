package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * <p>Java class for DeclarantType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="DeclarantType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="traderIdentificationNumber" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}IdentificationNumberType"/>
 *         <element name="declarantNumber" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclarantType", propOrder = {
    "traderIdentificationNumber",
    "declarantNumber"
})
public class DeclarantType {

    // traderIdentificationNumber is required and kept as a String. Its characters, including any
    // leading zeros, are preserved exactly as read.
    @XmlElement(required = true)
    protected String traderIdentificationNumber;
    // xs:integer maps to BigInteger, which has no size limit. null means declarantNumber was
    // absent. No sign or range check is made.
    protected BigInteger declarantNumber;

    /**
     * Gets the value of the traderIdentificationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTraderIdentificationNumber() {
        return traderIdentificationNumber;
    }

    /**
     * Sets the value of the traderIdentificationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTraderIdentificationNumber(String value) {
        this.traderIdentificationNumber = value;
    }

    /**
     * Gets the value of the declarantNumber property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getDeclarantNumber() {
        return declarantNumber;
    }

    /**
     * Sets the value of the declarantNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setDeclarantNumber(BigInteger value) {
        this.declarantNumber = value;
    }

}
