/*
 * Describes the declarant of a goods declaration as a standalone JAXB bean, not an AddressType
 * subclass. Identification comes first and is mandatory: traderIdentificationNumber and
 * declarantNumber are required, while name, street, postalCode, city and country follow as
 * optional elements. GoodsDeclarationType references it through its required declarant field.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "DeclarantType", propOrder = {
    "traderIdentificationNumber",
    "declarantNumber",
    "name",
    "street",
    "postalCode",
    "city",
    "country"
})
public class DeclarantType {

    // In AddressType traderIdentificationNumber is optional and written last; here it is required
    // and written first. Data copied between the two types therefore changes both its position and
    // whether it is required.
    @XmlElement(required = true)
    protected String traderIdentificationNumber;
    @XmlElement(required = true)
    protected BigInteger declarantNumber;
    // All address parts are optional here, whereas AddressType requires postalCode, city and
    // country.
    protected String name;
    protected String street;
    protected String postalCode;
    protected String city;
    protected String country;

    public String getTraderIdentificationNumber() {
        return traderIdentificationNumber;
    }

    public void setTraderIdentificationNumber(String value) {
        this.traderIdentificationNumber = value;
    }

    public BigInteger getDeclarantNumber() {
        return declarantNumber;
    }

    public void setDeclarantNumber(BigInteger value) {
        this.declarantNumber = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String value) {
        this.street = value;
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

}
