/*
 * Translates one Sending model into the e-dec v4 GoodsDeclarations structure that is handed on for
 * export. createGoodsDeclaration wraps a single declaration built by goodsDeclarationType, which
 * fills header fields, transport, containers, parties, business data and goods items, then
 * optionally the security block and bonded-warehouse data. Each goods item is turned into a
 * GoodsItemType by goodsItemType, which fans out to small add/create helpers for packaging,
 * documents, permits, refunds and similar sub-elements. Items are translated in list order because
 * a flagged item copies its packaging from the item built just before it. Optional model nodes are
 * tested with isInitialized or isEnabled, and the matching target field or element is left unset
 * when the test fails.
 */
package ch.bellevo.edec.service.ezv.aza;

import ch.e_dec.xml.schema.edec.v4.BusinessType;
import ch.e_dec.xml.schema.edec.v4.ContainerType;
import ch.e_dec.xml.schema.edec.v4.DeclarantType;
import ch.e_dec.xml.schema.edec.v4.GoodsDeclarationType;
import ch.e_dec.xml.schema.edec.v4.GoodsDeclarations;
import ch.e_dec.xml.schema.edec.v4.GoodsItemType;
import ch.e_dec.xml.schema.edec.v4.NonCustomsLawType;
import ch.e_dec.xml.schema.edec.v4.NotificationType;
import ch.e_dec.xml.schema.edec.v4.PackagingType;
import ch.e_dec.xml.schema.edec.v4.PermitType;
import ch.e_dec.xml.schema.edec.v4.ProducedDocumentType;
import ch.e_dec.xml.schema.edec.v4.RefundType;
import ch.e_dec.xml.schema.edec.v4.RepairAndRefinementType;
import ch.e_dec.xml.schema.edec.v4.SensibleGoodsType;
import ch.e_dec.xml.schema.edec.v4.SpecialMentionType;
import ch.e_dec.xml.schema.edec.v4.StatisticType;
import ch.e_dec.xml.schema.edec.v4.TransportMeansType;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.goodsdeclaration.BondedWarehouse;
import ch.bellevo.edec.model.sending.goodsdeclaration.Business;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.model.sending.goodsdeclaration.Container;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.model.sending.goodsdeclaration.GoodsDeclaration;
import ch.bellevo.edec.model.sending.goodsdeclaration.SpecialMentionHeader;
import ch.bellevo.edec.model.sending.goodsdeclaration.TransportMeans;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Confirmation;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItemDetail;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.NonCustomsLaw;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.NonCustomsLaws;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Notification;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Permit;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.Permits;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.ProducedDocument;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.RepairAndRefinement;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.SensibleGoods;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.SpecialMention;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.ezv.IEZVService;
import ch.bellevo.edec.service.masterdataezv.IMasterDataEZVService;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.util.Const;
import ch.bellevo.edec.util.UidUtil;

import java.math.BigInteger;
import java.util.List;

/**
 * Holds only the Sending passed to the constructor and keeps no other state, so
 * createGoodsDeclaration can be called more than once and builds a fresh tree each time.
 */
public class AzaTranslator {

    /**
     * The model being translated; createGoodsDeclaration passes it down as a parameter, while
     * addEUR1ProducedDocument reads the sending-level EUR1 form from this field directly.
     */
    private final Sending sending;

    public AzaTranslator(Sending sending) {
        super();
        this.sending = sending;
    }

    /**
     * The wrapper always gets exactly one declaration, and its schema version comes from the EZV
     * service rather than from the sending, so every wrapper built in one run carries the same
     * version.
     */
    public GoodsDeclarations createGoodsDeclaration() {
        GoodsDeclarations result = new GoodsDeclarations();
        result.setSchemaVersion(Services.get(IEZVService.class).getAzaVersion());
        result.getGoodsDeclaration().add(goodsDeclarationType(this.sending));
        return result;
    }

