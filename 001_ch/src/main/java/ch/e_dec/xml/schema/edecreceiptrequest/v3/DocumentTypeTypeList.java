package ch.e_dec.xml.schema.edecreceiptrequest.v3;

import jakarta.xml.bind.annotation.XmlEnum;
import jakarta.xml.bind.annotation.XmlEnumValue;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for DocumentTypeTypeList.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="DocumentTypeTypeList"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="taxationDecisionCustomsDuties"/&gt;
 *     &lt;enumeration value="taxationDecisionVAT"/&gt;
 *     &lt;enumeration value="taxationDecisionExport"/&gt;
 *     &lt;enumeration value="refundCustomsDuties"/&gt;
 *     &lt;enumeration value="refundVAT"/&gt;
 *     &lt;enumeration value="allImportTaxationDecisionsAndRefunds"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "DocumentTypeTypeList")
@XmlEnum
public enum DocumentTypeTypeList {

    @XmlEnumValue("taxationDecisionCustomsDuties")
    TAXATION_DECISION_CUSTOMS_DUTIES("taxationDecisionCustomsDuties"),
    @XmlEnumValue("taxationDecisionVAT")
    TAXATION_DECISION_VAT("taxationDecisionVAT"),
    @XmlEnumValue("taxationDecisionExport")
    TAXATION_DECISION_EXPORT("taxationDecisionExport"),
    @XmlEnumValue("refundCustomsDuties")
    REFUND_CUSTOMS_DUTIES("refundCustomsDuties"),
    @XmlEnumValue("refundVAT")
    REFUND_VAT("refundVAT"),
    /**
     * Only this list type has this constant. DocumentTypeType.fromValue rejects its literal, so a
     * single Receipt cannot carry it.
     */
    @XmlEnumValue("allImportTaxationDecisionsAndRefunds")
    ALL_IMPORT_TAXATION_DECISIONS_AND_REFUNDS("allImportTaxationDecisionsAndRefunds");
    private final String value;

    DocumentTypeTypeList(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Exact, case-sensitive lookup over all six constants. Null or any other string throws
     * IllegalArgumentException carrying the input.
     */
    public static DocumentTypeTypeList fromValue(String v) {
        for (DocumentTypeTypeList c: DocumentTypeTypeList.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
