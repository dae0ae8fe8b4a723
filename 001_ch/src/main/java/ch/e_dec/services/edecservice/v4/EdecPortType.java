/*
 * Service endpoint interface for the version 4 declaration service, with two operations:
 * goodsDeclarations and selectionAndTransit. Neither returns a value; the JAX-WS proxy fills the
 * Holder arguments marked OUT, so callers pass Holder instances and read their value fields after
 * the call. goodsDeclarations yields the response element plus seven binary parts, and
 * selectionAndTransit yields the response plus one binary part. Declared SOAP faults surface as
 * GoodsDeclarationsFault or SelectionAndTransitFault, each carrying the matching response element
 * as fault info.
 */
package ch.e_dec.services.edecservice.v4;

import ch.e_dec.xml.schema.edec.v4.GoodsDeclarations;
import ch.e_dec.xml.schema.edecresponse.v4.GoodsDeclarationsResponse;
import ch.e_dec.xml.schema.edecresponse.v4.ObjectFactory;
import ch.e_dec.xml.schema.edecresponse.v4.SelectionAndTransitResponse;
import ch.e_dec.xml.schema.edecselectionandtransit.v4.SelectionAndTransit;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebService;
import jakarta.jws.soap.SOAPBinding;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.ws.Holder;

/**
 * Under BARE style the input body element maps to a single parameter. The binary outputs use empty
 * namespaces and part names other than parameters, so they travel as separate message parts, not
 * inside the response element.
 */
@WebService(name = "EdecPortType", targetNamespace = "http://www.e-dec.ch/services/EdecService/v4/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
@XmlSeeAlso({
    // Factories for the response, declaration and selection schemas are registered together, so
    // that one JAXB context covers every element either operation exchanges.
    ObjectFactory.class,
    ch.e_dec.xml.schema.edec.v4.ObjectFactory.class,
    ch.e_dec.xml.schema.edecselectionandtransit.v4.ObjectFactory.class
})
public interface EdecPortType {


    /**
     * Warenanmeldung()
     * 
     * @param exportAL
     * @param goodsDeclarationsResponse
     * @param importBS
     * @param importRBM
     * @param importVVZ
     * @param importRBZ
     * @param importEL
     * @param importVVM
     * @param goodsDeclarations
     * @throws GoodsDeclarationsFault
     */
    @WebMethod(action = "goodsDeclarations")
    public void goodsDeclarations(
        @WebParam(name = "goodsDeclarations", targetNamespace = "http://www.e-dec.ch/xml/schema/edec/v4", partName = "parameters")
        GoodsDeclarations goodsDeclarations,
        @WebParam(name = "goodsDeclarationsResponse", targetNamespace = "http://www.e-dec.ch/xml/schema/edecResponse/v4", mode = WebParam.Mode.OUT, partName = "parameters")
        Holder<GoodsDeclarationsResponse> goodsDeclarationsResponse,
        @WebParam(name = "e-dec_Import_EL", targetNamespace = "", mode = WebParam.Mode.OUT, partName = "e-dec_Import_EL")
        Holder<byte[]> importEL,
        @WebParam(name = "e-dec_Import_BS", targetNamespace = "", mode = WebParam.Mode.OUT, partName = "e-dec_Import_BS")
        Holder<byte[]> importBS,
        @WebParam(name = "e-dec_Import_VVM", targetNamespace = "", mode = WebParam.Mode.OUT, partName = "e-dec_Import_VVM")
        Holder<byte[]> importVVM,
        @WebParam(name = "e-dec_Import_VVZ", targetNamespace = "", mode = WebParam.Mode.OUT, partName = "e-dec_Import_VVZ")
        Holder<byte[]> importVVZ,
        @WebParam(name = "e-dec_Import_RBM", targetNamespace = "", mode = WebParam.Mode.OUT, partName = "e-dec_Import_RBM")
        Holder<byte[]> importRBM,
        @WebParam(name = "e-dec_Import_RBZ", targetNamespace = "", mode = WebParam.Mode.OUT, partName = "e-dec_Import_RBZ")
        Holder<byte[]> importRBZ,
        @WebParam(name = "e-dec_Export_AL", targetNamespace = "", mode = WebParam.Mode.OUT, partName = "e-dec_Export_AL")
        Holder<byte[]> exportAL)
        throws GoodsDeclarationsFault
    ;

    /**
     * Zollgut-Selektion()
     * 
     * @param exportAL
     * @param selectionAndTransitResponse
     * @param selectionAndTransit
     * @throws SelectionAndTransitFault
     */
    @WebMethod(action = "selectionAndTransit")
    public void selectionAndTransit(
        @WebParam(name = "selectionAndTransit", targetNamespace = "http://www.e-dec.ch/xml/schema/edecSelectionAndTransit/v4", partName = "parameters")
        SelectionAndTransit selectionAndTransit,
        @WebParam(name = "selectionAndTransitResponse", targetNamespace = "http://www.e-dec.ch/xml/schema/edecResponse/v4", mode = WebParam.Mode.OUT, partName = "parameters")
        Holder<SelectionAndTransitResponse> selectionAndTransitResponse,
        @WebParam(name = "e-dec_Export_AL", targetNamespace = "", mode = WebParam.Mode.OUT, partName = "e-dec_Export_AL")
        Holder<byte[]> exportAL)
        throws SelectionAndTransitFault
    ;

}