    /**
     * Header fields without an isInitialized test are copied unconditionally, so the model has to
     * supply them; the guarded ones (trader reference, correction reason, customs office number)
     * are left unset when absent.
     */
    private GoodsDeclarationType goodsDeclarationType(Sending sending) {
        GoodsDeclarationType result = new GoodsDeclarationType();

        GoodsDeclaration gd = sending.getGoodsDeclaration();
        result.setServiceType(gd.getServiceType().asBigInt());
        result.setTraderDeclarationNumber(gd.getTraderDeclarationNumber().getValue());
        if (gd.getTraderReference().isInitialized()) {
            result.setTraderReference(gd.getTraderReferenceFirst35Chars());
        }
        result.setClearanceLocation(gd.getClearanceLocation().asBigInt());
        result.setDeclarationTime(gd.getDeclarationTime().asBigInt());
        result.setDeclarationType(gd.getDeclarationType().asBigInt());
        result.setCorrectionCode(gd.getCorrectionCode().asBigInt());
        if (gd.getCorrectionReason().isInitialized()) {
            result.setCorrectionReason(gd.getCorrectionReason().asBigInt());
        }
        result.setLanguage(getDocumentLanguage());
        result.setDeliveryDestination(gd.getDeliveryDestination().asString());
        result.setTransferToTransitSystem(gd.getTransferToTransitSystem().asBigInt());
        if (gd.getCustomsOfficeNumber().isInitialized()) {
            result.setCustomsOfficeNumber(gd.getCustomsOfficeNumber().asString());
        }

        // The bonded warehouse is passed in as well because the transportation number is taken
        // from it, not from the transport means node.
        result.setTransportMeans(transportMeans(gd.getTransportMeans(), gd.getBondedWarehouse()));
        // The container flag and the container list both follow the same isEnabled test, so the
        // flag reads 1 exactly when container elements can be emitted.
        result.setTransportInContainer(inContainer(gd.getContainers()));
        addContainers(result, gd.getContainers());
        addSpecialMentionsHeader(result.getSpecialMention(), gd.getSpecialMentions());
        result.setConsignor(createConsignor(gd.getConsignor()));
        // The consignee comes from the sending's delivery address, not from a goods-declaration
        // node; addSecurity reuses the same address for the security consignee.
        result.setConsignee(createConsignee(sending.getDeliveryAddress()));
        result.setDeclarant(declarant(gd.getDeclarant()));
        setCarrier(result, gd.getCarrier());
        // The consignor is passed along because the VAT number written into the business element
        // is read from the consignor, not from the Business node.
        result.setBusiness(business(gd.getBusiness(), gd.getConsignor()));
        // Items are appended in the order of the customs item list; see addItems for why that
        // order matters.
        addItems(result.getGoodsItem(), sending.getCustomsItemListIfPresent().getGoodsItems());
        // Security and bonded-warehouse data come last; each helper may return without touching
        // the result, leaving those elements unset.
        addSecurity(result, sending);
        addBondedWarehouse(result, sending);
        return result;
    }

    /**
     * All-or-nothing: when the bonded warehouse is disabled none of bailor, vendee and warehouse
     * code is set, and when enabled all three are written together.
     */
    private void addBondedWarehouse(GoodsDeclarationType result, Sending sending) {
        BondedWarehouse bondedWarehouse = sending.getGoodsDeclaration().getBondedWarehouse();
        if (!bondedWarehouse.isEnabled())
            return;
        result.setBailor(createBailor(bondedWarehouse.getBailor()));
        result.setVendee(createVendee(bondedWarehouse.getVendee()));
        result.setWarehouseCoded(bondedWarehouse.getWarehouseCoded().asBigInt());
    }

    private void addSecurity(GoodsDeclarationType result, Sending sending) {
        // The early return fires when the delivery destination is inside the security zone, so the
        // security block is written only for destinations outside it.
        if (Services.get(IMasterDataEZVService.class).isInSecurityZone(sending.getGoodsDeclaration().getDeliveryDestination().getValue()))
            return;

        // Security is flagged as 1, and the unique consignment reference reuses the sending's
        // trader declaration number instead of a separate value.
        result.setSecurity(BigInteger.ONE);
        result.setUniqueConsignmentReferenceNumber(sending.getTraderDeclarationNumber());
        // The security parties are built from the same consignor and delivery address as the plain
        // consignor and consignee, so both copies carry identical address data.
        result.setConsignorSecurity(createConsignorSecurity(sending.getGoodsDeclaration().getConsignor()));
        result.setConsigneeSecurity(createConsigneeSecurity(sending.getDeliveryAddress()));
    }

    private String getDocumentLanguage() {
        // The document language is the key of the configured selection option; a key of "--" means
        // no fixed choice, and the name() of the text service's current language is used instead.
        String language = Services.get(IConfigService.class).getOptionInfo().getDocumentLanguageInfo().getDocumentLanguage().getValue().getKey();
        if (language.equals("--"))
            return Services.get(ITextService.class).getCurrentLanguage().name();
        return language;
    }

