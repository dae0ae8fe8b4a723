/*
 * Builds clients for the version 4 declaration service. On class load it looks for the bundled
 * WSDL and keeps either the URL or a WebServiceException describing its absence. The constructors
 * without a URL hand that bundled WSDL to Service and throw the stored exception when it is
 * missing, while the others use the caller's document. getEdecPort returns an EdecPortType proxy
 * for the EdecPort endpoint.
 */
package ch.e_dec.services.edecservice.v4;

import java.net.URL;

import javax.xml.namespace.QName;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EdecService", targetNamespace = "http://www.e-dec.ch/services/EdecService/v4/", wsdlLocation = "aza_4_0_test.xml")
public class EdecService
    extends Service
{

    private final static URL EDECSERVICE_WSDL_LOCATION;
    /**
     * Non-null exactly when the lookup failed.
     */
    private final static WebServiceException EDECSERVICE_EXCEPTION;
    private final static QName EDECSERVICE_QNAME = new QName("http://www.e-dec.ch/services/EdecService/v4/", "EdecService");

    static {
        // Resolved against this class's package path; the result is null when no such file is on
        // the classpath.
        EDECSERVICE_WSDL_LOCATION = EdecService.class.getResource("aza_4_0_test.xml");
        WebServiceException e = null;
        if (EDECSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'aza_4_0_test.xml' wsdl. Place the resource correctly in the classpath.");
        }
        // Only recorded here, so an absent file affects just the constructors that use the bundled
        // WSDL.
        EDECSERVICE_EXCEPTION = e;
    }

    /**
     * Throws the stored exception before Service is constructed when the WSDL resource is absent.
     */
    public EdecService() {
        super(__getWsdlLocation(), EDECSERVICE_QNAME);
    }

    public EdecService(WebServiceFeature... features) {
        super(__getWsdlLocation(), EDECSERVICE_QNAME, features);
    }

    /**
     * Bypasses the bundled file, but the supplied document must define the default service QName.
     */
    public EdecService(URL wsdlLocation) {
        super(wsdlLocation, EDECSERVICE_QNAME);
    }

    public EdecService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, EDECSERVICE_QNAME, features);
    }

    /**
     * For a WSDL that declares the service under another name.
     */
    public EdecService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public EdecService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns EdecPortType
     */
    @WebEndpoint(name = "EdecPort")
    public EdecPortType getEdecPort() {
        // The proxy's endpoint address and binding come from the EdecPort port of the loaded WSDL;
        // a name absent from the WSDL makes getPort fail.
        return super.getPort(new QName("http://www.e-dec.ch/services/EdecService/v4/", "EdecPort"), EdecPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns EdecPortType
     */
    @WebEndpoint(name = "EdecPort")
    public EdecPortType getEdecPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.e-dec.ch/services/EdecService/v4/", "EdecPort"), EdecPortType.class, features);
    }

    /**
     * Returns the bundled WSDL URL, or rethrows the same WebServiceException instance on every
     * call if class loading did not find the file.
     */
    private static URL __getWsdlLocation() {
        if (EDECSERVICE_EXCEPTION!= null) {
            throw EDECSERVICE_EXCEPTION;
        }
        return EDECSERVICE_WSDL_LOCATION;
    }

}
