package ch.bellevo.crm.ws.carrier.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for attachment complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="attachment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="mime" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="data" type="{http://www.w3.org/2001/XMLSchema}base64Binary" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "attachment", propOrder = {
        "mime",
        "fileName",
        "data"
})
public class Attachment {

    // With FIELD access JAXB reads and writes these fields directly, so the getters and setters
    // are not used when marshalling. Every element is minOccurs 0, so an absent element leaves its
    // field null.
    protected String mime;
    protected String fileName;
    // Sent as base64Binary text. The setter stores the caller's array and the getter returns that
    // same array, so changes made to it later show up in the message.
    protected byte[] data;

    /**
     * Gets the value of the mime property.
     *
     * @return possible object is {@link String }
     */
    public String getMime() {
        return mime;
    }

    /**
     * Sets the value of the mime property.
     *
     * @param value allowed object is {@link String }
     */
    public void setMime(String value) {
        this.mime = value;
    }

    /**
     * Gets the value of the fileName property.
     *
     * @return possible object is {@link String }
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the data property.
     *
     * @return possible object is byte[]
     */
    public byte[] getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is byte[]
     */
    public void setData(byte[] value) {
        this.data = value;
    }

}
