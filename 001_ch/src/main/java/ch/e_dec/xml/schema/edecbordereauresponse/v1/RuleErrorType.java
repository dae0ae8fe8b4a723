package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * Complex Type for Rule Error.
 * 
 * <p>Java class for RuleErrorType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RuleErrorType", propOrder = {
    "ruleEngine",
    "error"
})
public class RuleErrorType {

    // ruleEngine is optional and null when absent. The error list is marked required, but nothing
    // here enforces at least one entry.
    protected RuleErrorType.RuleEngine ruleEngine;
    // Errors are filled in document order. With no error elements in the input, the field stays
    // null until getError is first called.
    @XmlElement(required = true)
    protected List<RuleErrorType.Error> error;

    /**
     * Gets the value of the ruleEngine property.
     * 
     * @return
     *     possible object is
     *     {@link RuleErrorType.RuleEngine }
     *     
     */
    public RuleErrorType.RuleEngine getRuleEngine() {
        return ruleEngine;
    }

    /**
     * Sets the value of the ruleEngine property.
     * 
     * @param value
     *     allowed object is
     *     {@link RuleErrorType.RuleEngine }
     *     
     */
    public void setRuleEngine(RuleErrorType.RuleEngine value) {
        this.ruleEngine = value;
    }

    /**
     * Gets the value of the error property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the error property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getError().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link RuleErrorType.Error }
     * 
     * 
     */
    public List<RuleErrorType.Error> getError() {
        // Lazy creation means getError never returns null. An empty list marshals to no error
        // elements, which leaves the required sequence unmet.
        if (error == null) {
            error = new ArrayList<RuleErrorType.Error>();
        }
        return this.error;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "ruleName",
        "ruleID",
        "ruleVersion",
        "errorCode",
        "checkType",
        "reference",
        "descriptions"
    })
    public static class Error {

        // Inside RuleErrorType a bare Error names this nested class, not java.lang.Error, so any
        // reference to the latter in this file needs its full name.
        @XmlElement(required = true)
        protected String ruleName;
        // The nonNegativeInteger schema type is not checked when a value is set or marshalled by
        // default. A negative BigInteger can therefore be stored and written.
        @XmlSchemaType(name = "nonNegativeInteger")
        protected BigInteger ruleID;
        // ruleVersion, errorCode, checkType and reference are free strings with no format applied.
        // Each is optional and null when absent.
        protected String ruleVersion;
        protected String errorCode;
        protected String checkType;
        protected String reference;
        // This is a single DescriptionType element, null when absent.
        protected DescriptionType descriptions;

        /**
         * Gets the value of the ruleName property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRuleName() {
            return ruleName;
        }

        /**
         * Sets the value of the ruleName property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRuleName(String value) {
            this.ruleName = value;
        }

        /**
         * Gets the value of the ruleID property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getRuleID() {
            return ruleID;
        }

        /**
         * Sets the value of the ruleID property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setRuleID(BigInteger value) {
            this.ruleID = value;
        }

        /**
         * Gets the value of the ruleVersion property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getRuleVersion() {
            return ruleVersion;
        }

        /**
         * Sets the value of the ruleVersion property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setRuleVersion(String value) {
            this.ruleVersion = value;
        }

        /**
         * Gets the value of the errorCode property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getErrorCode() {
            return errorCode;
        }

        /**
         * Sets the value of the errorCode property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setErrorCode(String value) {
            this.errorCode = value;
        }

        /**
         * Gets the value of the checkType property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCheckType() {
            return checkType;
        }

        /**
         * Sets the value of the checkType property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCheckType(String value) {
            this.checkType = value;
        }

        /**
         * Gets the value of the reference property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getReference() {
            return reference;
        }

        /**
         * Sets the value of the reference property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setReference(String value) {
            this.reference = value;
        }

        /**
         * Gets the value of the descriptions property.
         * 
         * @return
         *     possible object is
         *     {@link DescriptionType }
         *     
         */
        public DescriptionType getDescriptions() {
            return descriptions;
        }

        /**
         * Sets the value of the descriptions property.
         * 
         * @param value
         *     allowed object is
         *     {@link DescriptionType }
         *     
         */
        public void setDescriptions(DescriptionType value) {
            this.descriptions = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "name",
        "reference"
    })
    public static class RuleEngine {

        // The engine name is marked required. The reference is optional and, unlike the parser
        // reference in XMLSchemaErrorType, has no anyURI schema type.
        @XmlElement(required = true)
        protected String name;
        protected String reference;

        /**
         * Gets the value of the name property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getName() {
            return name;
        }

        /**
         * Sets the value of the name property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setName(String value) {
            this.name = value;
        }

        /**
         * Gets the value of the reference property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getReference() {
            return reference;
        }

        /**
         * Sets the value of the reference property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setReference(String value) {
            this.reference = value;
        }

    }

}
