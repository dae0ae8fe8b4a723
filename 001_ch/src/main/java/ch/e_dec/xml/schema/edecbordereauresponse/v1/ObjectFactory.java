package ch.e_dec.xml.schema.edecbordereauresponse.v1;

import jakarta.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ch.e_dec.xml.schema.edecbordereauresponse.v1 package.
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


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: ch.e_dec.xml.schema.edecbordereauresponse.v1
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link XMLSchemaErrorType }
     * 
     */
    public XMLSchemaErrorType createXMLSchemaErrorType() {
        // As an @XmlRegistry, this class lets JAXBContext.newInstance with the package name
        // discover types through these create methods. A type with no create method here is only
        // found if another known class refers to it.
        return new XMLSchemaErrorType();
    }

    /**
     * Create an instance of {@link RuleErrorType }
     * 
     */
    public RuleErrorType createRuleErrorType() {
        // Each method returns a new, empty instance with all fields null and all lists
        // unallocated. No defaults are filled in.
        return new RuleErrorType();
    }

    /**
     * Create an instance of {@link DescriptionType }
     * 
     */
    public DescriptionType createDescriptionType() {
        return new DescriptionType();
    }

    /**
     * Create an instance of {@link BordereauDetailsType }
     * 
     */
    public BordereauDetailsType createBordereauDetailsType() {
        return new BordereauDetailsType();
    }

    /**
     * Create an instance of {@link BordereauDetailsType.CustomsOffice }
     * 
     */
    public BordereauDetailsType.CustomsOffice createBordereauDetailsTypeCustomsOffice() {
        // Nested static classes are created without any outer instance. Each method name joins the
        // outer and inner class names.
        return new BordereauDetailsType.CustomsOffice();
    }

    /**
     * Create an instance of {@link BordereauDetailsType.CustomsOffice.Detail }
     * 
     */
    public BordereauDetailsType.CustomsOffice.Detail createBordereauDetailsTypeCustomsOfficeDetail() {
        return new BordereauDetailsType.CustomsOffice.Detail();
    }

    /**
     * Create an instance of {@link BordereauRequestRejectionType }
     * 
     */
    public BordereauRequestRejectionType createBordereauRequestRejectionType() {
        return new BordereauRequestRejectionType();
    }

    /**
     * Create an instance of {@link BordereauType }
     * 
     */
    public BordereauType createBordereauType() {
        return new BordereauType();
    }

    /**
     * Create an instance of {@link BordereauListType }
     * 
     */
    public BordereauListType createBordereauListType() {
        return new BordereauListType();
    }

    /**
     * Create an instance of {@link BordereauRequestResponse }
     * 
     */
    public BordereauRequestResponse createBordereauRequestResponse() {
        // This factory has no JAXBElement methods, so it supplies no element names for any of the
        // types it creates.
        return new BordereauRequestResponse();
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
     * Create an instance of {@link BordereauSummaryType }
     * 
     */
    public BordereauSummaryType createBordereauSummaryType() {
        return new BordereauSummaryType();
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
     * Create an instance of {@link NumberOfDocumentsAndAmountType }
     * 
     */
    public NumberOfDocumentsAndAmountType createNumberOfDocumentsAndAmountType() {
        return new NumberOfDocumentsAndAmountType();
    }

    /**
     * Create an instance of {@link ErrorType }
     * 
     */
    public ErrorType createErrorType() {
        return new ErrorType();
    }

    /**
     * Create an instance of {@link XMLSchemaErrorType.Schema }
     * 
     */
    public XMLSchemaErrorType.Schema createXMLSchemaErrorTypeSchema() {
        // This is the nested XMLSchemaErrorType.Schema, not javax.xml.validation.Schema. The
        // qualified name keeps the two apart if the latter is ever imported.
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
        // Outside its class this type must be named in full, because a bare Error here resolves to
        // java.lang.Error.
        return new RuleErrorType.Error();
    }

    /**
     * Create an instance of {@link DescriptionType.Description }
     * 
     */
    public DescriptionType.Description createDescriptionTypeDescription() {
        return new DescriptionType.Description();
    }

    /**
     * Create an instance of {@link BordereauDetailsType.CustomsOffice.Detail.DocumentType }
     * 
     */
    public BordereauDetailsType.CustomsOffice.Detail.DocumentType createBordereauDetailsTypeCustomsOfficeDetailDocumentType() {
        return new BordereauDetailsType.CustomsOffice.Detail.DocumentType();
    }

    /**
     * Create an instance of {@link BordereauRequestRejectionType.Errors }
     * 
     */
    public BordereauRequestRejectionType.Errors createBordereauRequestRejectionTypeErrors() {
        return new BordereauRequestRejectionType.Errors();
    }

    /**
     * Create an instance of {@link BordereauType.ProcessingCenter }
     * 
     */
    public BordereauType.ProcessingCenter createBordereauTypeProcessingCenter() {
        // ProcessingCenter is returned with its inherited address and phone fields null as well as
        // its own two.
        return new BordereauType.ProcessingCenter();
    }

    /**
     * Create an instance of {@link BordereauType.Consignee }
     * 
     */
    public BordereauType.Consignee createBordereauTypeConsignee() {
        return new BordereauType.Consignee();
    }

    /**
     * Create an instance of {@link BordereauListType.BordereauRequestSummary }
     * 
     */
    public BordereauListType.BordereauRequestSummary createBordereauListTypeBordereauRequestSummary() {
        return new BordereauListType.BordereauRequestSummary();
    }

    /**
     * Create an instance of {@link BordereauListType.BordereauInformation }
     * 
     */
    public BordereauListType.BordereauInformation createBordereauListTypeBordereauInformation() {
        return new BordereauListType.BordereauInformation();
    }

}
