/*
 * Creates JAX-WS client proxies for the CustomerManagement interface. The static block looks up
 * the bundled WSDL once, when the class loads, and if it is absent keeps an exception instead of
 * throwing. Constructors without a URL rethrow it through __getWsdlLocation, while those taking a
 * URL skip the lookup. A proxy comes from getCustomerManagementV4Port, which asks the base Service
 * for the CustomerManagementV4Port port.
 */
package ch.bellevo.crm.ws.customer.v4;

import java.net.URL;

import javax.xml.namespace.QName;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.WebServiceFeature;

/**
 * wsdlLocation names the same resource the static block loads, so renaming the file means changing
 * both.
 */
@WebServiceClient(name = "CustomerManagementV4Service", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", wsdlLocation = "CustomerManagementV4Service.xml")
public class CustomerManagementV4Service
    extends Service
{

    private final static URL CUSTOMERMANAGEMENTV4SERVICE_WSDL_LOCATION;
    /**
     * Kept instead of thrown so loading the class never fails; only the constructors that use the
     * bundled WSDL report the missing resource.
     */
    private final static WebServiceException CUSTOMERMANAGEMENTV4SERVICE_EXCEPTION;
    /**
     * Must equal the service name in the WSDL, or the base Service cannot locate the service.
     */
    private final static QName CUSTOMERMANAGEMENTV4SERVICE_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "CustomerManagementV4Service");

    static {
        // A relative name resolves against this class's package, so the lookup is
        // ch/bellevo/crm/ws/customer/v4/CustomerManagementV4Service.xml on the classpath.
        CUSTOMERMANAGEMENTV4SERVICE_WSDL_LOCATION = CustomerManagementV4Service.class.getResource("CustomerManagementV4Service.xml");
        WebServiceException e = null;
        if (CUSTOMERMANAGEMENTV4SERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'CustomerManagementV4Service.xml' wsdl. Place the resource correctly in the classpath.");
        }
        CUSTOMERMANAGEMENTV4SERVICE_EXCEPTION = e;
    }

    public CustomerManagementV4Service() {
        // The lookup runs inside the super arguments, so a missing WSDL throws before any Service
        // is built.
        super(__getWsdlLocation(), CUSTOMERMANAGEMENTV4SERVICE_QNAME);
    }

    public CustomerManagementV4Service(WebServiceFeature... features) {
        super(__getWsdlLocation(), CUSTOMERMANAGEMENTV4SERVICE_QNAME, features);
    }

    public CustomerManagementV4Service(URL wsdlLocation) {
        super(wsdlLocation, CUSTOMERMANAGEMENTV4SERVICE_QNAME);
    }

    public CustomerManagementV4Service(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, CUSTOMERMANAGEMENTV4SERVICE_QNAME, features);
    }

    public CustomerManagementV4Service(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public CustomerManagementV4Service(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns CustomerManagement
     */
    @WebEndpoint(name = "CustomerManagementV4Port")
    public CustomerManagement getCustomerManagementV4Port() {
        // The port QName must name a port of the loaded WSDL whose binding fits
        // CustomerManagement.
        return super.getPort(new QName("http://v4.customer.ws.crm.bellevo.ch/", "CustomerManagementV4Port"), CustomerManagement.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns CustomerManagement
     */
    @WebEndpoint(name = "CustomerManagementV4Port")
    public CustomerManagement getCustomerManagementV4Port(WebServiceFeature... features) {
        return super.getPort(new QName("http://v4.customer.ws.crm.bellevo.ch/", "CustomerManagementV4Port"), CustomerManagement.class, features);
    }

    private static URL __getWsdlLocation() {
        if (CUSTOMERMANAGEMENTV4SERVICE_EXCEPTION!= null) {
            // The same stored exception instance is thrown on every such construction.
            throw CUSTOMERMANAGEMENTV4SERVICE_EXCEPTION;
        }
        return CUSTOMERMANAGEMENTV4SERVICE_WSDL_LOCATION;
    }

}
