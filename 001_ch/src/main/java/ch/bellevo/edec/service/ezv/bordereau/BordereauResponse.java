/*
 * Pairs the raw SOAP message bytes of a bordereau reply with its parsed content; the byte array is
 * kept and returned as the same reference.
 */
package ch.bellevo.edec.service.ezv.bordereau;

import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauType;

public class BordereauResponse {

	private final byte[] soapMessage;

	private final BordereauType response;

	public BordereauResponse(byte[] soapMessage, BordereauType response) {
		this.soapMessage = soapMessage;
		this.response = response;
	}

	public byte[] getSoapMessage() {
		return soapMessage;
	}

	public BordereauType getResponse() {
		return response;
	}

}
