package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UnknownCustomsDeclarationNumber complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="UnknownCustomsDeclarationNumber">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="customsDeclarationNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="message" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "UnknownCustomsDeclarationNumber", propOrder = {
    "customsDeclarationNumber",
    "message"
})
public class UnknownCustomsDeclarationNumber {

    // Both fields are optional strings and may be null independently of each other. Their element
    // order is fixed by propOrder, and the field names are the element names.
    protected String customsDeclarationNumber;
    protected String message;

    /**
     * Gets the value of the customsDeclarationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomsDeclarationNumber() {
        return customsDeclarationNumber;
    }

    /**
     * Sets the value of the customsDeclarationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomsDeclarationNumber(String value) {
        this.customsDeclarationNumber = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMessage() {
        // This is the fault's own message, separate from the message of
        // UnknownCustomsDeclarationNumber_Exception.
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

}
