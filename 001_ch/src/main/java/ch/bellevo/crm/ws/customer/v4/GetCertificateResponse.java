package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getCertificateResponse", propOrder = {
    "_return"
})
public class GetCertificateResponse {

    // The field is named _return because return is a Java keyword. The element stays return to
    // match @WebResult, and changing that name breaks unmarshalling.
    @XmlElement(name = "return")
    protected CertificateData _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link CertificateData }
     *     
     */
    public CertificateData getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link CertificateData }
     *     
     */
    public void setReturn(CertificateData value) {
        this._return = value;
    }

}
