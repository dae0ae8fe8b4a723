package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * Complex Type for Error.
 * 
 * <p>Java class for ErrorType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", propOrder = {
    "message",
    "errorLine",
    "errorColumn",
    "elementName"
})
public class ErrorType {

    // Only the message is marked required. The position and element name are optional and stay
    // null when an error carries no location.
    @XmlElement(required = true)
    protected String message;
    // Line and column are BigInteger, so large positions read without overflow. Narrowing with
    // intValueExact throws, while intValue silently keeps only the low 32 bits.
    protected BigInteger errorLine;
    protected BigInteger errorColumn;
    // This field is null when absent. Message, line, column and element name are written in the
    // propOrder sequence.
    protected String elementName;

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMessage(String value) {
        this.message = value;
    }

    /**
     * Gets the value of the errorLine property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getErrorLine() {
        return errorLine;
    }

    /**
     * Sets the value of the errorLine property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setErrorLine(BigInteger value) {
        this.errorLine = value;
    }

    /**
     * Gets the value of the errorColumn property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getErrorColumn() {
        return errorColumn;
    }

    /**
     * Sets the value of the errorColumn property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setErrorColumn(BigInteger value) {
        this.errorColumn = value;
    }

    /**
     * Gets the value of the elementName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getElementName() {
        return elementName;
    }

    /**
     * Sets the value of the elementName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setElementName(String value) {
        this.elementName = value;
    }

}
