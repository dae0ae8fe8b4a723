/*
 * Binds one special mention, made of a mandatory free text and an optional sequence number, which
 * JAXB reads and writes through the fields in propOrder sequence.
 */
package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SpecialMentionType", propOrder = {
    "sequenceNumber",
    "text"
})
public class SpecialMentionType {

    // BigInteger places no size limit on the number, and the field stays null when the element is
    // absent.
    protected BigInteger sequenceNumber;
    @XmlElement(required = true)
    protected String text;

    public BigInteger getSequenceNumber() {
        return sequenceNumber;
    }

    public void setSequenceNumber(BigInteger value) {
        this.sequenceNumber = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

}
