/*
 * Checked exception that a JAX-WS client proxy raises when the bordereau operation answers with a
 * SOAP fault; @WebFault ties it to the bordereauRequestResponse element, so the fault detail
 * arrives unmarshalled as that response object and is read back through getFaultInfo.
 */
package ch.e_dec.services.edecbordereauservice.v1;

import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauRequestResponse;

import jakarta.xml.ws.WebFault;

@WebFault(name = "bordereauRequestResponse", targetNamespace = "http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1")
public class BordereauRequestFault
    extends Exception
{

    /**
     * Set only by the constructors and never changed afterwards; a null passed in is returned as
     * is.
     */
    private BordereauRequestResponse faultInfo;

    public BordereauRequestFault(String message, BordereauRequestResponse faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public BordereauRequestFault(String message, BordereauRequestResponse faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauRequestResponse
     */
    public BordereauRequestResponse getFaultInfo() {
        return faultInfo;
    }

}
