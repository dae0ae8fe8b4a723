package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for billingData complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="billingData">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="billMail" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="billMailCc" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="electronicBill" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "billingData", propOrder = {
        "billMail",
        "billMailCc",
        "electronicBill"
})
public class BillingData {

    // Both mail fields are optional plain strings. No address format is checked in this class.
    protected String billMail;
    protected String billMailCc;
    // A primitive whose element has no minOccurs 0, so it is always written. If the element is
    // missing on input, the field stays false.
    protected boolean electronicBill;

    /**
     * Gets the value of the billMail property.
     *
     * @return possible object is {@link String }
     */
    public String getBillMail() {
        return billMail;
    }

    /**
     * Sets the value of the billMail property.
     *
     * @param value allowed object is {@link String }
     */
    public void setBillMail(String value) {
        this.billMail = value;
    }

    /**
     * Gets the value of the billMailCc property.
     *
     * @return possible object is {@link String }
     */
    public String getBillMailCc() {
        return billMailCc;
    }

    /**
     * Sets the value of the billMailCc property.
     *
     * @param value allowed object is {@link String }
     */
    public void setBillMailCc(String value) {
        this.billMailCc = value;
    }

    /**
     * Gets the value of the electronicBill property.
     */
    public boolean isElectronicBill() {
        return electronicBill;
    }

    /**
     * Sets the value of the electronicBill property.
     */
    public void setElectronicBill(boolean value) {
        this.electronicBill = value;
    }

}
