/*
 * Maps between five receipt document kinds (plus an undefined marker) and the e-dec schema types
 * that name them. getDocumentType converts a kind into the receipt request enum. The overloaded
 * getReceiptDocumentType methods convert back from four sources: a plain name, the request enum, a
 * bordereau detail abbreviation and the receipt response list. Only the string overload signals an
 * unknown input by returning null. The others throw the value built by Check.fail.
 */
package ch.bellevo.edec.service.ezv;

import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauDetailsType;
import ch.e_dec.xml.schema.edecreceiptrequest.v3.DocumentTypeType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.DocumentTypeList;
import ch.bellevo.edec.util.Check;

public enum ReceiptDocumentType {
    /**
     * This marker has no schema counterpart, so asking it for a request type always throws instead
     * of returning a value.
     */
    undefined {
        @Override
        public DocumentTypeType getDocumentType() {
            throw Check.fail("DocumentType is undefined");
        }
    },
    vve {
        @Override
        public DocumentTypeType getDocumentType() {
            return DocumentTypeType.TAXATION_DECISION_EXPORT;
        }
    },
    vvz {
        @Override
        public DocumentTypeType getDocumentType() {
            return DocumentTypeType.TAXATION_DECISION_CUSTOMS_DUTIES;
        }
    },
    vvm {
        @Override
        public DocumentTypeType getDocumentType() {
            return DocumentTypeType.TAXATION_DECISION_VAT;
        }
    },
    rbz {
        @Override
        public DocumentTypeType getDocumentType() {
            return DocumentTypeType.REFUND_CUSTOMS_DUTIES;
        }
    },
    rbm {
        @Override
        public DocumentTypeType getDocumentType() {
            return DocumentTypeType.REFUND_VAT;
        }
    };

    /**
     * Each constant overrides this to return its counterpart in the receipt request schema, for
     * example vvz gives TAXATION_DECISION_CUSTOMS_DUTIES.
     */
    public abstract DocumentTypeType getDocumentType();

    /**
     * @return the document type or null, if the String is something else
     */
    public static ReceiptDocumentType getReceiptDocumentType(String documentType) {
        // A null name is rejected here before any comparison. The checks that follow use exact,
        // case-sensitive equals, so "refundvat" does not match and yields null.
        Check.assertNotNull(documentType);

        if (documentType.equals("taxationDecisionCustomsDuties")) {
            return vvz;
        }
        if (documentType.equals("taxationDecisionVAT")) {
            return vvm;
        }
        if (documentType.equals("refundCustomsDuties")) {
            return rbz;
        }
        if (documentType.equals("refundVAT")) {
            return rbm;
        }
        return null;
    }

    /**
     * TAXATION_DECISION_EXPORT has no case here, so it reaches default and fails like any unlisted
     * constant. A null argument makes the switch itself throw NullPointerException.
     */
    public static ReceiptDocumentType getReceiptDocumentType(DocumentTypeType type) {
        switch (type) {
            case TAXATION_DECISION_CUSTOMS_DUTIES:
                return vvz;
            case TAXATION_DECISION_VAT:
                return vvm;
            case REFUND_CUSTOMS_DUTIES:
                return rbz;
            case REFUND_VAT:
                return rbm;
            default:
                throw Check.fail("Unknown DocumentType " + type);
        }
    }

    /**
     * Compares the abbreviation exactly against upper-case codes. The failure message is built
     * from the type object's toString, not from the abbreviation text.
     */
    public static ReceiptDocumentType getReceiptDocumentType(BordereauDetailsType.CustomsOffice.Detail.DocumentType type) {
        if (type.getDocumentTypeAbbreviation().equals("VVZ")) {
            return vvz;
        }
        if (type.getDocumentTypeAbbreviation().equals("VVM")) {
            return vvm;
        }
        if (type.getDocumentTypeAbbreviation().equals("RBZ")) {
            return rbz;
        }
        if (type.getDocumentTypeAbbreviation().equals("RBM")) {
            return rbm;
        }
        throw Check.fail("Unknown DocumentType " + type);
    }

    /**
     * Of all the conversions into this enum, only this one can yield vve, because only it has a
     * case for TAXATION_DECISION_EXPORT.
     */
    public static ReceiptDocumentType getReceiptDocumentType(DocumentTypeList type) {
        switch (type) {
            case TAXATION_DECISION_EXPORT:
                return vve;
            case TAXATION_DECISION_CUSTOMS_DUTIES:
                return vvz;
            case TAXATION_DECISION_VAT:
                return vvm;
            case REFUND_CUSTOMS_DUTIES:
                return rbz;
            case REFUND_VAT:
                return rbm;
            default:
                throw Check.fail("Unknown DocumentType " + type);
        }
    }
}
