package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for licenseState.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="licenseState">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="demo"/>
 *     &lt;enumeration value="licensed"/>
 *     &lt;enumeration value="student"/>
 *     &lt;enumeration value="closed"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "licenseState")
@XmlEnum
public enum LicenseState {

    /**
     * The XmlEnumValue strings are what goes over the wire. Changing one breaks the exchange with
     * the service even if the constant name stays the same.
     */
    @XmlEnumValue("demo")
    DEMO("demo"),
    @XmlEnumValue("licensed")
    LICENSED("licensed"),
    @XmlEnumValue("student")
    STUDENT("student"),
    @XmlEnumValue("closed")
    CLOSED("closed");
    private final String value;

    LicenseState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive on the wire value, so "Demo" throws. A null argument
     * also throws IllegalArgumentException instead of returning null.
     */
    public static LicenseState fromValue(String v) {
        for (LicenseState c: LicenseState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
