/*
 * Client factory for the bordereau service. It resolves a WSDL bundled beside the class on the
 * classpath, passes it with the service QName to jakarta.xml.ws.Service, and hands out
 * EdecBordereauPortType proxies bound to the EdecBordereauPort endpoint. The resource lookup runs
 * once, in the static initializer. A missing file is recorded there rather than thrown, and only
 * the constructors that rely on the bundled WSDL rethrow it; constructors taking a URL never read
 * the bundled file.
 */
package ch.e_dec.services.edecbordereauservice.v1;

import java.net.URL;

import javax.xml.namespace.QName;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EdecBordereauService", targetNamespace = "http://www.e-dec.ch/services/EdecBordereauService/v1/", wsdlLocation = "bordereau_test.xml")
public class EdecBordereauService
    extends Service
{

    private final static URL EDECBORDEREAUSERVICE_WSDL_LOCATION;
    private final static WebServiceException EDECBORDEREAUSERVICE_EXCEPTION;
    private final static QName EDECBORDEREAUSERVICE_QNAME = new QName("http://www.e-dec.ch/services/EdecBordereauService/v1/", "EdecBordereauService");

    static {
        // getResource resolves a relative name against this class's package directory, so the file
        // must sit in that package; the result is null when it is absent.
        EDECBORDEREAUSERVICE_WSDL_LOCATION = EdecBordereauService.class.getResource("bordereau_test.xml");
        WebServiceException e = null;
        if (EDECBORDEREAUSERVICE_WSDL_LOCATION == null) {
            e = new WebServiceException("Cannot find 'bordereau_test.xml' wsdl. Place the resource correctly in the classpath.");
        }
        // Storing the exception instead of throwing it keeps class initialization from failing, so
        // callers that supply their own WSDL URL can still create the service.
        EDECBORDEREAUSERVICE_EXCEPTION = e;
    }

    /**
     * __getWsdlLocation runs before the Service constructor, so this fails with the stored
     * WebServiceException when the bundled WSDL was not found.
     */
    public EdecBordereauService() {
        super(__getWsdlLocation(), EDECBORDEREAUSERVICE_QNAME);
    }

    public EdecBordereauService(WebServiceFeature... features) {
        super(__getWsdlLocation(), EDECBORDEREAUSERVICE_QNAME, features);
    }

    /**
     * The caller's URL replaces the bundled WSDL, but the default service QName still has to name
     * a service that exists in that document.
     */
    public EdecBordereauService(URL wsdlLocation) {
        super(wsdlLocation, EDECBORDEREAUSERVICE_QNAME);
    }

    public EdecBordereauService(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, EDECBORDEREAUSERVICE_QNAME, features);
    }

    /**
     * Overrides the service name as well, for a WSDL whose service element differs from the
     * default.
     */
    public EdecBordereauService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public EdecBordereauService(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns EdecBordereauPortType
     */
    @WebEndpoint(name = "EdecBordereauPort")
    public EdecBordereauPortType getEdecBordereauPort() {
        // The port QName must name a port of the loaded service, and the proxy takes its endpoint
        // address and binding from that port.
        return super.getPort(new QName("http://www.e-dec.ch/services/EdecBordereauService/v1/", "EdecBordereauPort"), EdecBordereauPortType.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns EdecBordereauPortType
     */
    @WebEndpoint(name = "EdecBordereauPort")
    public EdecBordereauPortType getEdecBordereauPort(WebServiceFeature... features) {
        return super.getPort(new QName("http://www.e-dec.ch/services/EdecBordereauService/v1/", "EdecBordereauPort"), EdecBordereauPortType.class, features);
    }

    /**
     * Shared by the constructors that take no URL. It rethrows the one exception instance recorded
     * at class load, so every such construction fails the same way while the resource is missing.
     */
    private static URL __getWsdlLocation() {
        if (EDECBORDEREAUSERVICE_EXCEPTION!= null) {
            throw EDECBORDEREAUSERVICE_EXCEPTION;
        }
        return EDECBORDEREAUSERVICE_WSDL_LOCATION;
    }

}
