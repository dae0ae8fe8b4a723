/*
 * Wraps a ServerError bean as the detail of a SOAP fault. The JAX-WS runtime matches it by the
 * WebFault name and namespace, and reads that detail through getFaultInfo.
 */
package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.ws.WebFault;

@WebFault(name = "ServerError", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/")
public class ServerError_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private ServerError faultInfo;

    public ServerError_Exception(String message, ServerError faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Keeps the underlying cause for the stack trace, alongside the fault bean.
     */
    public ServerError_Exception(String message, ServerError faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.bellevo.crm.ws.customer.v4.ServerError
     */
    public ServerError getFaultInfo() {
        return faultInfo;
    }

}
