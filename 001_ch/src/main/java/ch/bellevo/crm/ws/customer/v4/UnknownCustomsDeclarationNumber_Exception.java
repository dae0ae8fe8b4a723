/*
 * Checked exception for a SOAP fault whose detail is an UnknownCustomsDeclarationNumber bean,
 * which carries the unmatched number and a message. JAX-WS matches the fault by the WebFault name
 * and namespace, and exchanges the detail through getFaultInfo.
 */
package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.ws.WebFault;

@WebFault(name = "UnknownCustomsDeclarationNumber", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/")
public class UnknownCustomsDeclarationNumber_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private UnknownCustomsDeclarationNumber faultInfo;

    public UnknownCustomsDeclarationNumber_Exception(String message, UnknownCustomsDeclarationNumber faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    /**
     * Adds the underlying cause, so callers can reach both the fault bean and the original
     * exception.
     */
    public UnknownCustomsDeclarationNumber_Exception(String message, UnknownCustomsDeclarationNumber faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.bellevo.crm.ws.customer.v4.UnknownCustomsDeclarationNumber
     */
    public UnknownCustomsDeclarationNumber getFaultInfo() {
        return faultInfo;
    }

}
