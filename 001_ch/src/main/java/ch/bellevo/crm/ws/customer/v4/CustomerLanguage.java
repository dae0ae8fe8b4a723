package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for customerLanguage.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="customerLanguage">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="de"/>
 *     &lt;enumeration value="fr"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "customerLanguage")
@XmlEnum
public enum CustomerLanguage {

    /**
     * Only "de" and "fr" exist. Any other language code makes fromValue throw.
     */
    @XmlEnumValue("de")
    DE("de"),
    @XmlEnumValue("fr")
    FR("fr");
    private final String value;

    CustomerLanguage(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is case-sensitive: "DE" throws IllegalArgumentException, and null throws as well.
     */
    public static CustomerLanguage fromValue(String v) {
        for (CustomerLanguage c : CustomerLanguage.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
