/*
 * Holds three required integer codes for a postal shipment: its type, an inspection code and a
 * procedure type, written in that order. All three are BigInteger, so values of any length fit
 * without overflow. Each stays null until set, and a null field's element is left out when
 * marshalled, since nothing here enforces the required flag.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PostalShipmentType", propOrder = {
    "postalShipmentType",
    "inspectionCode",
    "procedureType"
})
public class PostalShipmentType {

    @XmlElement(required = true)
    protected BigInteger postalShipmentType;
    @XmlElement(required = true)
    protected BigInteger inspectionCode;
    @XmlElement(required = true)
    protected BigInteger procedureType;

    public BigInteger getPostalShipmentType() {
        return postalShipmentType;
    }

    public void setPostalShipmentType(BigInteger value) {
        this.postalShipmentType = value;
    }

    public BigInteger getInspectionCode() {
        return inspectionCode;
    }

    public void setInspectionCode(BigInteger value) {
        this.inspectionCode = value;
    }

    public BigInteger getProcedureType() {
        return procedureType;
    }

    public void setProcedureType(BigInteger value) {
        this.procedureType = value;
    }

}