    /**
     * previousItem holds the GoodsItemType built in the previous iteration so packagingType can
     * copy packaging from it; it is null when the first item is translated.
     */
    private void addItems(List<GoodsItemType> goodsItem, ListNode<GoodsItem> items) {
        GoodsItemType previousItem = null;
        for (GoodsItem current : items) {
            GoodsItemType result = goodsItemType(previousItem, current);
            goodsItem.add(result);
            previousItem = result;
        }
    }

    /**
     * Builds one goods item; the statistic must be set before setConfirmation runs, because the
     * statistical value confirmation is written into that same StatisticType.
     */
    private GoodsItemType goodsItemType(GoodsItemType previousItem, GoodsItem item) {
        GoodsItemType result = new GoodsItemType();
        result.setTraderItemID(item.getGoodsData().getTraderItemID().getStringValue());
        result.setDescription(item.getEdecDescription());
        result.setCommodityCode(item.getGoodsData().getCommodityCode().getValue());
        result.setGrossMass(item.getGoodsData().getGrossMass().asBigDecimal());
        if (item.getGoodsData().getStatisticalCode().isInitialized())
            result.setStatisticalCode(item.getGoodsData().getStatisticalCode().asBigInt());
        if (item.getGoodsData().getNetMass().isInitialized())
            result.setNetMass(item.getGoodsData().getNetMass().asBigDecimal());
        result.setStatistic(statisticType(item.getGoodsData(), item.getRepairAndRefinement()));
        // Exactly one packaging entry is added per item, and the next item may read it back at
        // index 0 when it is flagged as an add-on package.
        result.getPackaging().add(packagingType(previousItem, item.getGoodsData()));
        if (item.getGoodsData().getAdditionalUnit().isInitialized())
            result.setAdditionalUnit(item.getGoodsData().getAdditionalUnit().asBigDecimal());

        addProducedDocuments(result.getProducedDocument(), item);
        addPermits(result, item.getPermits());
        addNotifications(result.getNotification(), item.getNotifications());
        addSpecialMentions(result.getSpecialMention(), item.getSpecialMentions());
        addSensibleGoods(result.getSensibleGoods(), item.getSensibleGoods());
        // The repair and refinement element is added only when a direction is present; the repair
        // flag itself already went into the statistic above.
        addRepairAndRefinement(result, item.getRepairAndRefinement());
        addRefund(result, item.getGoodsData());
        addNonCustomLaws(result, item.getNonCustomLaws());
        // Must stay after setStatistic, since setConfirmation writes into result.getStatistic(),
        // which would still be unset before that call.
        setConfirmation(result, item.getConfirmation());
        // A null result here leaves the details element out entirely when the item has no detail
        // entries.
        result.setGoodsItemDetails(createGoodsItemDetails(item.getGoodsItemDetail()));
        return result;
    }

    private GoodsItemType.GoodsItemDetails createGoodsItemDetails(ListNode<GoodsItemDetail> goodsItemDetailList) {
        // Returning null instead of an empty wrapper keeps an empty GoodsItemDetails element out
        // of the output.
        if (goodsItemDetailList.isEmpty()) {
            return null;
        }

        GoodsItemType.GoodsItemDetails result = new GoodsItemType.GoodsItemDetails();
        addGoodsItemDetail(result.getGoodsItemDetail(), goodsItemDetailList);
        return result;
    }

    private void addGoodsItemDetail(List<GoodsItemType.GoodsItemDetails.GoodsItemDetail> list, ListNode<GoodsItemDetail> goodsItemDetailList) {
        for (GoodsItemDetail current : goodsItemDetailList) {
            list.add(createGoodsItemDetail(current));
        }
    }

    /**
     * Name and value are copied without isInitialized checks, so every detail entry is expected to
     * carry both.
     */
    private GoodsItemType.GoodsItemDetails.GoodsItemDetail createGoodsItemDetail(GoodsItemDetail current) {
        GoodsItemType.GoodsItemDetails.GoodsItemDetail result = new GoodsItemType.GoodsItemDetails.GoodsItemDetail();
        result.setName(current.getName().asString());
        result.setValue(current.getValue().getValue());
        return result;
    }

    private void addNonCustomLaws(GoodsItemType result, NonCustomsLaws nonCustomLaws) {
        // The obligation code is written even when the list is empty, so every item carries it;
        // each listed law then becomes one NonCustomsLawType holding only its type code.
        result.setNonCustomsLawObligation(nonCustomLaws.getNonCustomsLawObligation().asBigInt());
        for (NonCustomsLaw current : nonCustomLaws.getNonCustomsLawList()) {
            result.getNonCustomsLaw().add(createNonCustomsLawType(current));
        }
    }

