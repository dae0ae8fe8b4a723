/*
 * Checked exception for SOAP faults from the version 3 receipt operation; @WebFault maps it to the
 * receiptRequestResponse element, and the runtime unmarshals that fault detail into the response
 * object exposed by getFaultInfo.
 */
package ch.e_dec.services.edecreceiptservice.v3;

import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse;

import jakarta.xml.ws.WebFault;

@WebFault(name = "receiptRequestResponse", targetNamespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3")
public class ReceiptRequestFault
    extends Exception
{

    /**
     * Fault detail supplied by the constructor; it is never reassigned, and it may be null if the
     * caller passed null.
     */
    private ReceiptRequestResponse faultInfo;

    public ReceiptRequestFault(String message, ReceiptRequestResponse faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public ReceiptRequestFault(String message, ReceiptRequestResponse faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse
     */
    public ReceiptRequestResponse getFaultInfo() {
        return faultInfo;
    }

}
