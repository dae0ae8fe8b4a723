package ch.bellevo.crm.ws.customer.v4;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.bellevo.crm.ws.customer.v4 package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _LicenseAlreadyBought_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "LicenseAlreadyBought");
    private final static QName _ServerError_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "ServerError");
    private final static QName _UnknownCustomsDeclarationNumber_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "UnknownCustomsDeclarationNumber");
    private final static QName _UnknownGuid_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "UnknownGuid");
    /**
     * Operation elements come in pairs: the request name, and the same name with "Response"
     * appended. For example, buyLicenseEdecExport is paired with buyLicenseEdecExportResponse.
     */
    private final static QName _BuyLicenseEdecExport_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "buyLicenseEdecExport");
    private final static QName _BuyLicenseEdecExportResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "buyLicenseEdecExportResponse");
    private final static QName _BuyLicenseEvvExport_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "buyLicenseEvvExport");
    private final static QName _BuyLicenseEvvExportResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "buyLicenseEvvExportResponse");
    private final static QName _BuyLicenseImport_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "buyLicenseImport");
    private final static QName _BuyLicenseImportResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "buyLicenseImportResponse");
    private final static QName _GetCertificate_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "getCertificate");
    private final static QName _GetCertificateResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "getCertificateResponse");
    private final static QName _GetStateInfo_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "getStateInfo");
    private final static QName _GetStateInfoResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "getStateInfoResponse");
    private final static QName _GetStatusEmailList_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "getStatusEmailList");
    private final static QName _GetStatusEmailListResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "getStatusEmailListResponse");
    private final static QName _PollStatusEmail_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "pollStatusEmail");
    private final static QName _PollStatusEmailResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "pollStatusEmailResponse");
    private final static QName _RegisterNewCustomer_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "registerNewCustomer");
    private final static QName _RegisterNewCustomerResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "registerNewCustomerResponse");
    private final static QName _ReportTransactionExport_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "reportTransactionExport");
    private final static QName _ReportTransactionExportResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "reportTransactionExportResponse");
    private final static QName _ReportTransactionImport_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "reportTransactionImport");
    private final static QName _ReportTransactionImportResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "reportTransactionImportResponse");
    /**
     * setTin is used as it stands; its response follows the same "Response" suffix rule.
     */
    private final static QName _SetTin_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "setTin");
    private final static QName _SetTinResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "setTinResponse");
    private final static QName _UpdateCustomer_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "updateCustomer");
    private final static QName _UpdateCustomerResponse_QNAME = new QName("http://v4.customer.ws.crm.bellevo.ch/", "updateCustomerResponse");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.bellevo.crm.ws.customer.v4
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link LicenseAlreadyBought }
     * 
     */
    public LicenseAlreadyBought createLicenseAlreadyBought() {
        // The no-argument factories return empty beans with every field null. The one-argument
        // overloads further down wrap a bean as a named XML element.
        return new LicenseAlreadyBought();
    }

    /**
     * Create an instance of {@link ServerError }
     * 
     */
    public ServerError createServerError() {
        // ServerError, UnknownCustomsDeclarationNumber and UnknownGuid are fault detail types,
        // like LicenseAlreadyBought, and have element declarations below.
        return new ServerError();
    }

    /**
     * Create an instance of {@link UnknownCustomsDeclarationNumber }
     * 
     */
    public UnknownCustomsDeclarationNumber createUnknownCustomsDeclarationNumber() {
        return new UnknownCustomsDeclarationNumber();
    }

    /**
     * Create an instance of {@link UnknownGuid }
     * 
     */
    public UnknownGuid createUnknownGuid() {
        return new UnknownGuid();
    }

    /**
     * Create an instance of {@link BuyLicenseEdecExport }
     * 
     */
    public BuyLicenseEdecExport createBuyLicenseEdecExport() {
        // Each request type gets a matching response factory right after it. Adding an operation
        // means adding both factories, both QNames and both element declarations.
        return new BuyLicenseEdecExport();
    }

    /**
     * Create an instance of {@link BuyLicenseEdecExportResponse }
     * 
     */
    public BuyLicenseEdecExportResponse createBuyLicenseEdecExportResponse() {
        return new BuyLicenseEdecExportResponse();
    }

    /**
     * Create an instance of {@link BuyLicenseEvvExport }
     * 
     */
    public BuyLicenseEvvExport createBuyLicenseEvvExport() {
        return new BuyLicenseEvvExport();
    }

    /**
     * Create an instance of {@link BuyLicenseEvvExportResponse }
     * 
     */
    public BuyLicenseEvvExportResponse createBuyLicenseEvvExportResponse() {
        return new BuyLicenseEvvExportResponse();
    }

    /**
     * Create an instance of {@link BuyLicenseImport }
     * 
     */
    public BuyLicenseImport createBuyLicenseImport() {
        return new BuyLicenseImport();
    }

    /**
     * Create an instance of {@link BuyLicenseImportResponse }
     * 
     */
    public BuyLicenseImportResponse createBuyLicenseImportResponse() {
        return new BuyLicenseImportResponse();
    }

    /**
     * Create an instance of {@link GetCertificate }
     * 
     */
    public GetCertificate createGetCertificate() {
        return new GetCertificate();
    }

    /**
     * Create an instance of {@link GetCertificateResponse }
     * 
     */
    public GetCertificateResponse createGetCertificateResponse() {
        return new GetCertificateResponse();
    }

    /**
     * Create an instance of {@link GetStateInfo }
     * 
     */
    public GetStateInfo createGetStateInfo() {
        return new GetStateInfo();
    }

    /**
     * Create an instance of {@link GetStateInfoResponse }
     * 
     */
    public GetStateInfoResponse createGetStateInfoResponse() {
        return new GetStateInfoResponse();
    }

    /**
     * Create an instance of {@link GetStatusEmailList }
     * 
     */
    public GetStatusEmailList createGetStatusEmailList() {
        return new GetStatusEmailList();
    }

    /**
     * Create an instance of {@link GetStatusEmailListResponse }
     * 
     */
    public GetStatusEmailListResponse createGetStatusEmailListResponse() {
        return new GetStatusEmailListResponse();
    }

    /**
     * Create an instance of {@link PollStatusEmail }
     * 
     */
    public PollStatusEmail createPollStatusEmail() {
        return new PollStatusEmail();
    }

    /**
     * Create an instance of {@link PollStatusEmailResponse }
     * 
     */
    public PollStatusEmailResponse createPollStatusEmailResponse() {
        return new PollStatusEmailResponse();
    }

    /**
     * Create an instance of {@link RegisterNewCustomer }
     * 
     */
    public RegisterNewCustomer createRegisterNewCustomer() {
        return new RegisterNewCustomer();
    }

    /**
     * Create an instance of {@link RegisterNewCustomerResponse }
     * 
     */
    public RegisterNewCustomerResponse createRegisterNewCustomerResponse() {
        return new RegisterNewCustomerResponse();
    }

    /**
     * Create an instance of {@link ReportTransactionExport }
     * 
     */
    public ReportTransactionExport createReportTransactionExport() {
        return new ReportTransactionExport();
    }

    /**
     * Create an instance of {@link ReportTransactionExportResponse }
     * 
     */
    public ReportTransactionExportResponse createReportTransactionExportResponse() {
        return new ReportTransactionExportResponse();
    }

    /**
     * Create an instance of {@link ReportTransactionImport }
     * 
     */
    public ReportTransactionImport createReportTransactionImport() {
        return new ReportTransactionImport();
    }

    /**
     * Create an instance of {@link ReportTransactionImportResponse }
     * 
     */
    public ReportTransactionImportResponse createReportTransactionImportResponse() {
        return new ReportTransactionImportResponse();
    }

    /**
     * Create an instance of {@link SetTin }
     * 
     */
    public SetTin createSetTin() {
        return new SetTin();
    }

    /**
     * Create an instance of {@link SetTinResponse }
     * 
     */
    public SetTinResponse createSetTinResponse() {
        return new SetTinResponse();
    }

    /**
     * Create an instance of {@link UpdateCustomer }
     * 
     */
    public UpdateCustomer createUpdateCustomer() {
        return new UpdateCustomer();
    }

    /**
     * Create an instance of {@link UpdateCustomerResponse }
     * 
     */
    public UpdateCustomerResponse createUpdateCustomerResponse() {
        return new UpdateCustomerResponse();
    }

    /**
     * Create an instance of {@link StateInfoV4 }
     * 
     */
    public StateInfoV4 createStateInfoV4() {
        // Nothing below declares an element for StateInfoV4 or the data types that follow. They
        // only appear nested inside requests and responses, so they have no QName here.
        return new StateInfoV4();
    }

    /**
     * Create an instance of {@link AddressData }
     * 
     */
    public AddressData createAddressData() {
        return new AddressData();
    }

    /**
     * Create an instance of {@link ContactData }
     * 
     */
    public ContactData createContactData() {
        return new ContactData();
    }

    /**
     * Create an instance of {@link BillingData }
     * 
     */
    public BillingData createBillingData() {
        return new BillingData();
    }

    /**
     * Create an instance of {@link CustomerDataV4 }
     * 
     */
    public CustomerDataV4 createCustomerDataV4() {
        return new CustomerDataV4();
    }

    /**
     * Create an instance of {@link StatusEmailData }
     * 
     */
    public StatusEmailData createStatusEmailData() {
        return new StatusEmailData();
    }

    /**
     * Create an instance of {@link CertificateData }
     * 
     */
    public CertificateData createCertificateData() {
        return new CertificateData();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link LicenseAlreadyBought }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "LicenseAlreadyBought")
    public JAXBElement<LicenseAlreadyBought> createLicenseAlreadyBought(LicenseAlreadyBought value) {
        // The null third argument marks the element as global, not scoped to a containing type. A
        // null value gives a JAXBElement whose isNil() is true.
        return new JAXBElement<LicenseAlreadyBought>(_LicenseAlreadyBought_QNAME, LicenseAlreadyBought.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ServerError }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "ServerError")
    public JAXBElement<ServerError> createServerError(ServerError value) {
        // Wraps the ServerError fault bean under the ServerError element, so it can be marshalled
        // as a fault detail.
        return new JAXBElement<ServerError>(_ServerError_QNAME, ServerError.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnknownCustomsDeclarationNumber }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "UnknownCustomsDeclarationNumber")
    public JAXBElement<UnknownCustomsDeclarationNumber> createUnknownCustomsDeclarationNumber(UnknownCustomsDeclarationNumber value) {
        // The element name keeps the upper-case initial of the fault type; changing its case
        // breaks unmarshalling of that fault.
        return new JAXBElement<UnknownCustomsDeclarationNumber>(_UnknownCustomsDeclarationNumber_QNAME, UnknownCustomsDeclarationNumber.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UnknownGuid }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "UnknownGuid")
    public JAXBElement<UnknownGuid> createUnknownGuid(UnknownGuid value) {
        // Same pattern as the other faults: the QName constant and the @XmlElementDecl name must
        // stay identical.
        return new JAXBElement<UnknownGuid>(_UnknownGuid_QNAME, UnknownGuid.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuyLicenseEdecExport }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "buyLicenseEdecExport")
    public JAXBElement<BuyLicenseEdecExport> createBuyLicenseEdecExport(BuyLicenseEdecExport value) {
        // Request element for buyLicenseEdecExport. Its reply is wrapped by
        // createBuyLicenseEdecExportResponse with the "Response"-suffixed QName.
        return new JAXBElement<BuyLicenseEdecExport>(_BuyLicenseEdecExport_QNAME, BuyLicenseEdecExport.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuyLicenseEdecExportResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "buyLicenseEdecExportResponse")
    public JAXBElement<BuyLicenseEdecExportResponse> createBuyLicenseEdecExportResponse(BuyLicenseEdecExportResponse value) {
        return new JAXBElement<BuyLicenseEdecExportResponse>(_BuyLicenseEdecExportResponse_QNAME, BuyLicenseEdecExportResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuyLicenseEvvExport }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "buyLicenseEvvExport")
    public JAXBElement<BuyLicenseEvvExport> createBuyLicenseEvvExport(BuyLicenseEvvExport value) {
        // The Evv variant mirrors the Edec pair; only the local name and bean class differ.
        return new JAXBElement<BuyLicenseEvvExport>(_BuyLicenseEvvExport_QNAME, BuyLicenseEvvExport.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuyLicenseEvvExportResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "buyLicenseEvvExportResponse")
    public JAXBElement<BuyLicenseEvvExportResponse> createBuyLicenseEvvExportResponse(BuyLicenseEvvExportResponse value) {
        return new JAXBElement<BuyLicenseEvvExportResponse>(_BuyLicenseEvvExportResponse_QNAME, BuyLicenseEvvExportResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuyLicenseImport }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "buyLicenseImport")
    public JAXBElement<BuyLicenseImport> createBuyLicenseImport(BuyLicenseImport value) {
        // buyLicenseImport and its response follow the same request and response pairing.
        return new JAXBElement<BuyLicenseImport>(_BuyLicenseImport_QNAME, BuyLicenseImport.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link BuyLicenseImportResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "buyLicenseImportResponse")
    public JAXBElement<BuyLicenseImportResponse> createBuyLicenseImportResponse(BuyLicenseImportResponse value) {
        return new JAXBElement<BuyLicenseImportResponse>(_BuyLicenseImportResponse_QNAME, BuyLicenseImportResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCertificate }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "getCertificate")
    public JAXBElement<GetCertificate> createGetCertificate(GetCertificate value) {
        // A getCertificate request wraps a GetCertificate bean. The reply arrives as
        // getCertificateResponse.
        return new JAXBElement<GetCertificate>(_GetCertificate_QNAME, GetCertificate.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetCertificateResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "getCertificateResponse")
    public JAXBElement<GetCertificateResponse> createGetCertificateResponse(GetCertificateResponse value) {
        return new JAXBElement<GetCertificateResponse>(_GetCertificateResponse_QNAME, GetCertificateResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStateInfo }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "getStateInfo")
    public JAXBElement<GetStateInfo> createGetStateInfo(GetStateInfo value) {
        // The getStateInfo element must use the lower-case initial to match both
        // _GetStateInfo_QNAME and the element declaration.
        return new JAXBElement<GetStateInfo>(_GetStateInfo_QNAME, GetStateInfo.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStateInfoResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "getStateInfoResponse")
    public JAXBElement<GetStateInfoResponse> createGetStateInfoResponse(GetStateInfoResponse value) {
        return new JAXBElement<GetStateInfoResponse>(_GetStateInfoResponse_QNAME, GetStateInfoResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStatusEmailList }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "getStatusEmailList")
    public JAXBElement<GetStatusEmailList> createGetStatusEmailList(GetStatusEmailList value) {
        // getStatusEmailList and pollStatusEmail are separate operations, each with its own
        // request and response elements.
        return new JAXBElement<GetStatusEmailList>(_GetStatusEmailList_QNAME, GetStatusEmailList.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link GetStatusEmailListResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "getStatusEmailListResponse")
    public JAXBElement<GetStatusEmailListResponse> createGetStatusEmailListResponse(GetStatusEmailListResponse value) {
        return new JAXBElement<GetStatusEmailListResponse>(_GetStatusEmailListResponse_QNAME, GetStatusEmailListResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PollStatusEmail }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "pollStatusEmail")
    public JAXBElement<PollStatusEmail> createPollStatusEmail(PollStatusEmail value) {
        // The matching reply type, PollStatusEmailResponse, carries its payload in an optional
        // "return" element, so that payload may be null.
        return new JAXBElement<PollStatusEmail>(_PollStatusEmail_QNAME, PollStatusEmail.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PollStatusEmailResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "pollStatusEmailResponse")
    public JAXBElement<PollStatusEmailResponse> createPollStatusEmailResponse(PollStatusEmailResponse value) {
        return new JAXBElement<PollStatusEmailResponse>(_PollStatusEmailResponse_QNAME, PollStatusEmailResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterNewCustomer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "registerNewCustomer")
    public JAXBElement<RegisterNewCustomer> createRegisterNewCustomer(RegisterNewCustomer value) {
        // RegisterNewCustomer carries its six positional arguments as child elements. This method
        // only adds the element name around the bean.
        return new JAXBElement<RegisterNewCustomer>(_RegisterNewCustomer_QNAME, RegisterNewCustomer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link RegisterNewCustomerResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "registerNewCustomerResponse")
    public JAXBElement<RegisterNewCustomerResponse> createRegisterNewCustomerResponse(RegisterNewCustomerResponse value) {
        // The reply wraps CustomerDataV4 under "return", and that element may be absent.
        return new JAXBElement<RegisterNewCustomerResponse>(_RegisterNewCustomerResponse_QNAME, RegisterNewCustomerResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReportTransactionExport }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "reportTransactionExport")
    public JAXBElement<ReportTransactionExport> createReportTransactionExport(ReportTransactionExport value) {
        // Export and import transactions are reported through separate operations with separate
        // QNames; they are not selected by a flag.
        return new JAXBElement<ReportTransactionExport>(_ReportTransactionExport_QNAME, ReportTransactionExport.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReportTransactionExportResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "reportTransactionExportResponse")
    public JAXBElement<ReportTransactionExportResponse> createReportTransactionExportResponse(ReportTransactionExportResponse value) {
        return new JAXBElement<ReportTransactionExportResponse>(_ReportTransactionExportResponse_QNAME, ReportTransactionExportResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReportTransactionImport }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "reportTransactionImport")
    public JAXBElement<ReportTransactionImport> createReportTransactionImport(ReportTransactionImport value) {
        return new JAXBElement<ReportTransactionImport>(_ReportTransactionImport_QNAME, ReportTransactionImport.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link ReportTransactionImportResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "reportTransactionImportResponse")
    public JAXBElement<ReportTransactionImportResponse> createReportTransactionImportResponse(ReportTransactionImportResponse value) {
        return new JAXBElement<ReportTransactionImportResponse>(_ReportTransactionImportResponse_QNAME, ReportTransactionImportResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetTin }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "setTin")
    public JAXBElement<SetTin> createSetTin(SetTin value) {
        // A null value produces a nil setTin element, not a missing one.
        return new JAXBElement<SetTin>(_SetTin_QNAME, SetTin.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link SetTinResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "setTinResponse")
    public JAXBElement<SetTinResponse> createSetTinResponse(SetTinResponse value) {
        return new JAXBElement<SetTinResponse>(_SetTinResponse_QNAME, SetTinResponse.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCustomer }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "updateCustomer")
    public JAXBElement<UpdateCustomer> createUpdateCustomer(UpdateCustomer value) {
        // updateCustomer and its response close the list. The declarations here must cover every
        // global element the service exchanges, or that element cannot be unmarshalled.
        return new JAXBElement<UpdateCustomer>(_UpdateCustomer_QNAME, UpdateCustomer.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link UpdateCustomerResponse }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://v4.customer.ws.crm.bellevo.ch/", name = "updateCustomerResponse")
    public JAXBElement<UpdateCustomerResponse> createUpdateCustomerResponse(UpdateCustomerResponse value) {
        return new JAXBElement<UpdateCustomerResponse>(_UpdateCustomerResponse_QNAME, UpdateCustomerResponse.class, null, value);
    }

}
