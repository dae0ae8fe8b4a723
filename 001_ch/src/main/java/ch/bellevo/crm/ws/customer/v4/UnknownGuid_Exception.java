/*
 * Checked exception for a SOAP fault whose detail is an UnknownGuid bean holding only a message.
 * JAX-WS matches it by the WebFault name and namespace, and reads the detail through getFaultInfo.
 */
package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.ws.WebFault;

@WebFault(name = "UnknownGuid", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/")
public class UnknownGuid_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private UnknownGuid faultInfo;

    public UnknownGuid_Exception(String message, UnknownGuid faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public UnknownGuid_Exception(String message, UnknownGuid faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.bellevo.crm.ws.customer.v4.UnknownGuid
     */
    public UnknownGuid getFaultInfo() {
        // May return null, since neither constructor checks the bean it is given.
        return faultInfo;
    }

}
