/*
 * Declares the remote operations of a customer-management SOAP service, reached through a proxy
 * from CustomerManagementV4Service. Every call takes the same path: the JAX-WS runtime packs the
 * Java arguments into the named request wrapper class (for getCertificate, a GetCertificate whose
 * arg0 holds the string). JAXB marshals that wrapper and sends it under the listed input action,
 * and the reply is unmarshalled into the response wrapper, whose return element becomes the
 * result. Void operations still wait for a response wrapper, since none is marked one-way. A fault
 * matching a FaultAction entry surfaces as the declared checked exception, and no state or call
 * order is shared here.
 */
package ch.bellevo.crm.ws.customer.v4;

import java.util.List;

import jakarta.jws.WebMethod;
import jakarta.jws.WebParam;
import jakarta.jws.WebResult;
import jakarta.jws.WebService;
import jakarta.xml.bind.annotation.XmlSeeAlso;
import jakarta.xml.ws.Action;
import jakarta.xml.ws.FaultAction;
import jakarta.xml.ws.RequestWrapper;
import jakarta.xml.ws.ResponseWrapper;

/**
 * The namespace and name here fix the WSDL portType this interface binds to, and every wrapper,
 * action and fault URI below repeats the same namespace, so changing one without the others and
 * the server breaks the binding. Parameters travel as elements named arg0, arg1 and so on in an
 * empty namespace, so renaming a Java parameter changes nothing on the wire, but adding or
 * retyping one needs the matching field in its wrapper class, as GetCertificate carries only arg0.
 * Results travel as the element named return, which GetCertificateResponse maps to its _return
 * field because return is a Java keyword.
 */
@WebService(targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "CustomerManagement")
@XmlSeeAlso({
    // Listing ObjectFactory makes JAXB also bind every type the factory's create methods
    // reference. Wrapper classes such as GetStatusEmailListResponse, and data types that appear
    // only inside them, are therefore known to the context even though no method signature names
    // them. A new wrapper or data type belongs in that factory so the context picks it up.
    ObjectFactory.class
})
public interface CustomerManagement {


