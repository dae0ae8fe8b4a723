/*
 * Groups the presentation models for every section of a single goods item, such as goods data,
 * documents, permits, notifications, special mentions, sensitive goods, repair and refinement,
 * confirmation, non-customs law, item details and refund. Each sub-PM is built once in the
 * constructor from the matching part of the goods item and is then read through its getter. Error
 * listeners are attached to the whole goods item, and dispose releases only those registrations.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.ui.dialog.masterdata.IMasterdataPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class GoodsItemPm implements IMasterdataPm, IDisposable {

    
    private final GoodsItem goodsItem;
    private final GoodsDataPm goodsData;
    private final ProducedDocumentPm producedDocument;
    private final PermitsPm permit;
    private final NotificationPm notification;
    private final SpecialMentionsPm specialMention;
    private final SensibleGoodsPm sensibleGoods;
    private final RepairAndRefinementPm repairAndRefinement;
    private final ConfirmationPm confirmation;
    private final NonCustomsLawPm nonCustomsLawPm;
    private final GoodsItemDetailPm goodsItemDetailPm;
    private final RefundPm refundPm;
    
    private final Disposables disposables = new Disposables();


    /**
     * Creates the goods-data PM without its recalculation listeners; use the two-argument form
     * with true to get gross-up and currency-rate logic.
     */
    public GoodsItemPm(GoodsItem goodsItem) {
        this(goodsItem, false);
    }
    
    /**
     * enableLogic is passed only to the goods-data PM; the other section PMs take no such flag.
     */
    public GoodsItemPm(GoodsItem goodsItem, boolean enableLogic) {
        super();
        this.goodsItem = goodsItem;
        goodsData = new GoodsDataPm(goodsItem, enableLogic);
        producedDocument = new ProducedDocumentPm(goodsItem.getProducedDocuments());
        permit = new PermitsPm(goodsItem.getPermits());
        this.nonCustomsLawPm = new NonCustomsLawPm(goodsItem.getNonCustomLaws());
        this.goodsItemDetailPm = new GoodsItemDetailPm(goodsItem.getGoodsItemDetail());
        this.notification = new NotificationPm(goodsItem.getNotifications());
        this.specialMention = new SpecialMentionsPm(goodsItem.getSpecialMentions());
        this.sensibleGoods = new SensibleGoodsPm(goodsItem.getSensibleGoods());
        this.repairAndRefinement = new RepairAndRefinementPm(goodsItem.getRepairAndRefinement());
        this.confirmation = new ConfirmationPm(goodsItem.getConfirmation());
        this.refundPm = new RefundPm(goodsItem.getRefund());

    }
    

    /**
     * Registered on the goods item itself, so errors from any of its sections reach the listener,
     * unlike the per-section add methods.
     */
    public void add(IErrorListener errorListener) {
        disposables.add(goodsItem.addErrorListener(errorListener));
    }


    public NonCustomsLawPm getNonCustomsLawPm() {
        return nonCustomsLawPm;
    }

    public GoodsItemDetailPm getGoodsItemDetailPm() {
        return goodsItemDetailPm;
    }

    @Override
    public void saveChanges() {    
    }

    /**
     * Releases only the error-listener registrations made through add; the section PMs keep their
     * own registrations.
     */
    @Override
    public void dispose() {
        disposables.dispose();
    }

    public ProducedDocumentPm getProducedDocumentPm() {
        return producedDocument;
    }

    public NotificationPm getNotificationPm() {
        return notification;
    }

    public SpecialMentionsPm getSpecialMentionPm() {
        return specialMention;
    }

    public SensibleGoodsPm getSensibleGoodsPm() {
        return sensibleGoods;
    }

    public RepairAndRefinementPm getRepairAndRefinementPm() {
        return repairAndRefinement;
    }

    public ConfirmationPm getConfirmationPm() {
        return confirmation;
    }

    public GoodsDataPm getGoodsDataPm() {
        return goodsData;
    }


    public PermitsPm getPermitPm() {
        return permit;
    }
    
    public RefundPm getRefundPm() {
        return refundPm;
    }
    
}
