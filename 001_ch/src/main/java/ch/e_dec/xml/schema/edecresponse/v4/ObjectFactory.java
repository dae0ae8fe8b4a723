package ch.e_dec.xml.schema.edecresponse.v4;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * ch.e_dec.xml.schema.edecresponse.v4 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

	private final static QName _GoodsDeclarationAcceptance_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecResponse/v4", "goodsDeclarationAcceptance");
	private final static QName _GoodsDeclarationRejection_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecResponse/v4", "goodsDeclarationRejection");
	private final static QName _GoodsDeclarationStatus_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecResponse/v4", "goodsDeclarationStatus");
	/**
	 * goodsItem is also declared as a global element, so a single GoodsItemType can be marshalled
	 * on its own through createGoodsItem.
	 */
	private final static QName _GoodsItem_QNAME = new QName("http://www.e-dec.ch/xml/schema/edecResponse/v4", "goodsItem");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of schema
	 * derived classes for package: ch.e_dec.xml.schema.edecresponse.v4
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link DescriptionType }
	 * 
	 */
	public DescriptionType createDescriptionType() {
		// Each create method only calls the no-argument constructor; list properties of the new
		// object start null. When a JAXBContext is built from the package name, JAXB finds this
		// class through @XmlRegistry and learns the package's classes from these return types.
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
	 * Create an instance of {@link EDIFACTErrorType }
	 * 
	 */
	public EDIFACTErrorType createEDIFACTErrorType() {
		return new EDIFACTErrorType();
	}

	/**
	 * Create an instance of {@link ChangeInformationType }
	 * 
	 */
	public ChangeInformationType createChangeInformationType() {
		return new ChangeInformationType();
	}

	/**
	 * Create an instance of {@link GoodsItemType }
	 * 
	 */
	public GoodsItemType createGoodsItemType() {
		return new GoodsItemType();
	}

	/**
	 * Create an instance of {@link GoodsDeclarationRejectionType }
	 * 
	 */
	public GoodsDeclarationRejectionType createGoodsDeclarationRejectionType() {
		return new GoodsDeclarationRejectionType();
	}

	/**
	 * Create an instance of {@link GoodsDeclarationsResponse }
	 * 
	 */
	public GoodsDeclarationsResponse createGoodsDeclarationsResponse() {
		return new GoodsDeclarationsResponse();
	}

	/**
	 * Create an instance of {@link GoodsDeclarationAcceptanceType }
	 * 
	 */
	public GoodsDeclarationAcceptanceType createGoodsDeclarationAcceptanceType() {
		return new GoodsDeclarationAcceptanceType();
	}

	/**
	 * Create an instance of {@link GoodsDeclarationStatusType }
	 * 
	 */
	public GoodsDeclarationStatusType createGoodsDeclarationStatusType() {
		return new GoodsDeclarationStatusType();
	}

	/**
	 * Create an instance of {@link SelectionAndTransitResponse }
	 * 
	 */
	public SelectionAndTransitResponse createSelectionAndTransitResponse() {
		return new SelectionAndTransitResponse();
	}

	/**
	 * Create an instance of {@link DeclarantType }
	 * 
	 */
	public DeclarantType createDeclarantType() {
		return new DeclarantType();
	}

	/**
	 * Create an instance of {@link FeeType }
	 * 
	 */
	public FeeType createFeeType() {
		return new FeeType();
	}

	/**
	 * Create an instance of {@link ValuationType }
	 * 
	 */
	public ValuationType createValuationType() {
		return new ValuationType();
	}

	/**
	 * Create an instance of {@link ReferencedElementType }
	 * 
	 */
	public ReferencedElementType createReferencedElementType() {
		return new ReferencedElementType();
	}

	/**
	 * Create an instance of {@link CustomsRejectionType }
	 * 
	 */
	public CustomsRejectionType createCustomsRejectionType() {
		return new CustomsRejectionType();
	}

	/**
	 * Create an instance of {@link ErrorType }
	 * 
	 */
	public ErrorType createErrorType() {
		return new ErrorType();
	}

	/**
	 * Create an instance of {@link DescriptionType.Description }
	 * 
	 */
	public DescriptionType.Description createDescriptionTypeDescription() {
		// Nested types have their own factory methods, named after the outer type followed by the
		// inner type.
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
	 * Create an instance of {@link XMLSchemaErrorType.Error }
	 * 
	 */
	public XMLSchemaErrorType.Error createXMLSchemaErrorTypeError() {
		return new XMLSchemaErrorType.Error();
	}

	/**
	 * Create an instance of {@link EDIFACTErrorType.Converter }
	 * 
	 */
	public EDIFACTErrorType.Converter createEDIFACTErrorTypeConverter() {
		return new EDIFACTErrorType.Converter();
	}

	/**
	 * Create an instance of {@link EDIFACTErrorType.Error }
	 * 
	 */
	public EDIFACTErrorType.Error createEDIFACTErrorTypeError() {
		return new EDIFACTErrorType.Error();
	}

	/**
	 * Create an instance of {@link ChangeInformationType.Update }
	 * 
	 */
	public ChangeInformationType.Update createChangeInformationTypeUpdate() {
		return new ChangeInformationType.Update();
	}

	/**
	 * Create an instance of {@link ChangeInformationType.Append }
	 * 
	 */
	public ChangeInformationType.Append createChangeInformationTypeAppend() {
		return new ChangeInformationType.Append();
	}

	/**
	 * Create an instance of {@link ChangeInformationType.InsertAfter }
	 * 
	 */
	public ChangeInformationType.InsertAfter createChangeInformationTypeInsertAfter() {
		return new ChangeInformationType.InsertAfter();
	}

	/**
	 * Create an instance of {@link ChangeInformationType.Remove }
	 * 
	 */
	public ChangeInformationType.Remove createChangeInformationTypeRemove() {
		return new ChangeInformationType.Remove();
	}

	/**
	 * Create an instance of {@link GoodsItemType.AdditionalTaxDetail }
	 * 
	 */
	public GoodsItemType.AdditionalTaxDetail createGoodsItemTypeAdditionalTaxDetail() {
		// Returns the FeeType subtype, the only element type that
		// GoodsItemType.getAdditionalTaxDetail() accepts.
		return new GoodsItemType.AdditionalTaxDetail();
	}

	/**
	 * Create an instance of {@link GoodsDeclarationRejectionType.Errors }
	 * 
	 */
	public GoodsDeclarationRejectionType.Errors createGoodsDeclarationRejectionTypeErrors() {
		return new GoodsDeclarationRejectionType.Errors();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GoodsDeclarationAcceptanceType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecResponse/v4", name = "goodsDeclarationAcceptance")
	public JAXBElement<GoodsDeclarationAcceptanceType> createGoodsDeclarationAcceptance(GoodsDeclarationAcceptanceType value) {
		// The null scope makes this a global element. Wrapping is how a type without
		// @XmlRootElement, such as GoodsDeclarationStatusType, is marshalled as a document root;
		// only the two response classes carry that annotation.
		return new JAXBElement<GoodsDeclarationAcceptanceType>(_GoodsDeclarationAcceptance_QNAME, GoodsDeclarationAcceptanceType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GoodsDeclarationRejectionType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecResponse/v4", name = "goodsDeclarationRejection")
	public JAXBElement<GoodsDeclarationRejectionType> createGoodsDeclarationRejection(GoodsDeclarationRejectionType value) {
		return new JAXBElement<GoodsDeclarationRejectionType>(_GoodsDeclarationRejection_QNAME, GoodsDeclarationRejectionType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link GoodsDeclarationStatusType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecResponse/v4", name = "goodsDeclarationStatus")
	public JAXBElement<GoodsDeclarationStatusType> createGoodsDeclarationStatus(GoodsDeclarationStatusType value) {
		// Use this wrapper to marshal one status entry as a standalone document.
		return new JAXBElement<GoodsDeclarationStatusType>(_GoodsDeclarationStatus_QNAME, GoodsDeclarationStatusType.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link GoodsItemType }{@code >}}
	 * 
	 */
	@XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edecResponse/v4", name = "goodsItem")
	public JAXBElement<GoodsItemType> createGoodsItem(GoodsItemType value) {
		// Same wrapping for a single goods item; the QName must stay in step with the
		// @XmlElementDecl above.
		return new JAXBElement<GoodsItemType>(_GoodsItem_QNAME, GoodsItemType.class, null, value);
	}

}
