package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for billingState.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p/>
 * <pre>
 * &lt;simpleType name="billingState">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="closed"/>
 *     &lt;enumeration value="due"/>
 *     &lt;enumeration value="overdue"/>
 *     &lt;enumeration value="dunning1"/>
 *     &lt;enumeration value="dunning2"/>
 *     &lt;enumeration value="revoked"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 */
@XmlType(name = "billingState")
@XmlEnum
public enum BillingState {

    /**
     * The XML values differ from the constant names. For example, DUNNING_1 is written as
     * "dunning1". Convert with value() and fromValue, not name() and valueOf.
     */
    @XmlEnumValue("closed")
    CLOSED("closed"),
    @XmlEnumValue("due")
    DUE("due"),
    @XmlEnumValue("overdue")
    OVERDUE("overdue"),
    @XmlEnumValue("dunning1")
    DUNNING_1("dunning1"),
    @XmlEnumValue("dunning2")
    DUNNING_2("dunning2"),
    @XmlEnumValue("revoked")
    REVOKED("revoked");
    private final String value;

    BillingState(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The match is exact and case-sensitive. "Due" or any unknown value throws
     * IllegalArgumentException with the input as its message, and null throws the same way.
     */
    public static BillingState fromValue(String v) {
        for (BillingState c : BillingState.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
