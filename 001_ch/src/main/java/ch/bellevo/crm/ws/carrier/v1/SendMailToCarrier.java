/*
 * Declares the SOAP contract for a single send operation that takes a string and a CarrierMail and
 * returns nothing. Each call is wrapped in the Send element and answered with the empty
 * SendResponse element. A server-side failure arrives as MailException_Exception carrying a
 * MailException detail. ObjectFactory is listed so the JAXB context knows these wrapper and fault
 * elements.
 */
package ch.bellevo.crm.ws.carrier.v1;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.ws.Action;
import jakarta.xml.ws.FaultAction;
import jakarta.xml.ws.RequestWrapper;
import jakarta.xml.ws.ResponseWrapper;

@WebService(name = "SendMailToCarrier", targetNamespace = "http://v1.carrier.ws.crm.bellevo.ch/")
@XmlSeeAlso({ObjectFactory.class})
public interface SendMailToCarrier {

    // The arguments travel as unqualified elements arg0 and arg1, in the order fixed by Send's
    // propOrder.
    @WebMethod
    @RequestWrapper(localName = "send", targetNamespace = "http://v1.carrier.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.carrier.v1.Send")
    @ResponseWrapper(localName = "sendResponse", targetNamespace = "http://v1.carrier.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.carrier.v1.SendResponse")
    @Action(input = "http://v1.carrier.ws.crm.bellevo.ch/SendMailToCarrier/sendRequest", output = "http://v1.carrier.ws.crm.bellevo.ch/SendMailToCarrier/sendResponse", fault = {
            @FaultAction(className = MailException_Exception.class, value = "http://v1.carrier.ws.crm.bellevo.ch/SendMailToCarrier/send/Fault/MailException")
    })
    public void send(
            @WebParam(name = "arg0", targetNamespace = "")
                    String arg0,
            @WebParam(name = "arg1", targetNamespace = "")
                    CarrierMail arg1)
            throws MailException_Exception;

}
