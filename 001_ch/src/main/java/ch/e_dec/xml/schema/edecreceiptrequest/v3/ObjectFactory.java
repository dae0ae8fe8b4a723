package ch.e_dec.xml.schema.edecreceiptrequest.v3;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.e_dec.xml.schema.edecreceiptrequest.v3 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The namespace must equal the one in package-info and on createReceiptRequest. Otherwise the
     * root element will not match documents of this schema.
     */
    private final static QName _ReceiptRequest_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecReceiptRequest/v3", "receiptRequest");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.e_dec.xml.schema.edecreceiptrequest.v3
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ReceiptRequestType }
     * 
     */
    public ReceiptRequestType createReceiptRequestType() {
        // Returns an empty instance. Required fields stay null until set.
        return new ReceiptRequestType();
    }

    /**
     * Create an instance of {@link ReceiptRequestType.ReceiptList }
     * 
     */
    public ReceiptRequestType.ReceiptList createReceiptRequestTypeReceiptList() {
        return new ReceiptRequestType.ReceiptList();
    }

    /**
     * Create an instance of {@link ReceiptRequestType.Receipt }
     * 
     */
    public ReceiptRequestType.Receipt createReceiptRequestTypeReceipt() {
        return new ReceiptRequestType.Receipt();
    }

    /**
     * Create an instance of {@link ReceiptRequestType.ReceiptList.DateRange }
     * 
     */
    public ReceiptRequestType.ReceiptList.DateRange createReceiptRequestTypeReceiptListDateRange() {
        return new ReceiptRequestType.ReceiptList.DateRange();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReceiptRequestType }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptRequest/v3", name = "receiptRequest")
    public JAXBElement<ReceiptRequestType> createReceiptRequest(ReceiptRequestType value) {
        // ReceiptRequestType has no @XmlRootElement, so marshalling it as a document root needs
        // this wrapper to supply the receiptRequest name. A null scope marks a global element. The
        // value is wrapped, not copied.
        return new JAXBElement<ReceiptRequestType>(_ReceiptRequest_QNAME, ReceiptRequestType.class, null, value);
    }

}
