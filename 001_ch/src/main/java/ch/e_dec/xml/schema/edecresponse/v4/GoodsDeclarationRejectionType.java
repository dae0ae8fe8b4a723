package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for GoodsDeclarationRejectionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="GoodsDeclarationRejectionType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="rejectionDate" type="{http://www.w3.org/2001/XMLSchema}date"/>
 *         <element name="rejectionTime" type="{http://www.w3.org/2001/XMLSchema}time"/>
 *         <element name="errors">
 *           <complexType>
 *             <complexContent>
 *               <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *                 <sequence>
 *                   <element name="EDIFACTErrors" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}EDIFACTErrorType" minOccurs="0"/>
 *                   <element name="XMLSchemaErrors" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}XMLSchemaErrorType" minOccurs="0"/>
 *                   <element name="ruleErrors" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}RuleErrorType" minOccurs="0"/>
 *                   <element name="customsRejection" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}CustomsRejectionType" minOccurs="0"/>
 *                 </sequence>
 *               </restriction>
 *             </complexContent>
 *           </complexType>
 *         </element>
 *         <element name="otherElements" type="{http://www.w3.org/2001/XMLSchema}anyType" maxOccurs="unbounded" minOccurs="0"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "GoodsDeclarationRejectionType", propOrder = {
    "rejectionDate",
    "rejectionTime",
    "errors",
    "otherElements"
})
public class GoodsDeclarationRejectionType {

    // The date and time of rejection are required and held in two separate calendars. One carries
    // only date fields and the other only time-of-day fields, as their schema types mark.
    @XmlElement(required = true)
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar rejectionDate;
    @XmlElement(required = true)
    @XmlSchemaType(name = "time")
    protected XMLGregorianCalendar rejectionTime;
    // errors is required, but every child inside it is optional. An Errors object with all four
    // fields null still satisfies the schema.
    @XmlElement(required = true)
    protected GoodsDeclarationRejectionType.Errors errors;
    // As in the acceptance type, each entry becomes its own otherElements element typed
    // xs:anyType.
    protected List<Object> otherElements;

    /**
     * Gets the value of the rejectionDate property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRejectionDate() {
        return rejectionDate;
    }

    /**
     * Sets the value of the rejectionDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRejectionDate(XMLGregorianCalendar value) {
        this.rejectionDate = value;
    }

    /**
     * Gets the value of the rejectionTime property.
     * 
     * @return
     *     possible object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public XMLGregorianCalendar getRejectionTime() {
        return rejectionTime;
    }

    /**
     * Sets the value of the rejectionTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link XMLGregorianCalendar }
     *     
     */
    public void setRejectionTime(XMLGregorianCalendar value) {
        this.rejectionTime = value;
    }

    /**
     * Gets the value of the errors property.
     * 
     * @return
     *     possible object is
     *     {@link GoodsDeclarationRejectionType.Errors }
     *     
     */
    public GoodsDeclarationRejectionType.Errors getErrors() {
        return errors;
    }

    /**
     * Sets the value of the errors property.
     * 
     * @param value
     *     allowed object is
     *     {@link GoodsDeclarationRejectionType.Errors }
     *     
     */
    public void setErrors(GoodsDeclarationRejectionType.Errors value) {
        this.errors = value;
    }

    /**
     * Gets the value of the otherElements property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the otherElements property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getOtherElements().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link Object }
     * 
     * 
     */
    public List<Object> getOtherElements() {
        // Created on first access, so callers never get null. An empty list writes nothing.
        if (otherElements == null) {
            otherElements = new ArrayList<Object>();
        }
        return this.otherElements;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>{@code
     * <complexType>
     *   <complexContent>
     *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       <sequence>
     *         <element name="EDIFACTErrors" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}EDIFACTErrorType" minOccurs="0"/>
     *         <element name="XMLSchemaErrors" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}XMLSchemaErrorType" minOccurs="0"/>
     *         <element name="ruleErrors" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}RuleErrorType" minOccurs="0"/>
     *         <element name="customsRejection" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}CustomsRejectionType" minOccurs="0"/>
     *       </sequence>
     *     </restriction>
     *   </complexContent>
     * </complexType>
     * }</pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "edifactErrors",
        "xmlSchemaErrors",
        "ruleErrors",
        "customsRejection"
    })
    public static class Errors {

        // The XML names start with upper case and the fields do not, so the names are given here.
        // propOrder lists field names, so renaming a field means changing propOrder too. The
        // getters follow the XML names instead, but with field access they play no part in
        // binding.
        @XmlElement(name = "EDIFACTErrors")
        protected EDIFACTErrorType edifactErrors;
        @XmlElement(name = "XMLSchemaErrors")
        protected XMLSchemaErrorType xmlSchemaErrors;
        // ruleErrors and customsRejection take their field names as element names. Each is null
        // when its element is absent.
        protected RuleErrorType ruleErrors;
        protected CustomsRejectionType customsRejection;

        /**
         * Gets the value of the edifactErrors property.
         * 
         * @return
         *     possible object is
         *     {@link EDIFACTErrorType }
         *     
         */
        public EDIFACTErrorType getEDIFACTErrors() {
            return edifactErrors;
        }

        /**
         * Sets the value of the edifactErrors property.
         * 
         * @param value
         *     allowed object is
         *     {@link EDIFACTErrorType }
         *     
         */
        public void setEDIFACTErrors(EDIFACTErrorType value) {
            this.edifactErrors = value;
        }

        /**
         * Gets the value of the xmlSchemaErrors property.
         * 
         * @return
         *     possible object is
         *     {@link XMLSchemaErrorType }
         *     
         */
        public XMLSchemaErrorType getXMLSchemaErrors() {
            return xmlSchemaErrors;
        }

        /**
         * Sets the value of the xmlSchemaErrors property.
         * 
         * @param value
         *     allowed object is
         *     {@link XMLSchemaErrorType }
         *     
         */
        public void setXMLSchemaErrors(XMLSchemaErrorType value) {
            this.xmlSchemaErrors = value;
        }

        /**
         * Gets the value of the ruleErrors property.
         * 
         * @return
         *     possible object is
         *     {@link RuleErrorType }
         *     
         */
        public RuleErrorType getRuleErrors() {
            return ruleErrors;
        }

        /**
         * Sets the value of the ruleErrors property.
         * 
         * @param value
         *     allowed object is
         *     {@link RuleErrorType }
         *     
         */
        public void setRuleErrors(RuleErrorType value) {
            this.ruleErrors = value;
        }

        /**
         * Gets the value of the customsRejection property.
         * 
         * @return
         *     possible object is
         *     {@link CustomsRejectionType }
         *     
         */
        public CustomsRejectionType getCustomsRejection() {
            return customsRejection;
        }

        /**
         * Sets the value of the customsRejection property.
         * 
         * @param value
         *     allowed object is
         *     {@link CustomsRejectionType }
         *     
         */
        public void setCustomsRejection(CustomsRejectionType value) {
            this.customsRejection = value;
        }

    }

}
