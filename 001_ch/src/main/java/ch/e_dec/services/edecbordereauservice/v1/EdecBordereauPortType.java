/*
 * Service endpoint interface for the bordereau SOAP service. A JAX-WS runtime builds a proxy that
 * implements it, and each bordereauRequest call marshals the request object as the SOAP body
 * element, then returns the unmarshalled response element. Declared service faults surface as
 * BordereauRequestFault.
 */
package ch.e_dec.services.edecbordereauservice.v1;

import ch.e_dec.xml.schema.edecbordereaurequest.v1.BordereauRequest;
import ch.e_dec.xml.schema.edecbordereaurequest.v1.ObjectFactory;
import ch.e_dec.xml.schema.edecbordereauresponse.v1.BordereauRequestResponse;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebResult;
import jakarta.jws.WebService;
import jakarta.jws.soap.SOAPBinding;
import jakarta.xml.bind.annotation.XmlSeeAlso;

/**
 * With the BARE parameter style the request object itself is the body element, with no operation
 * wrapper around it, so the WebParam and WebResult names and namespaces must match the schema
 * element names exactly.
 */
@WebService(name = "EdecBordereauPortType", targetNamespace = "http://www.e-dec.ch/services/EdecBordereauService/v1/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Both ObjectFactory classes are listed so that the JAXB context behind the proxy can bind the
    // request and the response schema types, including types not reachable from the method
    // signature.
    ObjectFactory.class,
    ch.e_dec.xml.schema.edecbordereauresponse.v1.ObjectFactory.class
})
public interface EdecBordereauPortType {

    /**
     * Gibt Informationen zu bereits verarbeiteten
     * Anmeldungen/Selektionen/Transite zurück
     * 
     * @param bordereauRequest
     * @return returns ch.e_dec.xml.schema.edecbordereauresponse.v1.
     *         BordereauRequestResponse
     * @throws BordereauRequestFault
     */
    @WebMethod(action = "bordereauRequest")
    @WebResult(name = "bordereauRequestResponse", targetNamespace = "http://www.e-dec.ch/xml/schema/edecBordereauResponse/v1", partName = "parameters")
    public BordereauRequestResponse bordereauRequest(
        @WebParam(name = "bordereauRequest", targetNamespace = "http://www.e-dec.ch/xml/schema/edecBordereauRequest/v1", partName = "parameters")
        BordereauRequest bordereauRequest) throws BordereauRequestFault;

}
