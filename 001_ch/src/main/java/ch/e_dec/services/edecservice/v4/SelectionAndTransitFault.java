/*
 * Checked exception raised by the proxy on a SOAP fault from selectionAndTransit; @WebFault links
 * it to the selectionAndTransitResponse element, and the runtime unmarshals the fault detail into
 * the SelectionAndTransitResponse that getFaultInfo returns.
 */
package ch.e_dec.services.edecservice.v4;

import ch.e_dec.xml.schema.edecresponse.v4.SelectionAndTransitResponse;

import jakarta.xml.ws.WebFault;

@WebFault(name = "selectionAndTransitResponse", targetNamespace = "http://www.e-dec.ch/xml/schema/edecResponse/v4")
public class SelectionAndTransitFault
    extends Exception
{

    /**
     * Written only by the constructors and returned as given, including null.
     */
    private SelectionAndTransitResponse faultInfo;

    public SelectionAndTransitFault(String message, SelectionAndTransitResponse faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public SelectionAndTransitFault(String message, SelectionAndTransitResponse faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.e_dec.xml.schema.edecresponse.v4.SelectionAndTransitResponse
     */
    public SelectionAndTransitResponse getFaultInfo() {
        return faultInfo;
    }

}
