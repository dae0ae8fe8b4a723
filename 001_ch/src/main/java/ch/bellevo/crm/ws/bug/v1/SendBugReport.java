/*
 * Declares the SOAP contract for sending a bug report: a single operation that takes three strings
 * and returns nothing. Its request and response are wrapped in the sendBugReport and
 * sendBugReportResponse elements, whose classes the package's ObjectFactory creates.
 */
package ch.bellevo.crm.ws.bug.v1;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.ws.Action;
import jakarta.xml.ws.RequestWrapper;
import jakarta.xml.ws.ResponseWrapper;

/**
 * XmlSeeAlso pulls ObjectFactory into the JAXB context, so the wrapper classes can be bound.
 */
@WebService(name = "SendBugReport", targetNamespace = "http://v1.bug.ws.crm.bellevo.ch/")
@XmlSeeAlso({ ObjectFactory.class })
public interface SendBugReport {

    // The empty target namespaces make arg0 to arg2 unqualified child elements of the wrapper.
    @WebMethod
    @RequestWrapper(localName = "sendBugReport", targetNamespace = "http://v1.bug.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.bug.v1.SendBugReport_Type")
    @ResponseWrapper(localName = "sendBugReportResponse", targetNamespace = "http://v1.bug.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.bug.v1.SendBugReportResponse")
    @Action(input = "http://v1.bug.ws.crm.bellevo.ch/SendBugReport/sendBugReportRequest", output = "http://v1.bug.ws.crm.bellevo.ch/SendBugReport/sendBugReportResponse")
    public void sendBugReport(@WebParam(name = "arg0", targetNamespace = "") String arg0,
	    @WebParam(name = "arg1", targetNamespace = "") String arg1,
	    @WebParam(name = "arg2", targetNamespace = "") String arg2);

}
