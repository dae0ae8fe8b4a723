/*
 * Builds JAX-WS client proxies for the SendMailToCarrier interface. The WSDL is looked up once, at
 * class load, as a resource beside this class. If it is missing, the failure is stored as an
 * exception instead of thrown, so only the constructors that rely on the bundled WSDL fail.
 * Constructors that take a URL skip that lookup, and each getSendMailToCarrierPort call asks the
 * base Service for a proxy bound to the SendMailToCarrierPort port.
 */
package ch.bellevo.crm.ws.carrier.v1;

import java.net.URL;

import javax.xml.namespace.QName;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SendMailToCarrierService", targetNamespace = "http://v1.carrier.ws.crm.bellevo.ch/", wsdlLocation = "SendMailToCarrierService.xml")
public class SendMailToCarrierService
        extends Service {

    private final static URL SENDMAILTOCARRIERSERVICE_WSDL_LOCATION;
    private final static WebServiceException SENDMAILTOCARRIERSERVICE_EXCEPTION;
    private final static QName SENDMAILTOCARRIERSERVICE_QNAME = new QName("http://v1.carrier.ws.crm.bellevo.ch/", "SendMailToCarrierService");

    static {
        // The relative name resolves against this class's package directory, so the XML file must
        // sit under the same package path on the classpath.
        SENDMAILTOCARRIERSERVICE_WSDL_LOCATION = SendMailToCarrierService.class.getResource("SendMailToCarrierService.xml");
        WebServiceException e = null;
        if (SENDMAILTOCARRIERSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'SendMailToCarrierService.xml' wsdl. Place the resource correctly in the classpath.");
        }
        // Storing rather than throwing keeps the static initializer from failing, which would make
        // the whole class unusable, even through the constructors that take a URL.
        SENDMAILTOCARRIERSERVICE_EXCEPTION = e;
    }

    /**
     * Throws the stored WebServiceException here when the bundled WSDL was not found at class
     * load.
     */
    public SendMailToCarrierService() {
        super(__getWsdlLocation(), SENDMAILTOCARRIERSERVICE_QNAME);
    }

    public SendMailToCarrierService(WebServiceFeature... features) {
        super(__getWsdlLocation(), SENDMAILTOCARRIERSERVICE_QNAME, features);
    }

    /**
     * Uses the given WSDL location with the default service name, so the bundled resource is never
     * checked on this path.
     */
    public SendMailToCarrierService(URL wsdlLocation) {
        super(wsdlLocation, SENDMAILTOCARRIERSERVICE_QNAME);
    }

    public SendMailToCarrierService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, SENDMAILTOCARRIERSERVICE_QNAME, features);
    }

    public SendMailToCarrierService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SendMailToCarrierService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    @WebEndpoint(name = "SendMailToCarrierPort")
    public SendMailToCarrier getSendMailToCarrierPort() {
        return super.getPort(new QName("http://v1.carrier.ws.crm.bellevo.ch/", "SendMailToCarrierPort"), SendMailToCarrier.class);
    }

    @WebEndpoint(name = "SendMailToCarrierPort")
    public SendMailToCarrier getSendMailToCarrierPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://v1.carrier.ws.crm.bellevo.ch/", "SendMailToCarrierPort"), SendMailToCarrier.class, features);
    }

    /**
     * Throws the stored exception if the WSDL resource
     * was not found on the classpath.
     * Otherwise returns the URL required
     * for the service creation.
     *
     * @return WSDL location
     */
    private static URL __getWsdlLocation() {
        if (SENDMAILTOCARRIERSERVICE_EXCEPTION != null) {
            throw SENDMAILTOCARRIERSERVICE_EXCEPTION;
        }
        return SENDMAILTOCARRIERSERVICE_WSDL_LOCATION;
    }

}
