package ch.e_dec.xml.schema.edecreceiptresponse.v3;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ch.e_dec.xml.schema.edecreceiptresponse.v3 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces.
 */
@XmlRegistry
public class ObjectFactory {

	private static final QName _ReceiptList_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", "receiptList");
	/**
	 * The customs duties and VAT decisions both use TaxationDecisionImportType. Only the element
	 * name tells them apart, so check JAXBElement.getName() after unmarshalling.
	 */
	private static final QName _TaxationDecisionCustomsDuties_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", "taxationDecisionCustomsDuties");
	private static final QName _TaxationDecisionVAT_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", "taxationDecisionVAT");
	private static final QName _TaxationDecisionExport_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", "taxationDecisionExport");
	/**
	 * Both refund elements use RefundImportType, so the QName is the only way to tell a customs
	 * duties refund from a VAT refund.
	 */
	private static final QName _RefundCustomsDuties_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", "refundCustomsDuties");
	private static final QName _RefundVAT_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", "refundVAT");
	private static final QName _ReceiptRequestRejection_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", "receiptRequestRejection");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema
	 * derived classes for package:
	 * ch.e_dec.xml.schema.edecreceiptresponse.v3
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link DescriptionType }
	 * 
	 */
	public DescriptionType createDescriptionType() {
		// Every create method returns an empty object: required fields are null, and list fields
		// appear only when their getter is first called.
		return new DescriptionType();
	}

	/**
	 * Create an instance of {@link RuleErrorType }
	 * 
	 */
	public RuleErrorType createRuleErrorType() {
		return new RuleErrorType();
	}

	/**
	 * Create an instance of {@link XMLSchemaErrorType }
	 * 
	 */
	public XMLSchemaErrorType createXMLSchemaErrorType() {
		return new XMLSchemaErrorType();
	}

	/**
	 * Create an instance of {@link ValuationSummaryType }
	 * 
	 */
	public ValuationSummaryType createValuationSummaryType() {
		return new ValuationSummaryType();
	}

	/**
	 * Create an instance of {@link ValuationSummaryType.DutyAndAdditionalTaxes }
	 * 
	 */
	public ValuationSummaryType.DutyAndAdditionalTaxes createValuationSummaryTypeDutyAndAdditionalTaxes() {
		// Nested classes are static, so they are created without an enclosing instance and can be
		// built and attached separately.
		return new ValuationSummaryType.DutyAndAdditionalTaxes();
	}

	/**
	 * Create an instance of {@link ValuationDutyAndAdditionalTaxesDetailType }
	 * 
	 */
	public ValuationDutyAndAdditionalTaxesDetailType createValuationDutyAndAdditionalTaxesDetailType() {
		return new ValuationDutyAndAdditionalTaxesDetailType();
	}

	/**
	 * Create an instance of {@link PermitType }
	 * 
	 */
	public PermitType createPermitType() {
		return new PermitType();
	}

	/**
	 * Create an instance of {@link PermitType.PermitItemDetails }
	 * 
	 */
	public PermitType.PermitItemDetails createPermitTypePermitItemDetails() {
		return new PermitType.PermitItemDetails();
	}

	/**
	 * Create an instance of {@link GoodsItemType }
	 * 
	 */
	public GoodsItemType createGoodsItemType() {
		return new GoodsItemType();
	}

	/**
	 * Create an instance of {@link GoodsItemType.GoodsItemDetails }
	 * 
	 */
	public GoodsItemType.GoodsItemDetails createGoodsItemTypeGoodsItemDetails() {
		return new GoodsItemType.GoodsItemDetails();
	}

	/**
	 * Create an instance of {@link ReceiptRequestRejectionType }
	 * 
	 */
	public ReceiptRequestRejectionType createReceiptRequestRejectionType() {
		return new ReceiptRequestRejectionType();
	}

	/**
	 * Create an instance of {@link TaxationDecisionExportType }
	 * 
	 */
	public TaxationDecisionExportType createTaxationDecisionExportType() {
		return new TaxationDecisionExportType();
	}

	/**
	 * Create an instance of {@link TaxationDecisionImportType }
	 * 
	 */
	public TaxationDecisionImportType createTaxationDecisionImportType() {
		return new TaxationDecisionImportType();
	}

	/**
	 * Create an instance of {@link ReceiptListType }
	 * 
	 */
	public ReceiptListType createReceiptListType() {
		return new ReceiptListType();
	}

	/**
	 * Create an instance of {@link ReceiptRequestResponse }
	 * 
	 */
	public ReceiptRequestResponse createReceiptRequestResponse() {
		return new ReceiptRequestResponse();
	}

	/**
	 * Create an instance of {@link RefundImportType }
	 * 
	 */
	public RefundImportType createRefundImportType() {
		return new RefundImportType();
	}

	/**
	 * Create an instance of {@link AccountType }
	 * 
	 */
	public AccountType createAccountType() {
		return new AccountType();
	}

	/**
	 * Create an instance of {@link AddressType }
	 * 
	 */
	public AddressType createAddressType() {
		return new AddressType();
	}

	/**
	 * Create an instance of {@link AccountHolderType }
	 * 
	 */
	public AccountHolderType createAccountHolderType() {
		return new AccountHolderType();
	}

	/**
	 * Create an instance of {@link CustomsOfficeType }
	 * 
	 */
	public CustomsOfficeType createCustomsOfficeType() {
		return new CustomsOfficeType();
	}

	/**
	 * Create an instance of {@link DocumentInformationType }
	 * 
	 */
	public DocumentInformationType createDocumentInformationType() {
		return new DocumentInformationType();
	}

	/**
	 * Create an instance of {@link TransportMeansType }
	 * 
	 */
	public TransportMeansType createTransportMeansType() {
		return new TransportMeansType();
	}

	/**
	 * Create an instance of {@link ContainerType }
	 * 
	 */
	public ContainerType createContainerType() {
		return new ContainerType();
	}

	/**
	 * Create an instance of {@link PreviousDocumentType }
	 * 
	 */
	public PreviousDocumentType createPreviousDocumentType() {
		return new PreviousDocumentType();
	}

	/**
	 * Create an instance of {@link SpecialMentionType }
	 * 
	 */
	public SpecialMentionType createSpecialMentionType() {
		return new SpecialMentionType();
	}

	/**
	 * Create an instance of {@link LegalAdvisoryType }
	 * 
	 */
	public LegalAdvisoryType createLegalAdvisoryType() {
		return new LegalAdvisoryType();
	}

	/**
	 * Create an instance of {@link StatisticType }
	 * 
	 */
	public StatisticType createStatisticType() {
		return new StatisticType();
	}

	/**
	 * Create an instance of {@link OriginType }
	 * 
	 */
	public OriginType createOriginType() {
		return new OriginType();
	}

	/**
	 * Create an instance of {@link PackagingType }
	 * 
	 */
	public PackagingType createPackagingType() {
		return new PackagingType();
	}

	/**
	 * Create an instance of {@link ProducedDocumentType }
	 * 
	 */
	public ProducedDocumentType createProducedDocumentType() {
		return new ProducedDocumentType();
	}

	/**
	 * Create an instance of {@link RepairAndRefinementType }
	 * 
	 */
	public RepairAndRefinementType createRepairAndRefinementType() {
		return new RepairAndRefinementType();
	}

	/**
	 * Create an instance of {@link NonCustomsLawType }
	 * 
	 */
	public NonCustomsLawType createNonCustomsLawType() {
		return new NonCustomsLawType();
	}

	/**
	 * Create an instance of {@link RefundType }
	 * 
	 */
	public RefundType createRefundType() {
		return new RefundType();
	}

	/**
	 * Create an instance of {@link ValuationDetailsType }
	 * 
	 */
	public ValuationDetailsType createValuationDetailsType() {
		return new ValuationDetailsType();
	}

	/**
	 * Create an instance of {@link ValuationVATDetailType }
	 * 
	 */
	public ValuationVATDetailType createValuationVATDetailType() {
		return new ValuationVATDetailType();
	}

	/**
	 * Create an instance of {@link DeclarantType }
	 * 
	 */
	public DeclarantType createDeclarantType() {
		return new DeclarantType();
	}

	/**
	 * Create an instance of {@link ErrorType }
	 * 
	 */
	public ErrorType createErrorType() {
		return new ErrorType();
	}

	/**
	 * Create an instance of {@link ReferencedElementType }
	 * 
	 */
	public ReferencedElementType createReferencedElementType() {
		return new ReferencedElementType();
	}

	/**
	 * Create an instance of {@link DescriptionType.Description }
	 * 
	 */
	public DescriptionType.Description createDescriptionTypeDescription() {
		return new DescriptionType.Description();
	}

	/**
	 * Create an instance of {@link RuleErrorType.RuleEngine }
	 * 
	 */
	public RuleErrorType.RuleEngine createRuleErrorTypeRuleEngine() {
		return new RuleErrorType.RuleEngine();
	}

	/**
	 * Create an instance of {@link RuleErrorType.Error }
	 * 
	 */
	public RuleErrorType.Error createRuleErrorTypeError() {
		return new RuleErrorType.Error();
	}

	/**
	 * Create an instance of {@link XMLSchemaErrorType.Schema }
	 * 
	 */
	public XMLSchemaErrorType.Schema createXMLSchemaErrorTypeSchema() {
		return new XMLSchemaErrorType.Schema();
	}

	/**
	 * Create an instance of {@link XMLSchemaErrorType.Parser }
	 * 
	 */
	public XMLSchemaErrorType.Parser createXMLSchemaErrorTypeParser() {
		return new XMLSchemaErrorType.Parser();
	}

	/**
	 * Create an instance of {@link ValuationSummaryType.VAT }
	 * 
	 */
	public ValuationSummaryType.VAT createValuationSummaryTypeVAT() {
		return new ValuationSummaryType.VAT();
	}

	/**
	 * Create an instance of
	 * {@link ValuationSummaryType.DutyAndAdditionalTaxes.DetailAmount }
	 * 
	 */
	public ValuationSummaryType.DutyAndAdditionalTaxes.DetailAmount createValuationSummaryTypeDutyAndAdditionalTaxesDetailAmount() {
		return new ValuationSummaryType.DutyAndAdditionalTaxes.DetailAmount();
	}

	/**
	 * Create an instance of {@link ValuationDutyAndAdditionalTaxesDetailType.Detail
	 * }
	 * 
	 */
	public ValuationDutyAndAdditionalTaxesDetailType.Detail createValuationDutyAndAdditionalTaxesDetailTypeDetail() {
		return new ValuationDutyAndAdditionalTaxesDetailType.Detail();
	}

	/**
	 * Create an instance of {@link PermitType.PermitItemDetails.PermitItemDetail }
	 * 
	 */
	public PermitType.PermitItemDetails.PermitItemDetail createPermitTypePermitItemDetailsPermitItemDetail() {
		return new PermitType.PermitItemDetails.PermitItemDetail();
	}

	/**
	 * Create an instance of
	 * {@link GoodsItemType.GoodsItemDetails.GoodsItemDetail }
	 * 
	 */
	public GoodsItemType.GoodsItemDetails.GoodsItemDetail createGoodsItemTypeGoodsItemDetailsGoodsItemDetail() {
		return new GoodsItemType.GoodsItemDetails.GoodsItemDetail();
	}

	/**
	 * Create an instance of {@link ReceiptRequestRejectionType.Errors }
	 * 
	 */
	public ReceiptRequestRejectionType.Errors createReceiptRequestRejectionTypeErrors() {
		return new ReceiptRequestRejectionType.Errors();
	}

	/**
	 * Create an instance of {@link TaxationDecisionExportType.Consignor }
	 * 
	 */
	public TaxationDecisionExportType.Consignor createTaxationDecisionExportTypeConsignor() {
		return new TaxationDecisionExportType.Consignor();
	}

	/**
	 * Create an instance of {@link TaxationDecisionExportType.Consignee }
	 * 
	 */
	public TaxationDecisionExportType.Consignee createTaxationDecisionExportTypeConsignee() {
		return new TaxationDecisionExportType.Consignee();
	}

	/**
	 * Create an instance of {@link TaxationDecisionExportType.Carrier }
	 * 
	 */
	public TaxationDecisionExportType.Carrier createTaxationDecisionExportTypeCarrier() {
		return new TaxationDecisionExportType.Carrier();
	}

	/**
	 * Create an instance of {@link TaxationDecisionImportType.Consignor }
	 * 
	 */
	public TaxationDecisionImportType.Consignor createTaxationDecisionImportTypeConsignor() {
		return new TaxationDecisionImportType.Consignor();
	}

	/**
	 * Create an instance of {@link TaxationDecisionImportType.Importer }
	 * 
	 */
	public TaxationDecisionImportType.Importer createTaxationDecisionImportTypeImporter() {
		return new TaxationDecisionImportType.Importer();
	}

	/**
	 * Create an instance of {@link TaxationDecisionImportType.Consignee }
	 * 
	 */
	public TaxationDecisionImportType.Consignee createTaxationDecisionImportTypeConsignee() {
		return new TaxationDecisionImportType.Consignee();
	}

	/**
	 * Create an instance of {@link TaxationDecisionImportType.AuthorizedConsignee }
	 * 
	 */
	public TaxationDecisionImportType.AuthorizedConsignee createTaxationDecisionImportTypeAuthorizedConsignee() {
		return new TaxationDecisionImportType.AuthorizedConsignee();
	}

	/**
	 * Create an instance of {@link ReceiptListType.ReceiptRequestSummary }
	 * 
	 */
	public ReceiptListType.ReceiptRequestSummary createReceiptListTypeReceiptRequestSummary() {
		return new ReceiptListType.ReceiptRequestSummary();
	}

	/**
	 * Create an instance of {@link ReceiptListType.ReceiptInformation }
	 * 
	 */
	public ReceiptListType.ReceiptInformation createReceiptListTypeReceiptInformation() {
		return new ReceiptListType.ReceiptInformation();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link ReceiptListType
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", name = "receiptList")
	public JAXBElement<ReceiptListType> createReceiptList(ReceiptListType value) {
		// A null scope declares a global element, so this wrapper can be marshalled as a document
		// root. The QName supplies the element name that the content class does not have.
		return new JAXBElement<ReceiptListType>(_ReceiptList_QNAME, ReceiptListType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link TaxationDecisionImportType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", name = "taxationDecisionCustomsDuties")
	public JAXBElement<TaxationDecisionImportType> createTaxationDecisionCustomsDuties(TaxationDecisionImportType value) {
		// The same content class is written as taxationDecisionCustomsDuties here and as
		// taxationDecisionVAT in the next method. Choosing the wrong factory method changes the
		// meaning of the output.
		return new JAXBElement<TaxationDecisionImportType>(_TaxationDecisionCustomsDuties_QNAME, TaxationDecisionImportType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link TaxationDecisionImportType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", name = "taxationDecisionVAT")
	public JAXBElement<TaxationDecisionImportType> createTaxationDecisionVAT(TaxationDecisionImportType value) {
		// This method differs from createTaxationDecisionCustomsDuties only in the QName passed to
		// the wrapper.
		return new JAXBElement<TaxationDecisionImportType>(_TaxationDecisionVAT_QNAME, TaxationDecisionImportType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link TaxationDecisionExportType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", name = "taxationDecisionExport")
	public JAXBElement<TaxationDecisionExportType> createTaxationDecisionExport(TaxationDecisionExportType value) {
		// Export decisions have their own content class, so a single element name maps to them.
		return new JAXBElement<TaxationDecisionExportType>(_TaxationDecisionExport_QNAME, TaxationDecisionExportType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RefundImportType
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", name = "refundCustomsDuties")
	public JAXBElement<RefundImportType> createRefundCustomsDuties(RefundImportType value) {
		// This refund element shares RefundImportType with refundVAT. Pick the method by the kind
		// of refund, not by the type.
		return new JAXBElement<RefundImportType>(_RefundCustomsDuties_QNAME, RefundImportType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link RefundImportType
	 * }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", name = "refundVAT")
	public JAXBElement<RefundImportType> createRefundVAT(RefundImportType value) {
		// This method differs from createRefundCustomsDuties only in the element name written on
		// output.
		return new JAXBElement<RefundImportType>(_RefundVAT_QNAME, RefundImportType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link ReceiptRequestRejectionType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecReceiptResponse/v3", name = "receiptRequestRejection")
	public JAXBElement<ReceiptRequestRejectionType> createReceiptRequestRejection(ReceiptRequestRejectionType value) {
		// This wraps the rejection type under the receiptRequestRejection element. Its error
		// details hang off ReceiptRequestRejectionType.Errors.
		return new JAXBElement<ReceiptRequestRejectionType>(_ReceiptRequestRejection_QNAME, ReceiptRequestRejectionType.class, null, value);
	}

}