    private NonCustomsLawType createNonCustomsLawType(NonCustomsLaw current) {
        NonCustomsLawType result = new NonCustomsLawType();
        result.setNonCustomsLawType(current.getNonCustomsLawType().asBigInt());
        return result;
    }

    private void setConfirmation(GoodsItemType result, Confirmation node) {
        // Three confirmations come from the node, while the commodity code confirmation is fixed
        // at ZERO whatever the input says.
        result.setAdditionalUnitConfirmation(node.getAdditionalUnitConfirmation().asBigInt());
        result.setCommodityCodeConfirmation(BigInteger.ZERO);
        result.setNetMassConfirmation(node.getNetMassConfirmation().asBigInt());
        result.setGrossMassConfirmation(node.getGrossMassConfirmation().asBigInt());
        result.getStatistic().setStatisticalValueConfirmation(node.getStatisticalValueConfirmation().asBigInt());
    }

    private void addRefund(GoodsItemType result, GoodsData goodsData) {
        // A refund element is created when at least one of refund type or VOC quantity is set;
        // with only VOC quantity, for example, the refund carries just that value and no type.
        if (!goodsData.getRefundType().isInitialized() && !goodsData.getVOCQuantity().isInitialized()) {
            return;
        }

        result.setRefund(createRefundType(goodsData));
    }

    private RefundType createRefundType(GoodsData goodsData) {
        RefundType result = new RefundType();
        if (goodsData.getRefundType().isInitialized()) {
            result.setRefundType(goodsData.getRefundType().asBigInt());
        }
        if (goodsData.getVOCQuantity().isInitialized()) {
            result.setVOCQuantity(goodsData.getVOCQuantity().asBigDecimal());
        }
        return result;
    }

    private void addRepairAndRefinement(GoodsItemType result, RepairAndRefinement node) {
        // Direction gates the whole element: without it, refinement type, process type, billing
        // type and repair reason are all dropped even if set.
        if (!node.getDirection().isInitialized())
            return;
        result.setRepairAndRefinement(createRepairAndRefinementType(node));
    }

    /**
     * Every field is optional here; only the initialized ones are copied, and direction is always
     * set on the path reached from addRepairAndRefinement.
     */
    private RepairAndRefinementType createRepairAndRefinementType(RepairAndRefinement node) {
        RepairAndRefinementType result = new RepairAndRefinementType();
        if (node.getDirection().isInitialized()) {
            result.setDirection(node.getDirection().asBigInt());
        }
        if (node.getRefinementType().isInitialized()) {
            result.setRefinementType(node.getRefinementType().asBigInt());
        }
        if (node.getProcessType().isInitialized()) {
            result.setProcessType(node.getProcessType().asBigInt());
        }
        if (node.getBillingType().isInitialized()) {
            result.setBillingType(node.getBillingType().asBigInt());
        }
        if (node.getRepairReason().isInitialized()) {
            result.setRepairReason(node.getRepairReason().getValue());
        }
        return result;
    }

    private void addSpecialMentions(List<SpecialMentionType> specialMention, ListNode<SpecialMention> specialMentions) {
        // Item-level mentions, one SpecialMentionType per entry in list order, text copied as is.
        for (SpecialMention current : specialMentions) {
            specialMention.add(createSpecialmentionType(current.getText().getValue()));
        }
    }

    private SpecialMentionType createSpecialmentionType(String text) {
        SpecialMentionType result = new SpecialMentionType();
        result.setText(text);
        return result;
    }

    private void addNotifications(List<NotificationType> notification, ListNode<Notification> notifications) {
        for (Notification current : notifications) {
            notification.add(createNotificationType(current));
        }
    }

    private NotificationType createNotificationType(Notification current) {
        NotificationType result = new NotificationType();
        // The notification code is the key of the selected option, not its display text.
        result.setNotificationCode(current.getNotificationCode().getValue().getKey());
        return result;
    }

    private void addSensibleGoods(List<SensibleGoodsType> sensibleGoods, ListNode<SensibleGoods> sensibleGoodsList) {
        for (SensibleGoods current : sensibleGoodsList) {
            sensibleGoods.add(createSensibleGoodsType(current));
        }
    }

    /**
     * Type is optional, but weight is copied unconditionally, so each sensible-goods entry needs a
     * weight.
     */
    private SensibleGoodsType createSensibleGoodsType(SensibleGoods current) {
        SensibleGoodsType result = new SensibleGoodsType();
        if (current.getType().isInitialized()) {
            result.setType(current.getType().asBigInt());
        }
        result.setWeight(current.getWeight().asBigDecimal());
        return result;
    }

