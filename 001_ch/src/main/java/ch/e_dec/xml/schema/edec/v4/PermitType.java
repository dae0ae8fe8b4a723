/*
 * Binds one permit attached to a goods item. It holds required integer codes for the permit type
 * and authority, a required permit number as text, an optional issue date, optional free text and
 * an optional block of key and value details. PermitItemDetails wraps a list of PermitItemDetail
 * entries, so the XML has a permitItemDetails element around repeated permitItemDetail elements.
 * Fields are bound directly and written in propOrder sequence.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlSchemaType;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PermitType", propOrder = {
    "permitType",
    "permitAuthority",
    "permitNumber",
    "issueDate",
    "additionalInformation",
    "permitItemDetails"
})
public class PermitType {

    // Both codes are BigInteger, so values of any length fit. They are marked required, but
    // nothing here rejects null, and a null code is left out on output.
    @XmlElement(required = true)
    protected BigInteger permitType;
    @XmlElement(required = true)
    protected BigInteger permitAuthority;
    @XmlElement(required = true)
    protected String permitNumber;
    // XmlSchemaType maps this calendar to the xs:date schema type, so values read from XML carry a
    // date without a time of day. A null value omits the element.
    @XmlSchemaType(name = "date")
    protected XMLGregorianCalendar issueDate;
    protected String additionalInformation;
    
    // This wrapper is optional. A null wrapper writes no permitItemDetails element. A non-null
    // wrapper with an empty list writes the wrapper element with no entries inside.
    protected PermitItemDetails permitItemDetails;

    public BigInteger getPermitType() {
        return permitType;
    }

    public void setPermitType(BigInteger value) {
        this.permitType = value;
    }

    public BigInteger getPermitAuthority() {
        return permitAuthority;
    }

    public void setPermitAuthority(BigInteger value) {
        this.permitAuthority = value;
    }

    public String getPermitNumber() {
        return permitNumber;
    }

    public void setPermitNumber(String value) {
        this.permitNumber = value;
    }

    public XMLGregorianCalendar getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(XMLGregorianCalendar value) {
        this.issueDate = value;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String value) {
        this.additionalInformation = value;
    }

    public PermitItemDetails getPermitItemDetails() {
        return permitItemDetails;
    }

    public void setPermitItemDetails(PermitItemDetails value) {
        this.permitItemDetails = value;
    }
    
    
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "permitItemDetail"
    })
    public static class PermitItemDetails {

        @XmlElement(required = true)
        protected List<PermitItemDetail> permitItemDetail;

        // Creates the list on first call and returns it live. Entries added to it are written in
        // insertion order.
        public List<PermitItemDetail> getPermitItemDetail() {
            if (permitItemDetail == null) {
                permitItemDetail = new ArrayList<PermitItemDetail>();
            }
            return this.permitItemDetail;
        }
        
        
        // key is a required integer and value is required text. Entries keep list order, and
        // repeated keys are neither merged nor rejected.
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {
            "key",
            "value"
        })
        public static class PermitItemDetail {

            @XmlElement(required = true)
            protected BigInteger key;

            @XmlElement(required = true)
            protected String value;

            public BigInteger getKey() {
                return key;
            }

            public void setKey(BigInteger value) {
                this.key = value;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

        }
    }

}
