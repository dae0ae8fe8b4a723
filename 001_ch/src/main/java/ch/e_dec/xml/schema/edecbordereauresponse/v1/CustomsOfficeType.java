package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.bind.annotation.XmlType;

/**
 * Complex Type for Customs Office.
 * 
 * <p>Java class for CustomsOfficeType complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomsOfficeType", propOrder = {
    "phoneNumber"
})
@XmlSeeAlso({
    // Listing the subclass means a context built from this class also knows ProcessingCenter, so
    // its instances marshal with their two extra elements.
    BordereauType.ProcessingCenter.class
})
public class CustomsOfficeType
    extends AddressType
{

    // This element follows the inherited AddressType elements in document order.
    @XmlElement(required = true)
    protected String phoneNumber;

    /**
     * Gets the value of the phoneNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Sets the value of the phoneNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPhoneNumber(String value) {
        this.phoneNumber = value;
    }

}