    private void addPermits(GoodsItemType result, Permits permits) {
        // As with non-customs laws, the obligation code is always written and each listed permit
        // is appended in order.
        result.setPermitObligation(permits.getPermitObligation().asBigInt());
        for (Permit current : permits.getPermitList()) {
            result.getPermit().add(createPermitType(current));
        }
    }

    /**
     * Permit number, type and authority are copied without checks; issue date and additional
     * information only when initialized, then up to two detail pairs are attached.
     */
    private PermitType createPermitType(Permit permit) {
        PermitType result = new PermitType();
        result.setPermitNumber(permit.getPermitNumber().getValue());
        result.setPermitType(permit.getPermitType().asBigInt());
        result.setPermitAuthority(permit.getPermitAuthority().asBigInt());
        if (permit.getIssueDate().isInitialized()) {
            result.setIssueDate(permit.getIssueDate().asXmlGregorianCalendar());
        }
        if (permit.getAdditionalInformation().isInitialized()) {
            result.setAdditionalInformation(permit.getAdditionalInformation().getValue());
        }

        addPermitItemDetails(permit, result);

        return result;
    }

    private void addPermitItemDetails(Permit permit, PermitType result) {
        // Up to two detail entries: a pair counts only when both its key and value are
        // initialized; with key 1 set but value 1 missing and pair 2 complete, one detail (pair 2)
        // is written; with neither pair complete no details element is created.
        if (!permitDetail1IsSet(permit) && !permitDetail2IsSet(permit))
            return;
        PermitType.PermitItemDetails details = new PermitType.PermitItemDetails();

        if (permitDetail1IsSet(permit)) {
            PermitType.PermitItemDetails.PermitItemDetail detail = new PermitType.PermitItemDetails.PermitItemDetail();
            detail.setKey(permit.getPermitDetailKey().asBigInt());
            detail.setValue(permit.getPermitDetailValue().getValue());
            details.getPermitItemDetail().add(detail);
        }

        if (permitDetail2IsSet(permit)) {
            PermitType.PermitItemDetails.PermitItemDetail detail = new PermitType.PermitItemDetails.PermitItemDetail();
            detail.setKey(permit.getPermitDetailKey2().asBigInt());
            detail.setValue(permit.getPermitDetailValue2().getValue());
            details.getPermitItemDetail().add(detail);
        }

        result.setPermitItemDetails(details);
    }

    private boolean permitDetail1IsSet(Permit permit) {
        return permit.getPermitDetailKey().isInitialized() && permit.getPermitDetailValue().isInitialized();
    }
    private boolean permitDetail2IsSet(Permit permit) {
        return permit.getPermitDetailKey2().isInitialized() && permit.getPermitDetailValue2().isInitialized();
    }

    private void addProducedDocuments(List<ProducedDocumentType> producedDocument, GoodsItem item) {
        // The item's own documents come first, and the EUR1 document, if any, is appended after
        // them.
        for (ProducedDocument current : item.getProducedDocuments()) {
            producedDocument.add(createProducedDocumentType(current));
        }
        addEUR1ProducedDocument(producedDocument, item);
    }

    private void addEUR1ProducedDocument(List<ProducedDocumentType> producedDocument, GoodsItem item) {
        // Two gates must both pass: the item's inEur flag and the sending-level EUR1 form being
        // enabled.
        if (!item.getGoodsData().getInEur().getValue())
            return;
        if (!this.sending.getForms().getEur1().isEnabled())
            return;

        // Number and date come from the sending's single EUR1 form, so every flagged item in the
        // sending gets an EUR1 document with the same number and date.
        StringNode eur1Number = this.sending.getForms().getEur1().getEur1Number();
        DateNode date = this.sending.getForms().getEur1().getDate();
        ProducedDocumentType result = new ProducedDocumentType();
        // The document type is the Const.DOC_TYPE_EUR1 constant, not a value from the item's own
        // document list.
        result.setDocumentType(Const.DOC_TYPE_EUR1);
        result.setDocumentReferenceNumber(eur1Number.getValue());
        result.setIssueDate(date.asXmlGregorianCalendar());
        producedDocument.add(result);
    }

    /**
     * Document type is mandatory; reference number, issue date and additional information are
     * copied only when initialized.
     */
    private ProducedDocumentType createProducedDocumentType(ProducedDocument current) {
        ProducedDocumentType result = new ProducedDocumentType();
        result.setDocumentType(current.getDocumentType().asString());
        if (current.getDocumentReferenceNumber().isInitialized()) {
            result.setDocumentReferenceNumber(current.getDocumentReferenceNumber().getValue());
        }
        if (current.getIssueDate().isInitialized()) {
            result.setIssueDate(current.getIssueDate().asXmlGregorianCalendar());
        }
        if (current.getAdditionalInformation().isInitialized()) {
            result.setAdditionalInformation(current.getAdditionalInformation().getValue());
        }
        return result;
    }

