package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for statusEmailData complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="statusEmailData">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="createdDatetime" type="{http://www.w3.org/2001/XMLSchema}dateTime" minOccurs="0"/>
 *         &lt;element name="pdfMessage" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *         &lt;element name="xmlMessage" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "statusEmailData", propOrder = {
    "createdDatetime",
    "pdfMessage",
    "xmlMessage"
})
public class StatusEmailData {

    // dateTime binds to XMLGregorianCalendar, which may carry no timezone. The getter returns this
    // same mutable instance, so edits by the caller change this object.
    @XmlSchemaType(name = "dateTime")
    protected XMLGregorianCalendar createdDatetime;
    // byte[] is sent as base64 text, so every 3 bytes become 4 characters. For example, a 300 KB
    // PDF travels as about 400 KB of text.
    protected byte[] pdfMessage;
    protected byte[] xmlMessage;

    /**
     * Gets the value of the createdDatetime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getCreatedDatetime() {
        return createdDatetime;
    }

    /**
     * Sets the value of the createdDatetime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setCreatedDatetime(XMLGregorianCalendar value) {
        this.createdDatetime = value;
    }

    /**
     * Gets the value of the pdfMessage property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getPdfMessage() {
        // This returns the stored array itself, not a copy, so writing into it alters this object.
        return pdfMessage;
    }

    /**
     * Sets the value of the pdfMessage property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setPdfMessage(byte[] value) {
        this.pdfMessage = value;
    }

    /**
     * Gets the value of the xmlMessage property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getXmlMessage() {
        return xmlMessage;
    }

    /**
     * Sets the value of the xmlMessage property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setXmlMessage(byte[] value) {
        this.xmlMessage = value;
    }

}
