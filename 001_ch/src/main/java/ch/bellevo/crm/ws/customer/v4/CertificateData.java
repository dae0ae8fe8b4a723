package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for certificateData complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="certificateData">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="data" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="password" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="spediteurNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="tin" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "certificateData", propOrder = {
        "data",
        "fileName",
        "password",
        "spediteurNumber",
        "tin"
})
public class CertificateData {

    // Bound as xs:string, so JAXB writes it as plain text and does no base64 conversion, unlike
    // Attachment.data, which is byte[]. Any encoding of binary content is the caller's job.
    protected String data;
    // All five elements are optional and may be null. Field order and propOrder must stay in step.
    protected String fileName;
    // Written to the XML exactly as it was set. This class does not transform it.
    protected String password;
    // Kept as a String, so leading zeros and separators survive the round trip.
    protected String spediteurNumber;
    // Same type treatment as spediteurNumber: free text with no check in this class.
    protected String tin;

    /**
     * Gets the value of the data property.
     *
     * @return possible object is {@link String }
     */
    public String getData() {
        return data;
    }

    /**
     * Sets the value of the data property.
     *
     * @param value allowed object is {@link String }
     */
    public void setData(String value) {
        this.data = value;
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
     * Gets the value of the password property.
     *
     * @return possible object is {@link String }
     */
    public String getPassword() {
        return password;
    }

    /**
     * Sets the value of the password property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPassword(String value) {
        this.password = value;
    }

    /**
     * Gets the value of the spediteurNumber property.
     *
     * @return possible object is {@link String }
     */
    public String getSpediteurNumber() {
        return spediteurNumber;
    }

    /**
     * Sets the value of the spediteurNumber property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSpediteurNumber(String value) {
        this.spediteurNumber = value;
    }

    /**
     * Gets the value of the tin property.
     *
     * @return possible object is {@link String }
     */
    public String getTin() {
        return tin;
    }

    /**
     * Sets the value of the tin property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTin(String value) {
        this.tin = value;
    }

}