    private PackagingType packagingType(GoodsItemType previousItem, GoodsData item) {
        PackagingType result = new PackagingType();

        // an add-on package reuses the packaging of the preceding item
        if (item.isBeipack()) {
            // Requires a preceding item: for a first item flagged this way previousItem is null,
            // and this line throws a NullPointerException.
            PackagingType prev = previousItem.getPackaging().get(0);
            // Quantity is zero while type and reference number are copied, so with a preceding
            // item of 5 packages, type X and reference R, this item reports 0 packages of type X
            // with reference R.
            result.setQuantity(BigInteger.ZERO);
            result.setPackagingType(prev.getPackagingType());
            result.setPackagingReferenceNumber(prev.getPackagingReferenceNumber());
            return result;
        }

        // Regular path: packaging type is mandatory, while quantity and packaging reference number
        // are optional.
        result.setPackagingType(item.getPackagingType().asString());
        if (item.getQuantity().isInitialized()) {
            result.setQuantity(item.getQuantity().asBigInt());
        }
        if(item.getPackagingReferenceNumber().isInitialized()) {
            result.setPackagingReferenceNumber(item.getPackagingReferenceNumber().getValue());
        }
        return result;
    }


    private StatisticType statisticType(GoodsData item, RepairAndRefinement repairAndRefinement) {
        StatisticType result = new StatisticType();
        result.setCustomsClearanceType(item.getCustomsClearanceType().asBigInt());
        result.setCommercialGood(item.getCommercialGood().asBigInt());
        // The CHF statistical value is narrowed through longValue, so any fractional part is
        // dropped, for example 1234.99 becomes 1234.
        result.setStatisticalValue(BigInteger.valueOf(item.getStatisticalValueChf().getValue().longValue()));
        // A missing repair flag is sent as ZERO rather than left unset.
        result.setRepair(
            repairAndRefinement.getRepair().isInitialized()
            ? repairAndRefinement.getRepair().asBigInt()
            : BigInteger.ZERO);
        return result;
    }

    private BusinessType business(Business b, Consignor consignor) {
        BusinessType result = new BusinessType();
        result.setIncoterms(b.getIncoterms().asString());
        result.setInvoiceCurrencyType(b.getInvoiceCurrency().asBigInt());
        // A valid UID is converted to the schema form with suffix 1; any other value, including
        // one that fails validation, is sent unchanged with suffix 0.
        String vatNumber = consignor.getVatNumber().getValue();
        if (UidUtil.isValidUid(vatNumber)) {
            result.setVATNumber(UidUtil.getEdecSchemaUid(vatNumber));
            result.setVATSuffix(BigInteger.ONE);
        } else {
            result.setVATNumber(vatNumber);
            result.setVATSuffix(BigInteger.ZERO);
        }
        // The taxpayer company number is optional and only copied when initialized.
        if (b.getCompanyNumberTaxpayer().isInitialized())
            result.setCompanyNumberTaxpayer(b.getCompanyNumberTaxpayer().getValue());
        return result;
    }

    private void setCarrier(GoodsDeclarationType r, Carrier c) {
        StringNode name = c.getName();
        StringNode postalCode = c.getPostalCode();
        StringNode city = c.getCity();
        SelectionNode country = c.getCountry();

        // The carrier is all-or-nothing on its four core fields: if name, postal code, city or
        // country is missing, no carrier element is written at all.
        if (!name.isInitialized() || !postalCode.isInitialized() || !city.isInitialized() || !country.isInitialized())
            return;

        GoodsDeclarationType.Carrier carrier = new GoodsDeclarationType.Carrier();
        carrier.setName(name.getValue());
        carrier.setPostalCode(postalCode.getValue());
        carrier.setCity(city.getValue());
        // The country is written as the key of the selected option.
        carrier.setCountry(country.getValue().getKey());

        if (c.getId().isInitialized())
            carrier.setCarrierReference(c.getId().getValue());
        if (c.getStreet().isInitialized())
            carrier.setStreet(c.getStreet().getValue());
        if (c.getAddressSupplement1().isInitialized())
            carrier.setAddressSupplement1(c.getAddressSupplement1().getValue());
        if (c.getAddressSupplement2().isInitialized())
            carrier.setAddressSupplement2(c.getAddressSupplement2().getValue());

        r.setCarrier(carrier);
    }

