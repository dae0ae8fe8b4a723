/*
 * Describes one packaging entry of a goods item: a required packaging type as text, an optional
 * count and an optional reference number. GoodsItemType holds a list of these and marks that list
 * as required.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PackagingType", propOrder = {
    "packagingType",
    "quantity",
    "packagingReferenceNumber"
})
public class PackagingType {

    @XmlElement(required = true)
    protected String packagingType;
    // quantity is a BigInteger, so any whole count is held exactly. A null value means the element
    // is left out, not written as zero.
    protected BigInteger quantity;
    protected String packagingReferenceNumber;

    public String getPackagingType() {
        return packagingType;
    }

    public void setPackagingType(String value) {
        this.packagingType = value;
    }

    public BigInteger getQuantity() {
        return quantity;
    }

    public void setQuantity(BigInteger value) {
        this.quantity = value;
    }

    public String getPackagingReferenceNumber() {
        return packagingReferenceNumber;
    }

    public void setPackagingReferenceNumber(String value) {
        this.packagingReferenceNumber = value;
    }

}
