package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the fields directly, so propOrder must name the field arg0. This class is the
 * request body of getStateInfo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "getStateInfo", propOrder = {
    "arg0"
})
public class GetStateInfo {

    protected String arg0;

    /**
     * Gets the value of the arg0 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArg0() {
        return arg0;
    }

    /**
     * Sets the value of the arg0 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArg0(String value) {
        this.arg0 = value;
    }

}
