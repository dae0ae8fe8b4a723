package ch.bellevo.crm.ws.bug.v1;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the ch.bellevo.crm.ws.bug.v1 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _SendBugReport_QNAME = new QName(
	    "http://v1.bug.ws.crm.bellevo.ch/", "sendBugReport");
    private final static QName _SendBugReportResponse_QNAME = new QName(
	    "http://v1.bug.ws.crm.bellevo.ch/", "sendBugReportResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: ch.bellevo.crm.ws.bug.v1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link SendBugReport_Type }
     * 
     */
    public SendBugReport_Type createSendBugReport_Type() {
	// Returns a new, empty request body; it needs the JAXBElement wrapper below to carry an
	// element name.
	return new SendBugReport_Type();
    }

    /**
     * Create an instance of {@link SendBugReportResponse }
     * 
     */
    public SendBugReportResponse createSendBugReportResponse() {
	return new SendBugReportResponse();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SendBugReport_Type }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://v1.bug.ws.crm.bellevo.ch/", name = "sendBugReport")
    public JAXBElement<SendBugReport_Type> createSendBugReport(
	    SendBugReport_Type value) {
	// A null scope declares a global element. The wrapper supplies the QName under which the value
	// is written.
	return new JAXBElement<SendBugReport_Type>(_SendBugReport_QNAME,
		SendBugReport_Type.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}
     * {@link SendBugReportResponse }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://v1.bug.ws.crm.bellevo.ch/", name = "sendBugReportResponse")
    public JAXBElement<SendBugReportResponse> createSendBugReportResponse(
	    SendBugReportResponse value) {
	// Same pattern for the response, whose content is empty.
	return new JAXBElement<SendBugReportResponse>(
		_SendBugReportResponse_QNAME, SendBugReportResponse.class,
		null, value);
    }

}
