/*
 * Binds the origin of a goods item: a required country given as text, a required integer
 * preference code, and an optional integer confirmation of that preference, written in that order.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OriginType", propOrder = {
    "originCountry",
    "preference",
    "preferenceConfirmation"
})
public class OriginType {

    @XmlElement(required = true)
    protected String originCountry;
    @XmlElement(required = true)
    protected BigInteger preference;
    // This element is optional, so null means it is omitted. preference is marked required but is
    // also null until set, and nothing here checks it.
    protected BigInteger preferenceConfirmation;

    public String getOriginCountry() {
        return originCountry;
    }

    public void setOriginCountry(String value) {
        this.originCountry = value;
    }

    public BigInteger getPreference() {
        return preference;
    }

    public void setPreference(BigInteger value) {
        this.preference = value;
    }

    public BigInteger getPreferenceConfirmation() {
        return preferenceConfirmation;
    }

    public void setPreferenceConfirmation(BigInteger value) {
        this.preferenceConfirmation = value;
    }

}
