package ch.bellevo.crm.ws.carrier.v1;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for carrierMail complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="carrierMail">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="fromAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="replyAddress" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="toAddresses" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ccAddresses" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="bccAddresses" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="subject" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="contenct" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="attachments" type="{http://v1.carrier.ws.crm.bellevo.ch/}attachment" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "carrierMail", propOrder = {
        "fromAddress",
        "replyAddress",
        "toAddresses",
        "ccAddresses",
        "bccAddresses",
        "subject",
        "contenct",
        "attachments"
})
public class CarrierMail {

    protected String fromAddress;
    protected String replyAddress;
    // Each address is written as its own element; an empty list writes none.
    protected List<String> toAddresses;
    protected List<String> ccAddresses;
    protected List<String> bccAddresses;
    protected String subject;
    // The misspelling is the element name on the wire.
    protected String contenct;
    protected List<Attachment> attachments;

    /**
     * Sets the value of the fromAddress property.
     *
     * @param value allowed object is {@link String }
     */
    public void setFromAddress(String value) {
        this.fromAddress = value;
    }

    /**
     * Sets the value of the replyAddress property.
     *
     * @param value allowed object is {@link String }
     */
    public void setReplyAddress(String value) {
        this.replyAddress = value;
    }

    /**
     * Gets the value of the toAddresses property. Returns the live list, created on first access,
     * so callers add to it directly.
     *
     * @return list of {@link String }
     */
    public List<String> getToAddresses() {
        if (toAddresses == null) {
            toAddresses = new ArrayList<String>();
        }
        return this.toAddresses;
    }

    /**
     * Gets the value of the ccAddresses property (live list, created on first access).
     *
     * @return list of {@link String }
     */
    public List<String> getCcAddresses() {
        if (ccAddresses == null) {
            ccAddresses = new ArrayList<String>();
        }
        return this.ccAddresses;
    }

    /**
     * Gets the value of the bccAddresses property (live list, created on first access).
     *
     * @return list of {@link String }
     */
    public List<String> getBccAddresses() {
        if (bccAddresses == null) {
            bccAddresses = new ArrayList<String>();
        }
        return this.bccAddresses;
    }

    /**
     * Gets the value of the subject property.
     *
     * @return possible object is {@link String }
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Sets the value of the subject property.
     *
     * @param value allowed object is {@link String }
     */
    public void setSubject(String value) {
        this.subject = value;
    }

    /**
     * Gets the value of the contenct property (the plain-text mail body).
     *
     * @return possible object is {@link String }
     */
    public String getContenct() {
        return contenct;
    }

    /**
     * Sets the value of the contenct property.
     *
     * @param value allowed object is {@link String }
     */
    public void setContenct(String value) {
        this.contenct = value;
    }

    /**
     * Gets the value of the attachments property (live list, created on first access).
     *
     * @return list of {@link Attachment }
     */
    public List<Attachment> getAttachments() {
        if (attachments == null) {
            attachments = new ArrayList<Attachment>();
        }
        return this.attachments;
    }

}
