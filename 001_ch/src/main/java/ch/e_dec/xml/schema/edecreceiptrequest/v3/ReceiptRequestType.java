package ch.e_dec.xml.schema.edecreceiptrequest.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAttribute;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * <p>Java class for ReceiptRequestType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ReceiptRequestType"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="requestorTraderIdentificationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="requestorCorrelationID" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *         &lt;element name="receiptList" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="role" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
 *                   &lt;element name="accountNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element name="dateRange"&gt;
 *                     &lt;complexType&gt;
 *                       &lt;complexContent&gt;
 *                         &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                           &lt;sequence&gt;
 *                             &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
 *                             &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
 *                           &lt;/sequence&gt;
 *                         &lt;/restriction&gt;
 *                       &lt;/complexContent&gt;
 *                     &lt;/complexType&gt;
 *                   &lt;/element&gt;
 *                   &lt;element name="customsOfficeNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                   &lt;element name="documentTypeList" type="{http://www.e-dec.ch/xml/schema/edecReceiptRequest/v3}DocumentTypeTypeList"/&gt;
 *                   &lt;element name="exporteurTraderIdentificationNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *         &lt;element name="receipt" minOccurs="0"&gt;
 *           &lt;complexType&gt;
 *             &lt;complexContent&gt;
 *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                 &lt;sequence&gt;
 *                   &lt;element name="customsDeclarationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *                   &lt;element name="customsDeclarationVersion" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
 *                   &lt;element name="documentType" type="{http://www.e-dec.ch/xml/schema/edecReceiptRequest/v3}DocumentTypeType"/&gt;
 *                 &lt;/sequence&gt;
 *               &lt;/restriction&gt;
 *             &lt;/complexContent&gt;
 *           &lt;/complexType&gt;
 *         &lt;/element&gt;
 *       &lt;/sequence&gt;
 *       &lt;attribute name="schemaVersion" use="required" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReceiptRequestType", propOrder = {
    "requestorTraderIdentificationNumber",
    "requestorCorrelationID",
    "receiptList",
    "receipt"
})
public class ReceiptRequestType {

    // With field access, each field name is the XML element name, so renaming a field changes the
    // wire format. Output order follows propOrder, not declaration order. The setter does not
    // check required=true, so a null passes unless a Schema is set on the marshaller.
    @XmlElement(required = true)
    protected String requestorTraderIdentificationNumber;
    // Optional. A null value leaves the element out of the output.
    protected String requestorCorrelationID;
    // Optional. The schema is a plain sequence, so a request may carry receiptList, receipt, both
    // or neither. Nothing here makes them exclusive.
    protected ReceiptRequestType.ReceiptList receiptList;
    // Optional single receipt, identified by declaration number and document type.
    protected ReceiptRequestType.Receipt receipt;
    // Serialized as an attribute of receiptRequest, which is why it is absent from propOrder. It
    // is required, but a null value is not caught here.
    @XmlAttribute(name = "schemaVersion", required = true)
    protected String schemaVersion;

    /**
     * Gets the value of the requestorTraderIdentificationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestorTraderIdentificationNumber() {
        return requestorTraderIdentificationNumber;
    }

    /**
     * Sets the value of the requestorTraderIdentificationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestorTraderIdentificationNumber(String value) {
        // Stored as given. An empty string passes here and is written as an empty element.
        this.requestorTraderIdentificationNumber = value;
    }

    /**
     * Gets the value of the requestorCorrelationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRequestorCorrelationID() {
        return requestorCorrelationID;
    }

    /**
     * Sets the value of the requestorCorrelationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRequestorCorrelationID(String value) {
        this.requestorCorrelationID = value;
    }

    /**
     * Gets the value of the receiptList property.
     * 
     * @return
     *     possible object is
     *     {@link ReceiptRequestType.ReceiptList }
     *     
     */
    public ReceiptRequestType.ReceiptList getReceiptList() {
        return receiptList;
    }

    /**
     * Sets the value of the receiptList property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReceiptRequestType.ReceiptList }
     *     
     */
    public void setReceiptList(ReceiptRequestType.ReceiptList value) {
        // Stores the reference as given, so later changes to that ReceiptList show up in this
        // request. Passing null drops the element.
        this.receiptList = value;
    }

    /**
     * Gets the value of the receipt property.
     * 
     * @return
     *     possible object is
     *     {@link ReceiptRequestType.Receipt }
     *     
     */
    public ReceiptRequestType.Receipt getReceipt() {
        // Null when the request uses receiptList only or neither.
        return receipt;
    }

