/*
 * Creates clients for the version 3 receipt service. The static initializer looks up the bundled
 * WSDL once and keeps either its URL or a prepared WebServiceException. Constructors without a URL
 * go through __getWsdlLocation and fail when that lookup failed, while the URL-taking overloads
 * pass the caller's WSDL straight to Service. getEdecReceiptPort then asks Service for an
 * EdecReceiptPortType proxy bound to the EdecReceiptPort endpoint.
 */
package ch.e_dec.services.edecreceiptservice.v3;

import java.net.URL;

import javax.xml.namespace.QName;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EdecReceiptService", targetNamespace = "http://www.e-dec.ch/services/EdecReceiptService/v3/", wsdlLocation = "evv_test_3_0.xml")
public class EdecReceiptService
    extends Service
{

    private final static URL EDECRECEIPTSERVICE_WSDL_LOCATION;
    /**
     * Holds a value only when the resource lookup failed; it stays null otherwise, and
     * __getWsdlLocation tests it.
     */
    private final static WebServiceException EDECRECEIPTSERVICE_EXCEPTION;
    private final static QName EDECRECEIPTSERVICE_QNAME = new QName("http://www.e-dec.ch/services/EdecReceiptService/v3/", "EdecReceiptService");

    static {
        // The lookup is relative to this class's package, so the WSDL file has to be packaged
        // under the same directory path.
        EDECRECEIPTSERVICE_WSDL_LOCATION = EdecReceiptService.class.getResource("evv_test_3_0.xml");
        WebServiceException e = null;
        if (EDECRECEIPTSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'evv_test_3_0.xml' wsdl. Place the resource correctly in the classpath.");
        }
        // The failure is deferred rather than thrown, so loading the class never aborts, even when
        // the bundled file is absent.
        EDECRECEIPTSERVICE_EXCEPTION = e;
    }

    /**
     * Throws the deferred WebServiceException when the bundled WSDL is missing, before Service
     * parses anything.
     */
    public EdecReceiptService() {
        super(__getWsdlLocation(), EDECRECEIPTSERVICE_QNAME);
    }

    /**
     * Same as the no-argument form, but the features configure the proxies this service creates.
     */
    public EdecReceiptService(WebServiceFeature... features) {
        super(__getWsdlLocation(), EDECRECEIPTSERVICE_QNAME, features);
    }

    public EdecReceiptService(URL wsdlLocation) {
        super(wsdlLocation, EDECRECEIPTSERVICE_QNAME);
    }

    /**
     * The default service QName must still appear in the supplied WSDL, or Service construction
     * fails.
     */
    public EdecReceiptService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, EDECRECEIPTSERVICE_QNAME, features);
    }

    public EdecReceiptService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public EdecReceiptService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns EdecReceiptPortType
     */
    @WebEndpoint(name = "EdecReceiptPort")
    public EdecReceiptPortType getEdecReceiptPort() {
        // The port name is rebuilt on each call and has to match a port of the loaded service,
        // which supplies the endpoint address.
        return super.getPort(new QName("http://www.e-dec.ch/services/EdecReceiptService/v3/", "EdecReceiptPort"), EdecReceiptPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns EdecReceiptPortType
     */
    @WebEndpoint(name = "EdecReceiptPort")
    public EdecReceiptPortType getEdecReceiptPort(WebServiceFeature... features) {
        // The features given here apply to this proxy only.
        return super.getPort(new QName("http://www.e-dec.ch/services/EdecReceiptService/v3/", "EdecReceiptPort"), EdecReceiptPortType.class, features);
    }

    /**
     * Gatekeeper for the bundled WSDL: it rethrows the stored exception when the lookup failed,
     * and otherwise returns the URL found at class load.
     */
    private static URL __getWsdlLocation() {
        if (EDECRECEIPTSERVICE_EXCEPTION!= null) {
            throw EDECRECEIPTSERVICE_EXCEPTION;
        }
        return EDECRECEIPTSERVICE_WSDL_LOCATION;
    }

}
