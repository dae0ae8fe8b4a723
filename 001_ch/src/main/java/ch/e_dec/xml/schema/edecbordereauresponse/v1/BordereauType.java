package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * Complex Type for Bordereau.
 * 
 * <p>Java class for BordereauType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BordereauType", propOrder = {
    "documentInformation",
    "processingCenter",
    "consignee",
    "account",
    "summary",
    "details",
    "comment",
    "otherElements"
})
public class BordereauType {

    // Because of XmlAccessType.FIELD, JAXB reads and writes these fields directly, so code added
    // to a setter does not run during unmarshalling. Elements are written in the propOrder
    // sequence, and a field renamed without updating propOrder makes JAXB context creation fail.
    @XmlElement(required = true)
    protected DocumentInformationType documentInformation;
    // The setters and default marshalling do not check required = true. A null value is left out
    // of the output, the same as for the optional fields.
    @XmlElement(required = true)
    protected BordereauType.ProcessingCenter processingCenter;
    @XmlElement(required = true)
    protected BordereauType.Consignee consignee;
    @XmlElement(required = true)
    protected AccountType account;
    // summary is the only optional single element in this type. Null leaves it out of the XML, and
    // a missing element leaves it null after unmarshalling.
    protected BordereauSummaryType summary;
    @XmlElement(required = true)
    protected BordereauDetailsType details;
    // These lists stay null until their getter is first called or a matching element is
    // unmarshalled. Each list holds repeated string elements in document order.
    protected List<String> comment;
    protected List<String> otherElements;

    /**
     * Gets the value of the documentInformation property.
     * 
     * @return
     *     possible object is
     *     {@link DocumentInformationType }
     *     
     */
    public DocumentInformationType getDocumentInformation() {
        return documentInformation;
    }

    /**
     * Sets the value of the documentInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link DocumentInformationType }
     *     
     */
    public void setDocumentInformation(DocumentInformationType value) {
        this.documentInformation = value;
    }

    /**
     * Gets the value of the processingCenter property.
     * 
     * @return
     *     possible object is
     *     {@link BordereauType.ProcessingCenter }
     *     
     */
    public BordereauType.ProcessingCenter getProcessingCenter() {
        return processingCenter;
    }

    /**
     * Sets the value of the processingCenter property.
     * 
     * @param value
     *     allowed object is
     *     {@link BordereauType.ProcessingCenter }
     *     
     */
    public void setProcessingCenter(BordereauType.ProcessingCenter value) {
        this.processingCenter = value;
    }

    /**
     * Gets the value of the consignee property.
     * 
     * @return
     *     possible object is
     *     {@link BordereauType.Consignee }
     *     
     */
    public BordereauType.Consignee getConsignee() {
        return consignee;
    }

    /**
     * Sets the value of the consignee property.
     * 
     * @param value
     *     allowed object is
     *     {@link BordereauType.Consignee }
     *     
     */
    public void setConsignee(BordereauType.Consignee value) {
        this.consignee = value;
    }

    /**
     * Gets the value of the account property.
     * 
     * @return
     *     possible object is
     *     {@link AccountType }
     *     
     */
    public AccountType getAccount() {
        return account;
    }

    /**
     * Sets the value of the account property.
     * 
     * @param value
     *     allowed object is
     *     {@link AccountType }
     *     
     */
    public void setAccount(AccountType value) {
        this.account = value;
    }

    /**
     * Gets the value of the summary property.
     * 
     * @return
     *     possible object is
     *     {@link BordereauSummaryType }
     *     
     */
    public BordereauSummaryType getSummary() {
        return summary;
    }

    /**
     * Sets the value of the summary property.
     * 
     * @param value
     *     allowed object is
     *     {@link BordereauSummaryType }
     *     
     */
    public void setSummary(BordereauSummaryType value) {
        this.summary = value;
    }

    /**
     * Gets the value of the details property.
     * 
     * @return
     *     possible object is
     *     {@link BordereauDetailsType }
     *     
     */
    public BordereauDetailsType getDetails() {
        return details;
    }

    /**
     * Sets the value of the details property.
     * 
     * @param value
     *     allowed object is
     *     {@link BordereauDetailsType }
     *     
     */
    public void setDetails(BordereauDetailsType value) {
        this.details = value;
    }

    /**
     * Gets the value of the comment property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a {@code set} method for the comment property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getComment().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getComment() {
        // The list is created on first access, so callers never get null. Even reading it
        // therefore allocates an empty list. A null list and an empty list both marshal to no
        // comment elements.
        if (comment == null) {
            comment = new ArrayList<String>();
        }
        return this.comment;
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
     * {@link String }
     * 
     * 
     */
    public List<String> getOtherElements() {
        // The list is created lazily, as in getComment. Because there is no setter, adding to the
        // returned list is the only way to fill otherElements.
        if (otherElements == null) {
            otherElements = new ArrayList<String>();
        }
        return this.otherElements;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "name",
        "addressLine"
    })
    public static class Consignee {

        // Consignee is an anonymous local type. It is written as the name followed by any number
        // of address lines.
        @XmlElement(required = true)
        protected String name;
        // Address lines keep their list order on marshal. A null or empty list produces no
        // addressLine elements.
        protected List<String> addressLine;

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
         * Gets the value of the addressLine property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a {@code set} method for the addressLine property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getAddressLine().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link String }
         * 
         * 
         */
        public List<String> getAddressLine() {
            // Lazy creation means getAddressLine never returns null.
            if (addressLine == null) {
                addressLine = new ArrayList<String>();
            }
            return this.addressLine;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "customsOfficePostalAbbreviation",
        "processingCenterNumber"
    })
    public static class ProcessingCenter
        extends CustomsOfficeType
    {

        // JAXB writes the elements inherited from CustomsOfficeType and AddressType before these
        // two. The full sequence is the superclass content, then the abbreviation, then the
        // number.
        @XmlElement(required = true)
        protected String customsOfficePostalAbbreviation;
        // The number is kept as a String, so leading zeros survive a round trip.
        @XmlElement(required = true)
        protected String processingCenterNumber;

        /**
         * Gets the value of the customsOfficePostalAbbreviation property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getCustomsOfficePostalAbbreviation() {
            return customsOfficePostalAbbreviation;
        }

        /**
         * Sets the value of the customsOfficePostalAbbreviation property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setCustomsOfficePostalAbbreviation(String value) {
            this.customsOfficePostalAbbreviation = value;
        }

        /**
         * Gets the value of the processingCenterNumber property.
         * 
         * @return
         *     possible object is
         *     {@link String }
         *     
         */
        public String getProcessingCenterNumber() {
            return processingCenterNumber;
        }

        /**
         * Sets the value of the processingCenterNumber property.
         * 
         * @param value
         *     allowed object is
         *     {@link String }
         *     
         */
        public void setProcessingCenterNumber(String value) {
            this.processingCenterNumber = value;
        }

    }

}