    /**
     * Sets the value of the receipt property.
     * 
     * @param value
     *     allowed object is
     *     {@link ReceiptRequestType.Receipt }
     *     
     */
    public void setReceipt(ReceiptRequestType.Receipt value) {
        // Stored by reference like receiptList. Null removes the receipt element.
        this.receipt = value;
    }

    /**
     * Gets the value of the schemaVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSchemaVersion() {
        return schemaVersion;
    }

    /**
     * Sets the value of the schemaVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSchemaVersion(String value) {
        // No format check is made on the version string.
        this.schemaVersion = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="customsDeclarationNumber" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
     *         &lt;element name="customsDeclarationVersion" type="{http://www.w3.org/2001/XMLSchema}integer" minOccurs="0"/&gt;
     *         &lt;element name="documentType" type="{http://www.e-dec.ch/xml/schema/edecReceiptRequest/v3}DocumentTypeType"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "customsDeclarationNumber",
        "customsDeclarationVersion",
        "documentType"
    })
    public static class Receipt {

        // Required element. The declaration number is kept as a string, so leading zeros and
        // letters survive.
        @XmlElement(required = true)
        protected String customsDeclarationNumber;
        // Optional xs:integer mapped to BigInteger, so there is no int overflow. The type itself
        // allows zero and negatives. Null omits the element.
        protected BigInteger customsDeclarationVersion;
        // Marshalled as the @XmlEnumValue literal, so TAXATION_DECISION_VAT becomes
        // "taxationDecisionVAT". Only the five single-document types fit here; the combined list
        // value is not a DocumentTypeType.
        @XmlElement(required = true)
        @XmlSchemaType(name = "string")
        protected DocumentTypeType documentType;

        /**
         * Gets the value of the customsDeclarationNumber property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCustomsDeclarationNumber() {
            return customsDeclarationNumber;
        }

        /**
         * Sets the value of the customsDeclarationNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCustomsDeclarationNumber(String value) {
            this.customsDeclarationNumber = value;
        }

        /**
         * Gets the value of the customsDeclarationVersion property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getCustomsDeclarationVersion() {
            return customsDeclarationVersion;
        }

        /**
         * Sets the value of the customsDeclarationVersion property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setCustomsDeclarationVersion(BigInteger value) {
            // Stored as given, with no range check.
            this.customsDeclarationVersion = value;
        }

        /**
         * Gets the value of the documentType property.
         * 
         * @return
         *     possible object is
         *     {@link DocumentTypeType }
         *     
         */
        public DocumentTypeType getDocumentType() {
            return documentType;
        }

        /**
         * Sets the value of the documentType property.
         * 
         * @param value
         *     allowed object is
         *     {@link DocumentTypeType }
         *     
         */
        public void setDocumentType(DocumentTypeType value) {
            // A null here leaves a required element unset; this is not checked.
            this.documentType = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * <p>The following schema fragment specifies the expected content contained within this class.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element name="role" type="{http://www.w3.org/2001/XMLSchema}integer"/&gt;
     *         &lt;element name="accountNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *         &lt;element name="dateRange"&gt;
     *           &lt;complexType&gt;
     *             &lt;complexContent&gt;
     *               &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *                 &lt;sequence&gt;
     *                   &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
     *                   &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
     *                 &lt;/sequence&gt;
     *               &lt;/restriction&gt;
     *             &lt;/complexContent&gt;
     *           &lt;/complexType&gt;
     *         &lt;/element&gt;
     *         &lt;element name="customsOfficeNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *         &lt;element name="documentTypeList" type="{http://www.e-dec.ch/xml/schema/edecReceiptRequest/v3}DocumentTypeTypeList"/&gt;
     *         &lt;element name="exporteurTraderIdentificationNumber" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "role",
        "accountNumber",
        "dateRange",
        "customsOfficeNumber",
        "documentTypeList",
        "exporteurTraderIdentificationNumber"
    })
    public static class ReceiptList {

        // Required xs:integer. Any BigInteger is accepted, and this class checks neither range nor
        // meaning.
        @XmlElement(required = true)
        protected BigInteger role;
        // Optional, and null omits it. Unlike AccountType.accountNumber in the response, this one
        // is a string.
        protected String accountNumber;
        // Required. It must be set even though nothing here checks its own fields.
        @XmlElement(required = true)
        protected ReceiptRequestType.ReceiptList.DateRange dateRange;
        protected String customsOfficeNumber;
        // Holds one value, not a collection, despite the name.
        // ALL_IMPORT_TAXATION_DECISIONS_AND_REFUNDS is the only literal this type adds over
        // DocumentTypeType.
        @XmlElement(required = true)
        @XmlSchemaType(name = "string")
        protected DocumentTypeTypeList documentTypeList;
        // The element name comes from this field name as spelled. Renaming it changes the XML
        // element and breaks matching with the schema.
        protected String exporteurTraderIdentificationNumber;

