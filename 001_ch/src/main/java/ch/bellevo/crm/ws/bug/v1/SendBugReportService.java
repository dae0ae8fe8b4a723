/*
 * Builds a JAX-WS client for the bug report service and hands out SendBugReport proxies. A static
 * initializer looks up the bundled WSDL resource once, when the class loads. The constructors
 * without a URL go through __getWsdlLocation, which throws the stored exception if that lookup
 * failed. Constructors taking a URL skip that lookup entirely. Proxies come from
 * getSendBugReportPort, with or without extra features.
 */
package ch.bellevo.crm.ws.bug.v1;

import java.net.URL;

import javax.xml.namespace.QName;
import jakarta.xml.ws.Service;
import jakarta.xml.ws.WebEndpoint;
import jakarta.xml.ws.WebServiceClient;
import jakarta.xml.ws.WebServiceException;
import jakarta.xml.ws.WebServiceFeature;

@WebServiceClient(name = "SendBugReportService", targetNamespace = "http://v1.bug.ws.crm.bellevo.ch/", wsdlLocation = "SendBugReportService.xml")
public class SendBugReportService extends Service
{

    /**
     * Null when the resource is not found relative to this class's package.
     */
    private final static URL SENDBUGREPORTSERVICE_WSDL_LOCATION;
    private final static WebServiceException SENDBUGREPORTSERVICE_EXCEPTION;
    private final static QName SENDBUGREPORTSERVICE_QNAME = new QName("http://v1.bug.ws.crm.bellevo.ch/", "SendBugReportService");

    /**
     * Stores the failure instead of throwing it, so loading the class still succeeds and the error
     * appears only when a default-location constructor runs.
     */
    static
    {
        SENDBUGREPORTSERVICE_WSDL_LOCATION = SendBugReportService.class.getResource("SendBugReportService.xml");
        WebServiceException e = null;
        if (SENDBUGREPORTSERVICE_WSDL_LOCATION == null)
        {
            e = new WebServiceException("Cannot find 'SendBugReportService.xml' wsdl. Place the resource correctly in the classpath.");
        }
        SENDBUGREPORTSERVICE_EXCEPTION = e;
    }

    public SendBugReportService()
    {
        super(__getWsdlLocation(), SENDBUGREPORTSERVICE_QNAME);
    }

    public SendBugReportService(WebServiceFeature... features)
    {
        super(__getWsdlLocation(), SENDBUGREPORTSERVICE_QNAME, features);
    }

    /**
     * Uses the caller's WSDL URL, so a missing bundled resource does not matter here.
     */
    public SendBugReportService(URL wsdlLocation)
    {
        super(wsdlLocation, SENDBUGREPORTSERVICE_QNAME);
    }

    public SendBugReportService(URL wsdlLocation, WebServiceFeature... features)
    {
        super(wsdlLocation, SENDBUGREPORTSERVICE_QNAME, features);
    }

    public SendBugReportService(URL wsdlLocation, QName serviceName)
    {
        super(wsdlLocation, serviceName);
    }

    public SendBugReportService(URL wsdlLocation, QName serviceName, WebServiceFeature... features)
    {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return returns SendBugReport
     */
    @WebEndpoint(name = "SendBugReportPort")
    public SendBugReport getSendBugReportPort()
    {
        // The port QName is built on each call and passed with the interface to Service.getPort.
        return super.getPort(new QName("http://v1.bug.ws.crm.bellevo.ch/", "SendBugReportPort"), SendBugReport.class);
    }

    /**
     * 
     * @param features
     *            A list of {@link WebServiceFeature} to configure on the proxy.
     *            Supported features not in the <code>features</code> parameter
     *            will have their default values.
     * @return returns SendBugReport
     */
    @WebEndpoint(name = "SendBugReportPort")
    public SendBugReport getSendBugReportPort(WebServiceFeature... features)
    {
        return super.getPort(new QName("http://v1.bug.ws.crm.bellevo.ch/", "SendBugReportPort"), SendBugReport.class, features);
    }

    private static URL __getWsdlLocation()
    {
        // Rethrows the same exception instance on every call after a failed lookup.
        if (SENDBUGREPORTSERVICE_EXCEPTION != null)
        {
            throw SENDBUGREPORTSERVICE_EXCEPTION;
        }
        return SENDBUGREPORTSERVICE_WSDL_LOCATION;
    }

}
