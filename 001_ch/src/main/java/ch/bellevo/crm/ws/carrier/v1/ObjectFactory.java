package ch.bellevo.crm.ws.carrier.v1;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ch.bellevo.crm.ws.carrier.v1 package.
 * <p/>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation
 * for XML content. The Java representation of XML content can consist of schema derived interfaces
 * and classes representing the binding of schema type definitions, element declarations and model groups.
 * Factory methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _MailException_QNAME = new QName("http://v1.carrier.ws.crm.bellevo.ch/",
            "MailException");
    private final static QName _Send_QNAME = new QName("http://v1.carrier.ws.crm.bellevo.ch/", "send");
    private final static QName _SendResponse_QNAME = new QName("http://v1.carrier.ws.crm.bellevo.ch/", "sendResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes
     * for package: ch.bellevo.crm.ws.carrier.v1
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MailException }
     */
    public MailException createMailException() {
        // The no-argument create methods build bare type instances. The overloads further down
        // wrap an instance as a named root element.
        return new MailException();
    }

    /**
     * Create an instance of {@link Send }
     */
    public Send createSend() {
        return new Send();
    }

    /**
     * Create an instance of {@link SendResponse }
     */
    public SendResponse createSendResponse() {
        return new SendResponse();
    }

    /**
     * Create an instance of {@link CarrierMail }
     */
    public CarrierMail createCarrierMail() {
        // CarrierMail gets no JAXBElement factory here, so it can appear only nested, for example
        // as Send.arg1, never as a document root.
        return new CarrierMail();
    }

    /**
     * Create an instance of {@link Attachment }
     */
    public Attachment createAttachment() {
        return new Attachment();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MailException }{@code >}}
     */
    @XmlElementDecl(namespace = "http://v1.carrier.ws.crm.bellevo.ch/", name = "MailException")
    public JAXBElement<MailException> createMailException(MailException value) {
        // A null scope declares MailException as a global element rather than one local to a type.
        // Here the element name and the type name are the same string.
        return new JAXBElement<>(_MailException_QNAME, MailException.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link Send }{@code >}}
     */
    @XmlElementDecl(namespace = "http://v1.carrier.ws.crm.bellevo.ch/", name = "send")
    public JAXBElement<Send> createSend(Send value) {
        return new JAXBElement<>(_Send_QNAME, Send.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SendResponse }{@code >}}
     */
    @XmlElementDecl(namespace = "http://v1.carrier.ws.crm.bellevo.ch/", name = "sendResponse")
    public JAXBElement<SendResponse> createSendResponse(SendResponse value) {
        return new JAXBElement<>(_SendResponse_QNAME, SendResponse.class, null, value);
    }

}
