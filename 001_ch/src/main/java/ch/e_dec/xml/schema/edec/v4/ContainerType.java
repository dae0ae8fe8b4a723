/*
 * Wraps a single container number for JAXB binding; GoodsDeclarationType holds these in its
 * container list.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContainerType", propOrder = {
    "containerNumber"
})
public class ContainerType {

    // The element is mandatory in the schema, but the setter still accepts null.
    @XmlElement(required = true)
    protected String containerNumber;

    public String getContainerNumber() {
        return containerNumber;
    }

    public void setContainerNumber(String value) {
        this.containerNumber = value;
    }

}
