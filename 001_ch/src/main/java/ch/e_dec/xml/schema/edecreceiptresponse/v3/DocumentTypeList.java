package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentTypeList.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DocumentTypeList"&gt;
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
@XmlType(name = "DocumentTypeList")
@XmlEnum
public enum DocumentTypeList {

    /**
     * Same literals as the request's DocumentTypeType, but a distinct type in the response
     * namespace, and values do not convert implicitly.
     */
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

    DocumentTypeList(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup. Null or an unknown literal, such as the request's
     * "allImportTaxationDecisionsAndRefunds", throws IllegalArgumentException with the input as
     * message.
     */
    public static DocumentTypeList fromValue(String v) {
        for (DocumentTypeList c: DocumentTypeList.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
