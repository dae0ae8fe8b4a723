/*
 * Models a postal address that JAXB binds to the AddressType schema type, and serves as the shared
 * base for the party classes nested in GoodsDeclarationType. Each of those subclasses inherits all
 * nine address fields and appends one reference element after them, so a change here alters every
 * address-based party element of a goods declaration. JAXB or callers fill the fields through the
 * plain accessors; nothing is checked or derived.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element order on output: addressSupplement3 is written between street and
 * postalCode, not next to the other two supplement lines.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AddressType", propOrder = {
    "name",
    "addressSupplement1",
    "addressSupplement2",
    "street",
    "addressSupplement3",
    "postalCode",
    "city",
    "country",
    "traderIdentificationNumber"
})
@XmlSeeAlso({
    // Listing the subclasses here makes a JAXBContext built for AddressType also know them, so it
    // can marshal a subclass instance held in an AddressType-typed reference.
    GoodsDeclarationType.Consignor.class,
    GoodsDeclarationType.ConsignorSecurity.class,
    GoodsDeclarationType.Importer.class,
    GoodsDeclarationType.Consignee.class,
    GoodsDeclarationType.ConsigneeSecurity.class,
    GoodsDeclarationType.Carrier.class,
    GoodsDeclarationType.Vendee.class,
    GoodsDeclarationType.Bailor.class,
    GoodsDeclarationType.AuthorizedConsignee.class
})
public class AddressType {

    // name, postalCode, city and country are the only required elements; street, the three
    // supplement lines and traderIdentificationNumber may be null.
    @XmlElement(required = true)
    protected String name;
    protected String addressSupplement1;
    protected String addressSupplement2;
    protected String street;
    protected String addressSupplement3;
    @XmlElement(required = true)
    protected String postalCode;
    @XmlElement(required = true)
    protected String city;
    @XmlElement(required = true)
    protected String country;
    protected String traderIdentificationNumber;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getAddressSupplement1() {
        return addressSupplement1;
    }

    public void setAddressSupplement1(String value) {
        this.addressSupplement1 = value;
    }

    public String getAddressSupplement2() {
        return addressSupplement2;
    }

    public void setAddressSupplement2(String value) {
        this.addressSupplement2 = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
    }

    public String getAddressSupplement3() {
        return addressSupplement3;
    }

    public void setAddressSupplement3(String value) {
        this.addressSupplement3 = value;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String value) {
        this.postalCode = value;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String value) {
        this.country = value;
    }

    public String getTraderIdentificationNumber() {
        return traderIdentificationNumber;
    }

    public void setTraderIdentificationNumber(String value) {
        this.traderIdentificationNumber = value;
    }

}
