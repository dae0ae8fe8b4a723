/*
 * Pairs the raw SOAP bytes of a receipt reply with the parsed receipt response; both are kept and
 * returned as the same references that were passed in.
 */
package ch.bellevo.edec.service.ezv.evv;

import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse;

public class EvvResponse {

    private final byte[] soapMessage;

    private final ReceiptRequestResponse response;

    public EvvResponse(byte[] soapMessage, ReceiptRequestResponse response) {
        this.soapMessage = soapMessage;
        this.response = response;
    }

    public byte[] getSoapMessage() {
        return soapMessage;
    }

    public ReceiptRequestResponse getResponse() {
        return response;
    }

}
