package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStateInfoResponse", propOrder = {
    "_return"
})
public class GetStateInfoResponse {

    // The field is named _return because return is a Java keyword. The element stays return to
    // match @WebResult, and changing that name breaks unmarshalling.
    @XmlElement(name = "return")
    protected StateInfoV4 _return;

    /**
     * Gets the value of the return property.
     * 
     * @return
     *     possible object is
     *     {@link StateInfoV4 }
     *     
     */
    public StateInfoV4 getReturn() {
        return _return;
    }

    /**
     * Sets the value of the return property.
     * 
     * @param value
     *     allowed object is
     *     {@link StateInfoV4 }
     *     
     */
    public void setReturn(StateInfoV4 value) {
        this._return = value;
    }

}