        /**
         * Gets the value of the role property.
         * 
         * @return
         *     possible object is
         *     {@link BigInteger }
         *     
         */
        public BigInteger getRole() {
            // Null until set. Unmarshalling fills it from the required role element.
            return role;
        }

        /**
         * Sets the value of the role property.
         * 
         * @param value
         *     allowed object is
         *     {@link BigInteger }
         *     
         */
        public void setRole(BigInteger value) {
            // Stored as given, so negative and zero values pass.
            this.role = value;
        }

        /**
         * Gets the value of the accountNumber property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getAccountNumber() {
            return accountNumber;
        }

        /**
         * Sets the value of the accountNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setAccountNumber(String value) {
            this.accountNumber = value;
        }

        /**
         * Gets the value of the dateRange property.
         * 
         * @return
         *     possible object is
         *     {@link ReceiptRequestType.ReceiptList.DateRange }
         *     
         */
        public ReceiptRequestType.ReceiptList.DateRange getDateRange() {
            return dateRange;
        }

        /**
         * Sets the value of the dateRange property.
         * 
         * @param value
         *     allowed object is
         *     {@link ReceiptRequestType.ReceiptList.DateRange }
         *     
         */
        public void setDateRange(ReceiptRequestType.ReceiptList.DateRange value) {
            // Stored by reference; the DateRange object is shared, not copied.
            this.dateRange = value;
        }

        /**
         * Gets the value of the customsOfficeNumber property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCustomsOfficeNumber() {
            return customsOfficeNumber;
        }

        /**
         * Sets the value of the customsOfficeNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCustomsOfficeNumber(String value) {
            this.customsOfficeNumber = value;
        }

        /**
         * Gets the value of the documentTypeList property.
         * 
         * @return
         *     possible object is
         *     {@link DocumentTypeTypeList }
         *     
         */
        public DocumentTypeTypeList getDocumentTypeList() {
            // Returns one enum constant, never a list, or null if unset.
            return documentTypeList;
        }

        /**
         * Sets the value of the documentTypeList property.
         * 
         * @param value
         *     allowed object is
         *     {@link DocumentTypeTypeList }
         *     
         */
        public void setDocumentTypeList(DocumentTypeTypeList value) {
            // Marshalled as the enum's literal, so ALL_IMPORT_TAXATION_DECISIONS_AND_REFUNDS
            // becomes "allImportTaxationDecisionsAndRefunds".
            this.documentTypeList = value;
        }

        /**
         * Gets the value of the exporteurTraderIdentificationNumber property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getExporteurTraderIdentificationNumber() {
            return exporteurTraderIdentificationNumber;
        }

        /**
         * Sets the value of the exporteurTraderIdentificationNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setExporteurTraderIdentificationNumber(String value) {
            this.exporteurTraderIdentificationNumber = value;
        }


        /**
         * <p>Java class for anonymous complex type.
         * 
         * <p>The following schema fragment specifies the expected content contained within this class.
         * 
         * <pre>
         * &lt;complexType&gt;
         *   &lt;complexContent&gt;
         *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
         *       &lt;sequence&gt;
         *         &lt;element name="startDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
         *         &lt;element name="endDate" type="{http://www.w3.org/2001/XMLSchema}date"/&gt;
         *       &lt;/sequence&gt;
         *     &lt;/restriction&gt;
         *   &lt;/complexContent&gt;
         * &lt;/complexType&gt;
         * </pre>
         * 
         * 
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "startDate",
            "endDate"
        })
        public static class DateRange {

            // Both dates are required. Nothing here checks that startDate is on or before endDate,
            // or that the calendar has no time fields.
            @XmlElement(required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar startDate;
            // Required, but the setter does not reject null.
            @XmlElement(required = true)
            @XmlSchemaType(name = "date")
            protected XMLGregorianCalendar endDate;

            /**
             * Gets the value of the startDate property.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getStartDate() {
                return startDate;
            }

            /**
             * Sets the value of the startDate property.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setStartDate(XMLGregorianCalendar value) {
                // Stores the caller's calendar by reference. XMLGregorianCalendar is mutable, so
                // changing it afterwards changes this range.
                this.startDate = value;
            }

            /**
             * Gets the value of the endDate property.
             * 
             * @return
             *     possible object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public XMLGregorianCalendar getEndDate() {
                return endDate;
            }

            /**
             * Sets the value of the endDate property.
             * 
             * @param value
             *     allowed object is
             *     {@link XMLGregorianCalendar }
             *     
             */
            public void setEndDate(XMLGregorianCalendar value) {
                // Shares the caller's calendar, as setStartDate does.
                this.endDate = value;
            }

        }

    }

}
