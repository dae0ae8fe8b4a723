package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

/**
 * <p>Java class for ErrorType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="ErrorType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="message" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         <element name="errorLine" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         <element name="errorColumn" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/>
 *         <element name="elementName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ErrorType", propOrder = {
    "message",
    "errorLine",
    "errorColumn",
    "elementName"
})
@XmlSeeAlso({
    // XmlSeeAlso adds these subclasses to any JAXB context built from ErrorType, so they are known
    // wherever the base type is bound.
    EDIFACTErrorType.Error.class,
    XMLSchemaErrorType.Error.class
})
public class ErrorType {

    // message is the only required field. errorLine, errorColumn and elementName are optional and
    // null when absent.
    @XmlElement(required = true)
    protected String message;
    // Line and column are xs:integer held as BigInteger, with no lower bound or range check here.
    protected BigInteger errorLine;
    protected BigInteger errorColumn;
    // elementName is a free-form string, and no format is imposed on it.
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
