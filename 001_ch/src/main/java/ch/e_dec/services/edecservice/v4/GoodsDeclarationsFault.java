/*
 * Checked exception the JAX-WS proxy throws when goodsDeclarations returns a SOAP fault; @WebFault
 * binds it to the goodsDeclarationsResponse element, so the fault detail is unmarshalled into a
 * GoodsDeclarationsResponse readable via getFaultInfo.
 */
package ch.e_dec.services.edecservice.v4;

import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationsResponse;

import jakarta.xml.ws.WebFault;

@WebFault(name = "goodsDeclarationsResponse", targetNamespace = "http://www.e-dec.ch/xml/schema/edecResponse/v4")
public class GoodsDeclarationsFault
    extends Exception
{

    /**
     * Assigned once by the constructor and returned unchanged; null if the constructor received
     * null.
     */
    private GoodsDeclarationsResponse faultInfo;

    public GoodsDeclarationsFault(String message, GoodsDeclarationsResponse faultInfo) {
        super(message);
        this.faultInfo = faultInfo;
    }

    public GoodsDeclarationsFault(String message, GoodsDeclarationsResponse faultInfo, Throwable cause) {
        super(message, cause);
        this.faultInfo = faultInfo;
    }

    /**
     * 
     * @return
     *     returns fault bean: ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationsResponse
     */
    public GoodsDeclarationsResponse getFaultInfo() {
        return faultInfo;
    }

}
