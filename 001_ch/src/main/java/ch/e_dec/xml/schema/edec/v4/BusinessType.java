/*
 * Carries the commercial and tax account data of a declaration as a JAXB bean, bound field by
 * field to the BusinessType schema type. Only invoiceCurrencyType is marked required; the other
 * six elements are optional and remain null unless set. Numeric identifiers are BigInteger, so no
 * length limit or overflow applies on the Java side.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlElement;
import jakarta.xml.bind.annotation.XmlType;

import java.math.BigInteger;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BusinessType", propOrder = {
    "incoterms",
    "customsAccount",
    "vatAccount",
    "vatNumber",
    "vatSuffix",
    "invoiceCurrencyType",
    "companyNumberTaxpayer"
})
public class BusinessType {

    protected String incoterms;
    protected BigInteger customsAccount;
    // These XML element names differ from the Java field names: propOrder lists the field names,
    // while the XML uses VATAccount, VATNumber and VATSuffix, so renaming a field means changing
    // its propOrder entry as well.
    @XmlElement(name = "VATAccount")
    protected BigInteger vatAccount;
    @XmlElement(name = "VATNumber")
    protected String vatNumber;
    @XmlElement(name = "VATSuffix")
    protected BigInteger vatSuffix;
    @XmlElement(required = true)
    protected BigInteger invoiceCurrencyType;
    protected String companyNumberTaxpayer;

    public String getIncoterms() {
        return incoterms;
    }

    public void setIncoterms(String value) {
        this.incoterms = value;
    }

    public BigInteger getCustomsAccount() {
        return customsAccount;
    }

    public void setCustomsAccount(BigInteger value) {
        this.customsAccount = value;
    }

    // Accessor names follow the XML spelling rather than the field name, so callers use
    // getVATAccount, not getVatAccount.
    public BigInteger getVATAccount() {
        return vatAccount;
    }

    public void setVATAccount(BigInteger value) {
        this.vatAccount = value;
    }

    public String getVATNumber() {
        return vatNumber;
    }

    public void setVATNumber(String value) {
        this.vatNumber = value;
    }

    public BigInteger getVATSuffix() {
        return vatSuffix;
    }

    public void setVATSuffix(BigInteger value) {
        this.vatSuffix = value;
    }

    public BigInteger getInvoiceCurrencyType() {
        return invoiceCurrencyType;
    }

    public void setInvoiceCurrencyType(BigInteger value) {
        this.invoiceCurrencyType = value;
    }

    public String getCompanyNumberTaxpayer() {
        return companyNumberTaxpayer;
    }

    public void setCompanyNumberTaxpayer(String value) {
        this.companyNumberTaxpayer = value;
    }

}