    private DeclarantType declarant(Declarant d) {
        DeclarantType result = new DeclarantType();
        // Name, postal code, city, country and declarant number are copied unchecked; only the
        // street is optional.
        result.setName(d.getCompanyName().getValue());

        if (d.getStreet().isInitialized())
            result.setStreet(d.getStreet().getValue());

        result.setPostalCode(d.getPostalCode().getValue());
        result.setCity(d.getCity().getValue());
        result.setCountry(d.getCountry().asString());
        // The trader identification number comes from the export identification in the
        // configuration, not from the declarant node.
        result.setTraderIdentificationNumber(Services.get(IConfigService.class).getEdecExportIdentification());
        result.setDeclarantNumber(d.getDeclarantNumber().asBigInt());
        return result;
    }

    /**
     * Built from the delivery address; id, street and both address supplements are optional, while
     * name, postal code, city and country are copied unchecked.
     */
    private GoodsDeclarationType.Consignee createConsignee(Address c) {
        GoodsDeclarationType.Consignee result = new GoodsDeclarationType.Consignee();
        result.setName(c.getName().getValue());
        if (c.getId().isInitialized())
            result.setConsigneeReference(c.getId().getValue());
        if (c.getStreet().isInitialized())
            result.setStreet(c.getStreet().getValue());
        if (c.getAddressSupplement1().isInitialized())
            result.setAddressSupplement1(c.getAddressSupplement1().getValue());
        if (c.getAddressSupplement2().isInitialized())
            result.setAddressSupplement2(c.getAddressSupplement2().getValue());
        result.setPostalCode(c.getPostalCode().getValue());
        result.setCity(c.getCity().getValue());
        result.setCountry(c.getCountry().asString());
        return result;
    }

    /**
     * Same mapping layout as createConsignee, with the address id going into the bailor reference;
     * only called for an enabled bonded warehouse.
     */
    private GoodsDeclarationType.Bailor createBailor(Address c) {
        GoodsDeclarationType.Bailor result = new GoodsDeclarationType.Bailor();
        result.setName(c.getName().getValue());
        if (c.getId().isInitialized())
            result.setBailorReference(c.getId().getValue());
        if (c.getStreet().isInitialized())
            result.setStreet(c.getStreet().getValue());
        if (c.getAddressSupplement1().isInitialized())
            result.setAddressSupplement1(c.getAddressSupplement1().getValue());
        if (c.getAddressSupplement2().isInitialized())
            result.setAddressSupplement2(c.getAddressSupplement2().getValue());
        result.setPostalCode(c.getPostalCode().getValue());
        result.setCity(c.getCity().getValue());
        result.setCountry(c.getCountry().asString());
        return result;
    }

    /**
     * Same mapping layout as createConsignee, with the address id going into the vendee reference;
     * only called for an enabled bonded warehouse.
     */
    private GoodsDeclarationType.Vendee createVendee(Address c) {
        GoodsDeclarationType.Vendee result = new GoodsDeclarationType.Vendee();
        result.setName(c.getName().getValue());
        if (c.getId().isInitialized())
            result.setVendeeReference(c.getId().getValue());
        if (c.getStreet().isInitialized())
            result.setStreet(c.getStreet().getValue());
        if (c.getAddressSupplement1().isInitialized())
            result.setAddressSupplement1(c.getAddressSupplement1().getValue());
        if (c.getAddressSupplement2().isInitialized())
            result.setAddressSupplement2(c.getAddressSupplement2().getValue());
        result.setPostalCode(c.getPostalCode().getValue());
        result.setCity(c.getCity().getValue());
        result.setCountry(c.getCountry().asString());
        return result;
    }

    /**
     * Fed with the same delivery address as the plain consignee, so the two differ only in which
     * reference field receives the address id.
     */
    private GoodsDeclarationType.ConsigneeSecurity createConsigneeSecurity(Address c) {
        GoodsDeclarationType.ConsigneeSecurity result = new GoodsDeclarationType.ConsigneeSecurity();
        result.setName(c.getName().getValue());
        if (c.getId().isInitialized())
            result.setConsigneeSecurityReference(c.getId().getValue());
        if (c.getStreet().isInitialized())
            result.setStreet(c.getStreet().getValue());
        if (c.getAddressSupplement1().isInitialized())
            result.setAddressSupplement1(c.getAddressSupplement1().getValue());
        if (c.getAddressSupplement2().isInitialized())
            result.setAddressSupplement2(c.getAddressSupplement2().getValue());
        result.setPostalCode(c.getPostalCode().getValue());
        result.setCity(c.getCity().getValue());
        result.setCountry(c.getCountry().asString());
        return result;
    }

