/*
 * Registry that JAXB scans to learn the bound classes of this package. Each create method returns
 * a fresh, empty instance, including the nested detail and party classes. The two methods at the
 * end wrap a GoodsDeclarationType or a GoodsItemType in a JAXBElement with a fixed qualified name.
 * This lets either be marshalled or unmarshalled as a top-level goodsDeclaration or goodsItem
 * element. Both names share one namespace, held in the QName constants.
 */
package ch.e_dec.xml.schema.edec.v4;

import jakarta.xml.bind.JAXBElement;
import jakarta.xml.bind.annotation.XmlElementDecl;
import jakarta.xml.bind.annotation.XmlRegistry;

import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

    /**
     * These constants are built once and reused by every JAXBElement created below. Their local
     * parts match the names in the XmlElementDecl annotations, so the element written is the same
     * one that is declared for reading.
     */
    private final static QName _GoodsDeclaration_QNAME = new QName("http://www.e-dec.ch/xml/schema/edec/v4", "goodsDeclaration");
    private final static QName _GoodsItem_QNAME = new QName("http://www.e-dec.ch/xml/schema/edec/v4", "goodsItem");
    
    
    /**
     * Factory methods take no arguments and only construct the object. Every field of the new
     * instance, lists included, starts null until it is set or filled by the unmarshaller.
     */
    public PermitType createPermitType() {
        return new PermitType();
    }
    
    /**
     * Nested static classes get their own factory methods, named by joining the outer and nested
     * class names.
     */
    public PermitType.PermitItemDetails createPermitTypePermitItemDetails() {
        return new PermitType.PermitItemDetails();
    }

    public GoodsItemType createGoodsItemType() {
        return new GoodsItemType();
    }
    
    public GoodsItemType.GoodsItemDetails createGoodsItemTypeGoodsItemDetails() {
        return new GoodsItemType.GoodsItemDetails();
    }
    
    public GoodsDeclarationType createGoodsDeclarationType() {
        return new GoodsDeclarationType();
    }
    
    /**
     * GoodsDeclarations carries XmlRootElement, so an instance from this method can be marshalled
     * directly without a JAXBElement wrapper.
     */
    public GoodsDeclarations createGoodsDeclarations() {
        return new GoodsDeclarations();
    }
    
    public BusinessType createBusinessType() {
        return new BusinessType();
    }
    
    public PreviousDocumentType createPreviousDocumentType() {
        return new PreviousDocumentType();
    }
    
    public TransportMeansType createTransportMeansType() {
        return new TransportMeansType();
    }
    
    public ContainerType createContainerType() {
        return new ContainerType();
    }
    
    public PostalShipmentType createPostalShipmentType() {
        return new PostalShipmentType();
    }
    
    public AddressType createAddressType() {
        return new AddressType();
    }
    
    public DeclarantType createDeclarantType() {
        return new DeclarantType();
    }
    
    public AdditionalTaxType createAdditionalTaxType() {
        return new AdditionalTaxType();
    }
    
    public FeeType createFeeType() {
        return new FeeType();
    }
    
    public StatisticType createStatisticType() {
        return new StatisticType();
    }
    
    public OriginType createOriginType() {
        return new OriginType();
    }
    
    public ValuationType createValuationType() {
        return new ValuationType();
    }
    
    public NonCustomsLawType createNonCustomsLawType() {
        return new NonCustomsLawType();
    }
    
    public SensibleGoodsType createSensibleGoodsType() {
        return new SensibleGoodsType();
    }
    
    public ProducedDocumentType createProducedDocumentType() {
        return new ProducedDocumentType();
    }
    
    public NotificationType createNotificationType() {
        return new NotificationType();
    }
    
    public PackagingType createPackagingType() {
        return new PackagingType();
    }
    
    public SpecialMentionType createSpecialMentionType() {
        return new SpecialMentionType();
    }
    
    public RepairAndRefinementType createRepairAndRefinementType() {
        return new RepairAndRefinementType();
    }
    
    public RefundType createRefundType() {
        return new RefundType();
    }
    
    public PermitType.PermitItemDetails.PermitItemDetail createPermitTypePermitItemDetailsPermitItemDetail() {
        return new PermitType.PermitItemDetails.PermitItemDetail();
    }

    public GoodsItemType.GoodsItemDetails.GoodsItemDetail createGoodsItemTypeGoodsItemDetailsGoodsItemDetail() {
        return new GoodsItemType.GoodsItemDetails.GoodsItemDetail();
    }
    
    public GoodsDeclarationType.Consignor createGoodsDeclarationTypeConsignor() {
        return new GoodsDeclarationType.Consignor();
    }
    
    public GoodsDeclarationType.ConsignorSecurity createGoodsDeclarationTypeConsignorSecurity() {
        return new GoodsDeclarationType.ConsignorSecurity();
    }
    
    public GoodsDeclarationType.Importer createGoodsDeclarationTypeImporter() {
        return new GoodsDeclarationType.Importer();
    }
    
    public GoodsDeclarationType.Consignee createGoodsDeclarationTypeConsignee() {
        return new GoodsDeclarationType.Consignee();
    }
    
    public GoodsDeclarationType.ConsigneeSecurity createGoodsDeclarationTypeConsigneeSecurity() {
        return new GoodsDeclarationType.ConsigneeSecurity();
    }
    
    public GoodsDeclarationType.Carrier createGoodsDeclarationTypeCarrier() {
        return new GoodsDeclarationType.Carrier();
    }
    
    public GoodsDeclarationType.Vendee createGoodsDeclarationTypeVendee() {
        return new GoodsDeclarationType.Vendee();
    }
    
    public GoodsDeclarationType.Bailor createGoodsDeclarationTypeBailor() {
        return new GoodsDeclarationType.Bailor();
    }
    
    public GoodsDeclarationType.AuthorizedConsignee createGoodsDeclarationTypeAuthorizedConsignee() {
        return new GoodsDeclarationType.AuthorizedConsignee();
    }
    
    
    /**
     * Wraps the value under the goodsDeclaration name with a null scope, which marks it as a
     * global element. The JAXBElement holds the given object itself, so later changes to it show
     * in the output.
     */
    @XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edec/v4", name = "goodsDeclaration")
    public JAXBElement<GoodsDeclarationType> createGoodsDeclaration(GoodsDeclarationType value) {
        return new JAXBElement<GoodsDeclarationType>(_GoodsDeclaration_QNAME, GoodsDeclarationType.class, null, value);
    }
    
    /**
     * Does the same for goodsItem, so a single GoodsItemType can be written as its own top-level
     * element.
     */
    @XmlElementDecl(namespace = "http://www.e-dec.ch/xml/schema/edec/v4", name = "goodsItem")
    public JAXBElement<GoodsItemType> createGoodsItem(GoodsItemType value) {
        return new JAXBElement<GoodsItemType>(_GoodsItem_QNAME, GoodsItemType.class, null, value);
    }

}
