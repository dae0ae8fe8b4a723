package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CustomsRejectionType complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>{@code
 * <complexType name="CustomsRejectionType">
 *   <complexContent>
 *     <restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       <sequence>
 *         <element name="traderDeclarationNumber" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}DeclarationNumberType"/>
 *         <element name="traderReference" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}TraderReferenceType" minOccurs="0"/>
 *         <element name="selectionCorrelationID" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}SelectionCorrelationIDType" minOccurs="0"/>
 *         <element name="declarant" type="{http://www.e-dec.ch/xml/schema/edecResponse/v4}DeclarantType"/>
 *         <element name="type" type="{http://www.e-dec.ch/xml/schema/edecCommonTypes/v4}CustomsRejectionType"/>
 *       </sequence>
 *     </restriction>
 *   </complexContent>
 * </complexType>
 * }</pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomsRejectionType", propOrder = {
    "traderDeclarationNumber",
    "traderReference",
    "selectionCorrelationID",
    "declarant",
    "type"
})
public class CustomsRejectionType {

    // traderDeclarationNumber, declarant and type are required. traderReference and
    // selectionCorrelationID are optional. The common types named in the schema are held as plain
    // strings, so their format rules are only checked when a schema is set for validation.
    @XmlElement(required = true)
    protected String traderDeclarationNumber;
    // Optional values stay null when their elements are absent and are then omitted on
    // marshalling.
    protected String traderReference;
    protected String selectionCorrelationID;
    // declarant is a nested DeclarantType, and its own required fields apply within it.
    @XmlElement(required = true)
    protected DeclarantType declarant;
    // type is a plain String, not an enum, so any code value read from XML is accepted unchanged.
    @XmlElement(required = true)
    protected String type;

    /**
     * Gets the value of the traderDeclarationNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTraderDeclarationNumber() {
        return traderDeclarationNumber;
    }

    /**
     * Sets the value of the traderDeclarationNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTraderDeclarationNumber(String value) {
        this.traderDeclarationNumber = value;
    }

    /**
     * Gets the value of the traderReference property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTraderReference() {
        return traderReference;
    }

    /**
     * Sets the value of the traderReference property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTraderReference(String value) {
        this.traderReference = value;
    }

    /**
     * Gets the value of the selectionCorrelationID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSelectionCorrelationID() {
        return selectionCorrelationID;
    }

    /**
     * Sets the value of the selectionCorrelationID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSelectionCorrelationID(String value) {
        this.selectionCorrelationID = value;
    }

    /**
     * Gets the value of the declarant property.
     * 
     * @return
     *     possible object is
     *     {@link DeclarantType }
     *     
     */
    public DeclarantType getDeclarant() {
        return declarant;
    }

    /**
     * Sets the value of the declarant property.
     * 
     * @param value
     *     allowed object is
     *     {@link DeclarantType }
     *     
     */
    public void setDeclarant(DeclarantType value) {
        this.declarant = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
    }

}