    private GoodsDeclarationType.Consignor createConsignor(Consignor c) {
        GoodsDeclarationType.Consignor result = new GoodsDeclarationType.Consignor();
        result.setName(c.getName().getValue());
        if (c.getId().isInitialized())
            result.setConsignorReference(c.getId().getValue());
        if (c.getStreet().isInitialized())
            result.setStreet(c.getStreet().getValue());
        if (c.getAddressSupplement1().isInitialized())
            result.setAddressSupplement1(c.getAddressSupplement1().getValue());
        if (c.getAddressSupplement2().isInitialized())
            result.setAddressSupplement2(c.getAddressSupplement2().getValue());
        result.setPostalCode(c.getPostalCode().getValue());
        result.setCity(c.getCity().getValue());
        result.setCountry(c.getCountry().asString());
        // The TIN is converted to the schema UID form without the isValidUid test that business
        // applies to the VAT number.
        if (c.getTin().isInitialized())
            result.setTraderIdentificationNumber(UidUtil.getEdecSchemaUid(c.getTin().getValue()));
        return result;
    }

    /**
     * Mirrors createConsignor field for field, with the id going into the security reference;
     * addSecurity feeds it the same Consignor node.
     */
    private GoodsDeclarationType.ConsignorSecurity createConsignorSecurity(Consignor c) {
        GoodsDeclarationType.ConsignorSecurity result = new GoodsDeclarationType.ConsignorSecurity();
        result.setName(c.getName().getValue());
        if (c.getId().isInitialized())
            result.setConsignorSecurityReference(c.getId().getValue());
        if (c.getStreet().isInitialized())
            result.setStreet(c.getStreet().getValue());
        if (c.getAddressSupplement1().isInitialized())
            result.setAddressSupplement1(c.getAddressSupplement1().getValue());
        if (c.getAddressSupplement2().isInitialized())
            result.setAddressSupplement2(c.getAddressSupplement2().getValue());
        result.setPostalCode(c.getPostalCode().getValue());
        result.setCity(c.getCity().getValue());
        result.setCountry(c.getCountry().asString());
        // The UID is converted to the schema form before sending, as in createConsignor.
        if (c.getTin().isInitialized())
            result.setTraderIdentificationNumber(UidUtil.getEdecSchemaUid(c.getTin().getValue()));
        return result;
    }

    /**
     * Header-level mentions, kept separate from item-level ones but mapped to the same
     * SpecialMentionType, one entry per header mention in list order.
     */
    private void addSpecialMentionsHeader(List<SpecialMentionType> result, ListNode<SpecialMentionHeader> specialMentinos) {
        for (SpecialMentionHeader current : specialMentinos) {
            result.add(specialMentionType(current.getText()));
        }
    }

    private SpecialMentionType specialMentionType(StringNode specialMention) {
        SpecialMentionType result = new SpecialMentionType();
        result.setText(specialMention.getValue());
        return result;
    }

    private void addContainers(GoodsDeclarationType result, ListNode<Container> containers) {
        // A disabled container list produces no container elements even when it still holds
        // entries.
        if (!containers.isEnabled())
            return;

        for (Container current : containers) {
            result.getContainer().add(containerType(current));
        }
    }

    /**
     * Only the container number is carried over; it is copied without an isInitialized check.
     */
    private ContainerType containerType(Container current) {
        ContainerType result = new ContainerType();
        result.setContainerNumber(current.getContainerNumber().getValue());
        return result;
    }

    private BigInteger inContainer(ListNode<Container> containers) {
        // Returns 1 when the container list is enabled and 0 otherwise, matching what
        // addContainers emits.
        return containers.isEnabled() ? BigInteger.ONE : BigInteger.ZERO;
    }

    private TransportMeansType transportMeans(TransportMeans tm, BondedWarehouse bondedWarehouse) {
        TransportMeansType result = new TransportMeansType();
        // Transport mode is mandatory, the transportation country is optional, and the
        // transportation number is set only from an enabled bonded warehouse.
        result.setTransportMode(tm.getTransportMode().asBigInt());
        if (tm.getTransportationCountry().isInitialized())
            result.setTransportationCountry(tm.getTransportationCountry().asString());
        if (bondedWarehouse.isEnabled())
            result.setTransportationNumber(bondedWarehouse.getTransportationNumber().getValue());
        return result;
    }

}