    /**
     * 
     * @param arg0
     * @return
     *     returns ch.bellevo.crm.ws.customer.v4.CertificateData
     * @throws ServerError_Exception
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getCertificate", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.GetCertificate")
    @ResponseWrapper(localName = "getCertificateResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.GetCertificateResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getCertificateRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getCertificateResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getCertificate/Fault/UnknownGuid"),
        @FaultAction(className = ServerError_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getCertificate/Fault/ServerError")
    })
    public CertificateData getCertificate(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0)
        throws ServerError_Exception, UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg5
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns ch.bellevo.crm.ws.customer.v4.CustomerDataV4
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "registerNewCustomer", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.RegisterNewCustomer")
    @ResponseWrapper(localName = "registerNewCustomerResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.RegisterNewCustomerResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/registerNewCustomerRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/registerNewCustomerResponse")
    public CustomerDataV4 registerNewCustomer(
        @WebParam(name = "arg0", targetNamespace = "")
        CustomerLanguage arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        AddressData arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        ContactData arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        BillingData arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5);

    /**
     * 
     * @param arg6
     * @param arg5
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @return
     *     returns ch.bellevo.crm.ws.customer.v4.CustomerDataV4
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "updateCustomer", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.UpdateCustomer")
    @ResponseWrapper(localName = "updateCustomerResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.UpdateCustomerResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/updateCustomerRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/updateCustomerResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/updateCustomer/Fault/UnknownGuid")
    })
    public CustomerDataV4 updateCustomer(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        CustomerLanguage arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        AddressData arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        ContactData arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        BillingData arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6)
        throws UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @throws LicenseAlreadyBought_Exception
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "buyLicenseEdecExport", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.BuyLicenseEdecExport")
    @ResponseWrapper(localName = "buyLicenseEdecExportResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.BuyLicenseEdecExportResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseEdecExportRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseEdecExportResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseEdecExport/Fault/UnknownGuid"),
        @FaultAction(className = LicenseAlreadyBought_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseEdecExport/Fault/LicenseAlreadyBought")
    })
    public void buyLicenseEdecExport(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2)
        throws LicenseAlreadyBought_Exception, UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @throws LicenseAlreadyBought_Exception
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "buyLicenseEvvExport", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.BuyLicenseEvvExport")
    @ResponseWrapper(localName = "buyLicenseEvvExportResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.BuyLicenseEvvExportResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseEvvExportRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseEvvExportResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseEvvExport/Fault/UnknownGuid"),
        @FaultAction(className = LicenseAlreadyBought_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseEvvExport/Fault/LicenseAlreadyBought")
    })
    public void buyLicenseEvvExport(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2)
        throws LicenseAlreadyBought_Exception, UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @throws LicenseAlreadyBought_Exception
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "buyLicenseImport", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.BuyLicenseImport")
    @ResponseWrapper(localName = "buyLicenseImportResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.BuyLicenseImportResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseImportRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseImportResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseImport/Fault/UnknownGuid"),
        @FaultAction(className = LicenseAlreadyBought_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/buyLicenseImport/Fault/LicenseAlreadyBought")
    })
    public void buyLicenseImport(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2)
        throws LicenseAlreadyBought_Exception, UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "reportTransactionExport", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.ReportTransactionExport")
    @ResponseWrapper(localName = "reportTransactionExportResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.ReportTransactionExportResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/reportTransactionExportRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/reportTransactionExportResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/reportTransactionExport/Fault/UnknownGuid")
    })
    public void reportTransactionExport(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        int arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        boolean arg3)
        throws UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg2
     * @param arg1
     * @param arg0
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "reportTransactionImport", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.ReportTransactionImport")
    @ResponseWrapper(localName = "reportTransactionImportResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.ReportTransactionImportResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/reportTransactionImportRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/reportTransactionImportResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/reportTransactionImport/Fault/UnknownGuid")
    })
    public void reportTransactionImport(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        boolean arg2)
        throws UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns java.util.List<java.lang.String>
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStatusEmailList", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.GetStatusEmailList")
    @ResponseWrapper(localName = "getStatusEmailListResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.GetStatusEmailListResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getStatusEmailListRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getStatusEmailListResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getStatusEmailList/Fault/UnknownGuid")
    })
    public List<String> getStatusEmailList(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0)
        throws UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg1
     * @param arg0
     * @return
     *     returns ch.bellevo.crm.ws.customer.v4.StatusEmailData
     * @throws UnknownCustomsDeclarationNumber_Exception
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "pollStatusEmail", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.PollStatusEmail")
    @ResponseWrapper(localName = "pollStatusEmailResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.PollStatusEmailResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/pollStatusEmailRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/pollStatusEmailResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/pollStatusEmail/Fault/UnknownGuid"),
        @FaultAction(className = UnknownCustomsDeclarationNumber_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/pollStatusEmail/Fault/UnknownCustomsDeclarationNumber")
    })
    public StatusEmailData pollStatusEmail(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1)
        throws UnknownCustomsDeclarationNumber_Exception, UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg0
     * @return
     *     returns ch.bellevo.crm.ws.customer.v4.StateInfoV4
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @WebResult(name = "return", targetNamespace = "")
    @RequestWrapper(localName = "getStateInfo", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.GetStateInfo")
    @ResponseWrapper(localName = "getStateInfoResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.GetStateInfoResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getStateInfoRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getStateInfoResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/getStateInfo/Fault/UnknownGuid")
    })
    public StateInfoV4 getStateInfo(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0)
        throws UnknownGuid_Exception
    ;

    /**
     * 
     * @param arg6
     * @param arg5
     * @param arg4
     * @param arg3
     * @param arg2
     * @param arg1
     * @param arg0
     * @throws UnknownGuid_Exception
     */
    @WebMethod
    @RequestWrapper(localName = "setTin", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.SetTin")
    @ResponseWrapper(localName = "setTinResponse", targetNamespace = "http://v4.customer.ws.crm.bellevo.ch/", className = "ch.bellevo.crm.ws.customer.v4.SetTinResponse")
    @Action(input = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/setTinRequest", output = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/setTinResponse", fault = {
        @FaultAction(className = UnknownGuid_Exception.class, value = "http://v4.customer.ws.crm.bellevo.ch/CustomerManagement/setTin/Fault/UnknownGuid")
    })
    public void setTin(
        @WebParam(name = "arg0", targetNamespace = "")
        String arg0,
        @WebParam(name = "arg1", targetNamespace = "")
        String arg1,
        @WebParam(name = "arg2", targetNamespace = "")
        String arg2,
        @WebParam(name = "arg3", targetNamespace = "")
        String arg3,
        @WebParam(name = "arg4", targetNamespace = "")
        String arg4,
        @WebParam(name = "arg5", targetNamespace = "")
        String arg5,
        @WebParam(name = "arg6", targetNamespace = "")
        String arg6)
        throws UnknownGuid_Exception
    ;

}
