package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for stateInfoV4 complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="stateInfoV4">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="billingState" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="licenseStateEdecExport" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="licenseStateEvvExport" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="licenseStateEvvImport" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "stateInfoV4", propOrder = {
    "billingState",
    "licenseStateEdecExport",
    "licenseStateEvvExport",
    "licenseStateEvvImport"
})
public class StateInfoV4 {

    // Each enum field is written as its schema string value, not as a nested element. All four are
    // optional, so null means the element was absent, and a null field is left out on output.
    @XmlSchemaType(name = "string")
    protected BillingState billingState;
    @XmlSchemaType(name = "string")
    protected LicenseState licenseStateEdecExport;
    // The three LicenseState fields share one type and differ only by element name. Their order in
    // propOrder fixes the order in the XML, so keep the field names and that list in step.
    @XmlSchemaType(name = "string")
    protected LicenseState licenseStateEvvExport;
    @XmlSchemaType(name = "string")
    protected LicenseState licenseStateEvvImport;

    /**
     * Gets the value of the billingState property.
     * 
     * @return
     *     possible object is
     *     {@link BillingState }
     *     
     */
    public BillingState getBillingState() {
        return billingState;
    }

    /**
     * Sets the value of the billingState property.
     * 
     * @param value
     *     allowed object is
     *     {@link BillingState }
     *     
     */
    public void setBillingState(BillingState value) {
        // The value is stored as passed. null clears the state, so the element is dropped the next
        // time this object is marshalled.
        this.billingState = value;
    }

    /**
     * Gets the value of the licenseStateEdecExport property.
     * 
     * @return
     *     possible object is
     *     {@link LicenseState }
     *     
     */
    public LicenseState getLicenseStateEdecExport() {
        return licenseStateEdecExport;
    }

    /**
     * Sets the value of the licenseStateEdecExport property.
     * 
     * @param value
     *     allowed object is
     *     {@link LicenseState }
     *     
     */
    public void setLicenseStateEdecExport(LicenseState value) {
        this.licenseStateEdecExport = value;
    }

    /**
     * Gets the value of the licenseStateEvvExport property.
     * 
     * @return
     *     possible object is
     *     {@link LicenseState }
     *     
     */
    public LicenseState getLicenseStateEvvExport() {
        return licenseStateEvvExport;
    }

    /**
     * Sets the value of the licenseStateEvvExport property.
     * 
     * @param value
     *     allowed object is
     *     {@link LicenseState }
     *     
     */
    public void setLicenseStateEvvExport(LicenseState value) {
        this.licenseStateEvvExport = value;
    }

    /**
     * Gets the value of the licenseStateEvvImport property.
     * 
     * @return
     *     possible object is
     *     {@link LicenseState }
     *     
     */
    public LicenseState getLicenseStateEvvImport() {
        return licenseStateEvvImport;
    }

    /**
     * Sets the value of the licenseStateEvvImport property.
     * 
     * @param value
     *     allowed object is
     *     {@link LicenseState }
     *     
     */
    public void setLicenseStateEvvImport(LicenseState value) {
        this.licenseStateEvvImport = value;
    }

}
