package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import java.util.ArrayList;
import java.util.List;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlAnyElement;
import jakarta.xml.bind.annotation.XmlMixed;
import jakarta.xml.bind.annotation.XmlType;

/**
 * <p>Java class for LegalAdvisoryType complex type: the legal advisory (notice of the right of
 * appeal) of a taxation decision or refund.
 * 
 * <p>Nothing in the application reads its parts, so the content is bound as it arrives: text as
 * String, child elements as bound objects or DOM elements.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LegalAdvisoryType", propOrder = {
    "content"
})
public class LegalAdvisoryType {

    @XmlMixed
    @XmlAnyElement(lax = true)
    protected List<Object> content;

    /**
     * Gets the value of the content property. Returns the live list, created on first access,
     * so it is never null.
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * {@link Object }
     * 
     * 
     */
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
