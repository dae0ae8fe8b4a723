package ch.e_dec.xml.schema.edecreceiptrequest.v3;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentTypeType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DocumentTypeType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="taxationDecisionCustomsDuties"/&gt;
 *     &lt;enumeration value="taxationDecisionVAT"/&gt;
 *     &lt;enumeration value="taxationDecisionExport"/&gt;
 *     &lt;enumeration value="refundCustomsDuties"/&gt;
 *     &lt;enumeration value="refundVAT"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "DocumentTypeType")
@XmlEnum
public enum DocumentTypeType {

    @XmlEnumValue("taxationDecisionCustomsDuties")
    TAXATION_DECISION_CUSTOMS_DUTIES("taxationDecisionCustomsDuties"),
    @XmlEnumValue("taxationDecisionVAT")
    TAXATION_DECISION_VAT("taxationDecisionVAT"),
    @XmlEnumValue("taxationDecisionExport")
    TAXATION_DECISION_EXPORT("taxationDecisionExport"),
    @XmlEnumValue("refundCustomsDuties")
    REFUND_CUSTOMS_DUTIES("refundCustomsDuties"),
    @XmlEnumValue("refundVAT")
    REFUND_VAT("refundVAT");
    private final String value;

    DocumentTypeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Matching is exact and case-sensitive, so "refundVAT" gives REFUND_VAT but "refundvat"
     * throws. Null and unknown literals throw IllegalArgumentException with the input as message.
     */
    public static DocumentTypeType fromValue(String v) {
        for (DocumentTypeType c: DocumentTypeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
