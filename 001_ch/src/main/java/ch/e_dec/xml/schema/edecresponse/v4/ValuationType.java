package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigDecimal;

/**
 * Type used to define duties/taxes to be paid
 * 
 *         
*/
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ValuationType", propOrder = {
    "duty",
    "vat"
})
public class ValuationType {

    // Required only in the generated schema; the setter accepts null and nothing here checks for
    // it.
    @XmlElement(required = true)
    protected BigDecimal duty;
    // The XML element is named VAT while the field is vat. Only this annotation sets the element
    // name, so renaming the field leaves the XML unchanged.
    @XmlElement(name = "VAT", required = true)
    protected BigDecimal vat;

    /**
     * total of all duties to be paid
     * 
     */
    public BigDecimal getDuty() {
        return duty;
    }

    /**
     * Sets the value of the duty property.
     * 
     */
    public void setDuty(BigDecimal value) {
        this.duty = value;
    }

    /**
     * total of all taxes (e.g. VAT) to be paid
     * 
     */
    public BigDecimal getVAT() {
        return vat;
    }

    /**
     * Sets the value of the vat property.
     * 
     */
    public void setVAT(BigDecimal value) {
        this.vat = value;
    }

}
