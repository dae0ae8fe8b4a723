/*
 * Checked exception for the LicenseAlreadyBought SOAP fault, bound to that fault element by
 * @WebFault. Each constructor passes the message, and optionally a cause, to Exception and keeps
 * the detail bean, which getFaultInfo returns.
 */
package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.ws.WebFault;

@WebFault(name = "LicenseAlreadyBought", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/")
public class LicenseAlreadyBought_Exception
    extends Exception
{

    /**
     * Java type that goes as soapenv:Fault detail element.
     * 
     */
    private LicenseAlreadyBought faultInfo;

    public LicenseAlreadyBought_Exception(String message, LicenseAlreadyBought faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public LicenseAlreadyBought_Exception(String message, LicenseAlreadyBought faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.bellevo.crm.ws.customer.v4.LicenseAlreadyBought
     */
    public LicenseAlreadyBought getFaultInfo() {
        // Returns the same bean reference given to the constructor, not a copy, so changes made
        // through it are seen by every holder.
        return faultInfo;
    }

}
