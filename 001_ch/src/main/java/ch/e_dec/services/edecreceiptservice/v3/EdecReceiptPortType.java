/*
 * Service endpoint interface for the version 3 receipt service. A JAX-WS proxy implements it,
 * marshalling a ReceiptRequestType as the receiptRequest body element and returning the
 * receiptRequestResponse element; declared service faults are raised as ReceiptRequestFault.
 */
package ch.e_dec.services.edecreceiptservice.v3;

import ch.e_dec.xml.schema.edecreceiptrequest.v3.ReceiptRequestType;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ObjectFactory;
import ch.e_dec.xml.schema.edecreceiptresponse.v3.ReceiptRequestResponse;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebResult;
import jakarta.jws.WebService;
import jakarta.jws.soap.SOAPBinding;
import jakarta.xml.bind.annotation.XmlSeeAlso;

/**
 * This namespace names only the service and port type; the request and response elements belong to
 * their own schema namespaces, which are given on the parameter and the result.
 */
@WebService(name = "EdecReceiptPortType", targetNamespace = "http://www.e-dec.ch/services/EdecReceiptService/v3/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // The response and request factories are registered so that the proxy's JAXB context can bind
    // both element types, since under BARE style each body element maps directly onto a single
    // parameter or the return value.
    ObjectFactory.class,
    ch.e_dec.xml.schema.edecreceiptrequest.v3.ObjectFactory.class
})
public interface EdecReceiptPortType {

    /**
     * empfangsanfrage()
     * 
     * @param receiptRequest
     * @return returns ch.e_dec.xml.schema.edecreceiptresponse.v3.
     *         ReceiptRequestResponse
     * @throws ReceiptRequestFault
     */
    @WebMethod(action = "receiptRequest")
    @WebResult(name = "receiptRequestResponse", targetNamespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", partName = "parameters")
    public ReceiptRequestResponse receiptRequest(
        @WebParam(name = "receiptRequest", targetNamespace = "http://www.e-dec.ch/xml/schema/edecReceiptRequest/v3", partName = "parameters")
        ReceiptRequestType receiptRequest) throws ReceiptRequestFault;

}
