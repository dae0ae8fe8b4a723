/*
 * Holds the JAXB binding for a rule-error entry in a receipt response. The entry carries
 * identifying numbers for the declaration, an optional declarant and rule-engine block, and a
 * required list of error records. Field access means JAXB reads and writes the fields directly, so
 * the getters and setters serve Java callers only. The error list has no setter; it is created on
 * first access and edited in place. The nested Error and RuleEngine classes are bound to anonymous
 * types.
 */
package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * propOrder fixes the order in which the elements are written. A new field needs its name added
 * here too, or JAXB rejects the class when it builds the context.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleErrorType", propOrder = {
    "traderDeclarationNumber",
    "traderReference",
    "customsDeclarationNumber",
    "declarant",
    "ruleEngine",
    "error"
})
public class RuleErrorType {

    // Fields without required=true map to optional elements and stay null when the element is
    // missing from the XML.
    protected String traderDeclarationNumber;
    protected String traderReference;
    protected String customsDeclarationNumber;
    protected DeclarantType declarant;
    protected RuleEngine ruleEngine;
    // required=true only marks the element as mandatory in the mapping. In memory the list stays
    // null until getError is called, and it may be empty after that.
    @XmlElement(required = true)
    protected List<Error> error;

    
    public String getTraderDeclarationNumber() {
        return traderDeclarationNumber;
    }

    public void setTraderDeclarationNumber(String value) {
        this.traderDeclarationNumber = value;
    }

    public String getTraderReference() {
        return traderReference;
    }

    public void setTraderReference(String value) {
        this.traderReference = value;
    }

    public String getCustomsDeclarationNumber() {
        return customsDeclarationNumber;
    }

    public void setCustomsDeclarationNumber(String value) {
        this.customsDeclarationNumber = value;
    }

    public DeclarantType getDeclarant() {
        return declarant;
    }

    public void setDeclarant(DeclarantType value) {
        this.declarant = value;
    }
    
    public RuleEngine getRuleEngine() {
        return ruleEngine;
    }

    public void setRuleEngine(RuleEngine value) {
        this.ruleEngine = value;
    }

    // Creates the list lazily so callers never see null. Add or remove Error entries on the
    // returned list, because it is the stored list itself and no setter can replace it.
    public List<Error> getError() {
        if (error == null) {
            error = new ArrayList<Error>();
        }
        return this.error;
    }


    // Holds one rule violation; name="" binds it to an anonymous type declared inline under the
    // error element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ruleName",
        "ruleID",
        "ruleVersion",
        "errorCode",
        "checkType",
        "reference",
        "referencedElements",
        "descriptions"
    })
    public static class Error {

        // ruleName is the only mandatory child of an error.
        @XmlElement(required = true)
        protected String ruleName;
        // These three fields are typed Object, so the runtime class of an unmarshalled value
        // depends on the binding; check it before casting.
        protected Object ruleID;
        protected Object ruleVersion;
        protected Object errorCode;
        protected String checkType;
        protected String reference;
        protected ReferencedElementType referencedElements;
        protected DescriptionType descriptions;

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String value) {
            this.ruleName = value;
        }

        public Object getRuleID() {
            return ruleID;
        }

        public void setRuleID(Object value) {
            this.ruleID = value;
        }

        public Object getRuleVersion() {
            return ruleVersion;
        }

        public void setRuleVersion(Object value) {
            this.ruleVersion = value;
        }

        public Object getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(Object value) {
            this.errorCode = value;
        }

        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String value) {
            this.checkType = value;
        }
        
        public String getReference() {
             return reference;
        }

        public void setReference(String value) {
             this.reference = value;
        }

        public ReferencedElementType getReferencedElements() {
            return referencedElements;
        }

        public void setReferencedElements(ReferencedElementType value) {
            this.referencedElements = value;
        }

        public DescriptionType getDescriptions() {
            return descriptions;
        }

        public void setDescriptions(DescriptionType value) {
            this.descriptions = value;
        }

    }

    
    // Identifies the engine that produced the errors; name is mandatory and reference is optional.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "name",
        "reference"
    })


    public static class RuleEngine {

        @XmlElement(required = true)
        protected String name;
        protected String reference;

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }
        
        public String getReference() {
            return reference;
        }

        public void setReference(String value) {
            this.reference = value;
        }

    }
}
