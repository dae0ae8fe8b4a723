/*
 * Wraps a single required integer code as the content of one nonCustomsLaw element. GoodsItemType
 * keeps a list of these, and each entry becomes one element.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonCustomsLawType", propOrder = {
    "nonCustomsLawType"
})
public class NonCustomsLawType {

    // BigInteger holds a code of any length. A null value leaves the inner element out when
    // written.
    @XmlElement(required = true)
    protected BigInteger nonCustomsLawType;

    public BigInteger getNonCustomsLawType() {
        return nonCustomsLawType;
    }

    public void setNonCustomsLawType(BigInteger value) {
        this.nonCustomsLawType = value;
    }

}
