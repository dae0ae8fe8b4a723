package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for customerDataV4 complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;complexType name="customerDataV4">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="address" type="{http://v4.customer.ws.crm.bellevo.ch/}addressData" minOccurs="0"/>
 *         &lt;element name="billingData" type="{http://v4.customer.ws.crm.bellevo.ch/}billingData" minOccurs="0"/>
 *         &lt;element name="contact" type="{http://v4.customer.ws.crm.bellevo.ch/}contactData" minOccurs="0"/>
 *         &lt;element name="guid" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="id" type="{http://www.w3.org/2001/XMLSchema}long"/>
 *         &lt;element name="language" type="{http://v4.customer.ws.crm.bellevo.ch/}customerLanguage" minOccurs="0"/>
 *         &lt;element name="licenseState" type="{http://v4.customer.ws.crm.bellevo.ch/}licenseState" minOccurs="0"/>
 *         &lt;element name="licenseStateEvvExport" type="{http://v4.customer.ws.crm.bellevo.ch/}licenseState" minOccurs="0"/>
 *         &lt;element name="licenseStateImport" type="{http://v4.customer.ws.crm.bellevo.ch/}licenseState" minOccurs="0"/>
 *         &lt;element name="rootFolder" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="userName" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "customerDataV4", propOrder = {
        "address",
        "billingData",
        "contact",
        "guid",
        "id",
        "language",
        "licenseState",
        "licenseStateEvvExport",
        "licenseStateImport",
        "rootFolder",
        "userName"
})
public class CustomerDataV4 {

    // The nested types are optional and null when their element is absent. A chain such as
    // getAddress().getCity() needs a null check first.
    protected AddressData address;
    protected BillingData billingData;
    protected ContactData contact;
    // guid is a separate optional string and is independent of id. This class does not keep the
    // two in step.
    protected String guid;
    // A primitive whose element has no minOccurs 0, so it is always marshalled, and a missing
    // element unmarshals as 0. A value of 0 therefore cannot be told apart from an id that was
    // never set.
    protected long id;
    // Declares the enum as xs:string in the schema. The allowed values come from the enum's
    // @XmlEnumValue strings, such as "de" and "fr".
    @XmlSchemaType(name = "string")
    protected CustomerLanguage language;
    // Three independent fields of the same LicenseState type. Any of them may be null while the
    // others are set.
    @XmlSchemaType(name = "string")
    protected LicenseState licenseState;
    @XmlSchemaType(name = "string")
    protected LicenseState licenseStateEvvExport;
    @XmlSchemaType(name = "string")
    protected LicenseState licenseStateImport;
    // Optional plain strings. No path or name format is checked in this class.
    protected String rootFolder;
    protected String userName;

    /**
     * Gets the value of the address property.
     *
     * @return possible object is {@link AddressData }
     */
    public AddressData getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     *
     * @param value allowed object is {@link AddressData }
     */
    public void setAddress(AddressData value) {
        this.address = value;
    }

    /**
     * Gets the value of the billingData property.
     *
     * @return possible object is {@link BillingData }
     */
    public BillingData getBillingData() {
        return billingData;
    }

    /**
     * Sets the value of the billingData property.
     *
     * @param value allowed object is {@link BillingData }
     */
    public void setBillingData(BillingData value) {
        this.billingData = value;
    }

    /**
     * Gets the value of the contact property.
     *
     * @return possible object is {@link ContactData }
     */
    public ContactData getContact() {
        return contact;
    }

    /**
     * Sets the value of the contact property.
     *
     * @param value allowed object is {@link ContactData }
     */
    public void setContact(ContactData value) {
        this.contact = value;
    }

    /**
     * Gets the value of the guid property.
     *
     * @return possible object is {@link String }
     */
    public String getGuid() {
        return guid;
    }

    /**
     * Sets the value of the guid property.
     *
     * @param value allowed object is {@link String }
     */
    public void setGuid(String value) {
        this.guid = value;
    }

    /**
     * Gets the value of the id property.
     */
    public long getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     */
    public void setId(long value) {
        // Because id is primitive, there is no way to clear it back to an unset state. Setting 0
        // is what gets written.
        this.id = value;
    }

    /**
     * Gets the value of the language property.
     *
     * @return possible object is {@link CustomerLanguage }
     */
    public CustomerLanguage getLanguage() {
        return language;
    }

    /**
     * Sets the value of the language property.
     *
     * @param value allowed object is {@link CustomerLanguage }
     */
    public void setLanguage(CustomerLanguage value) {
        this.language = value;
    }

    /**
     * Gets the value of the licenseState property.
     *
     * @return possible object is {@link LicenseState }
     */
    public LicenseState getLicenseState() {
        return licenseState;
    }

    /**
     * Sets the value of the licenseState property.
     *
     * @param value allowed object is {@link LicenseState }
     */
    public void setLicenseState(LicenseState value) {
        this.licenseState = value;
    }

    /**
     * Gets the value of the licenseStateEvvExport property.
     *
     * @return possible object is {@link LicenseState }
     */
    public LicenseState getLicenseStateEvvExport() {
        return licenseStateEvvExport;
    }

    /**
     * Sets the value of the licenseStateEvvExport property.
     *
     * @param value allowed object is {@link LicenseState }
     */
    public void setLicenseStateEvvExport(LicenseState value) {
        this.licenseStateEvvExport = value;
    }

    /**
     * Gets the value of the licenseStateImport property.
     *
     * @return possible object is {@link LicenseState }
     */
    public LicenseState getLicenseStateImport() {
        return licenseStateImport;
    }

    /**
     * Sets the value of the licenseStateImport property.
     *
     * @param value allowed object is {@link LicenseState }
     */
    public void setLicenseStateImport(LicenseState value) {
        this.licenseStateImport = value;
    }

    /**
     * Gets the value of the rootFolder property.
     *
     * @return possible object is {@link String }
     */
    public String getRootFolder() {
        return rootFolder;
    }

    /**
     * Sets the value of the rootFolder property.
     *
     * @param value allowed object is {@link String }
     */
    public void setRootFolder(String value) {
        this.rootFolder = value;
    }

    /**
     * Gets the value of the userName property.
     *
     * @return possible object is {@link String }
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Sets the value of the userName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setUserName(String value) {
        this.userName = value;
    }

}
