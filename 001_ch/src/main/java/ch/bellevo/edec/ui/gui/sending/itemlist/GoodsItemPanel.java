/*
 * Shows one goods item as eleven tabs and keeps an error marker on each tab in step with
 * validation. When the selected item changes, the detail model calls selectionChanged, which hands
 * the item to setModel. setModel gives every tab its sub-model. For the ten tabs that have a
 * position constant, it also registers an error listener and pushes the current ErrorInfo. Both
 * the listeners and that first push end in setErrors(int, ErrorInfo), which sets or clears the
 * marker on one tab index. Tab indexes come from the order of the addTab calls, so that order and
 * the *_pos constants must change together.
 */
package ch.bellevo.edec.ui.gui.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.gui.control.tabs.SimpleTabbedPane;
import ch.bellevo.edec.ui.pm.sending.itemlist.DetailContainerPm;
import ch.bellevo.edec.ui.pm.sending.itemlist.GoodsItemPm;

import java.awt.Dimension;

public class GoodsItemPanel extends SimpleTabbedPane implements DetailContainerPm.ISelectionChangeListener {

    /**
     * Item currently shown. It is null until setModel runs, so the private setErrors() and
     * addErrorListener() must only run from there.
     */
    private GoodsItemPm pm;
    private GoodsDataTab goodsDataTab;
    private ProducedDocumentsTab producedDocsTab;
    private PermitsTab permitsTab;
    private NotificationsTab notificationsTab;
    private SpecialMentionsTab specialMentionsTab;
    private SensibleGoodsTab sensibleGoodsTab;
    private NonCustomsLawTab nonCustomsLawTab;
    private GoodsItemDetailTab goodsItemDetailTab;
    private RepairAndRefinementTab repairAndRefinementTab;
    private ConfirmationTab confirmationTab;
    private RefundTab refundTab;

    /**
     * Tab indexes used to address error markers. Each equals the position at which the constructor
     * adds that tab; for example sensibleGoods_pos 5 is the sixth addTab call. The refund tab is
     * added eleventh, at index 10, and has no constant, so it gets no marker handling here.
     */
    private static final int goodsData_pos = 0;
    private static final int producedDocuments_pos = 1;
    private static final int permits_pos = 2;
    private static final int notifications_pos = 3;
    private static final int specialMentions_pos = 4;
    private static final int sensibleGoods_pos = 5;
    private static final int nonCustomsLaw_pos = 6;
    private static final int goodsItemDetail_pos = 7;
    private static final int repairAndRefinement_pos = 8;
    private static final int confirmation_pos = 9;


    /**
     * Set from the constructor argument: the no-argument constructor passes true, and
     * ItemListPanel passes false.
     */
    private final boolean isMasterdata;

    public GoodsItemPanel() {
        this(true);
    }

    public GoodsItemPanel(boolean isMasterdata) {
        this.isMasterdata = isMasterdata;
        // Tabs are added in the order the *_pos constants expect. Inserting or reordering a tab
        // shifts every later index, and its error marker would then land on the wrong tab.
        addTab(Services.getText(1270), goodsDataTab = new GoodsDataTab());
        addTab(Services.getText(1271), producedDocsTab = new ProducedDocumentsTab());
        addTab(Services.getText(1272), permitsTab = new PermitsTab());
        addTab(Services.getText(1273), notificationsTab = new NotificationsTab());
        addTab(Services.getText(1293), specialMentionsTab = new SpecialMentionsTab());
        addTab(Services.getText(1274), sensibleGoodsTab = new SensibleGoodsTab());
        addTab(Services.getText(1275), nonCustomsLawTab = new NonCustomsLawTab());
        addTab(Services.getText(1276), goodsItemDetailTab = new GoodsItemDetailTab());
        addTab(Services.getText(1277), repairAndRefinementTab = new RepairAndRefinementTab());
        addTab(Services.getText(1278), confirmationTab = new ConfirmationTab());
        addTab(Services.getText(2504), refundTab = new RefundTab());
        setMaximumSize(new Dimension(100, 100));
    }

    @Override
    public void selectionChanged(GoodsItemPm pm) {
        setModel(pm);
    }

    /**
     * pm must not be null, because addErrorListener dereferences it first. Listeners are
     * registered before the current errors are pushed, so the markers show the state at binding
     * time and can then follow later reports. Each call registers a new set of listeners on the
     * given item's sub-models.
     */
    public void setModel(GoodsItemPm pm) {
        this.pm = pm;
        addErrorListener();
        setErrors();
        goodsDataTab.setModel(pm.getGoodsDataPm());
        producedDocsTab.setModel(pm.getProducedDocumentPm());
        permitsTab.setModel(pm.getPermitPm());
        notificationsTab.setModel(pm.getNotificationPm());
        specialMentionsTab.setModel(pm.getSpecialMentionPm());
        sensibleGoodsTab.setModel(pm.getSensibleGoodsPm());
        repairAndRefinementTab.setModel(pm.getRepairAndRefinementPm());
        nonCustomsLawTab.setModel(pm.getNonCustomsLawPm());
        goodsItemDetailTab.setModel(pm.getGoodsItemDetailPm());
        confirmationTab.setModel(pm.getConfirmationPm());
        refundTab.setModel(pm.getRefundPm());
    }

    /**
     * First sync: reads each sub-model's present ErrorInfo and applies it to the matching tab
     * index. This way the markers reflect the item from the moment it is bound, without waiting
     * for a listener call.
     */
    private void setErrors() {
        setErrors(goodsData_pos, pm.getGoodsDataPm().getErrorInfo());
        setErrors(producedDocuments_pos, pm.getProducedDocumentPm().getErrorInfo());
        setErrors(permits_pos, pm.getPermitPm().getErrorInfo());
        setErrors(notifications_pos, pm.getNotificationPm().getErrorInfo());
        setErrors(specialMentions_pos, pm.getSpecialMentionPm().getErrorInfo());
        setErrors(sensibleGoods_pos, pm.getSensibleGoodsPm().getErrorInfo());
        setErrors(goodsItemDetail_pos, pm.getGoodsItemDetailPm().getErrorInfo());
        setErrors(nonCustomsLaw_pos, pm.getNonCustomsLawPm().getErrorInfo());
        setErrors(repairAndRefinement_pos, pm.getRepairAndRefinementPm().getErrorInfo());
        setErrors(confirmation_pos, pm.getConfirmationPm().getErrorInfo());
    }

    /**
     * Each anonymous listener captures one fixed position constant. A change reported by one
     * sub-model therefore updates only its own tab's marker, never a neighbour's.
     */
    private void addErrorListener() {
        pm.getGoodsDataPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(goodsData_pos, errorInfo);
                    }
                });
        pm.getProducedDocumentPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(producedDocuments_pos, errorInfo);
                    }
                });
        pm.getPermitPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(permits_pos, errorInfo);
                    }
                });
        pm.getNotificationPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(notifications_pos, errorInfo);
                    }
                });
        pm.getSpecialMentionPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(specialMentions_pos, errorInfo);
                    }
                });
        pm.getSensibleGoodsPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(sensibleGoods_pos, errorInfo);
                    }
                });
        pm.getRepairAndRefinementPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(repairAndRefinement_pos, errorInfo);
                    }
                });
        pm.getConfirmationPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(confirmation_pos, errorInfo);
                    }
                });
        pm.getNonCustomsLawPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(nonCustomsLaw_pos, errorInfo);
                    }
                });
        pm.getGoodsItemDetailPm()
                .add(new IErrorListener() {
                    @Override
                    public void change(ErrorInfo errorInfo) {
                        setErrors(goodsItemDetail_pos, errorInfo);
                    }
                });

    }


    /**
     * The single point that turns an ErrorInfo into a tab marker. With errors, it forwards the
     * whole ErrorInfo to setError for that index; otherwise it calls removeError. A tab therefore
     * returns to unmarked once its sub-model reports no error. errorInfo must not be null, since
     * hasError is called on it directly.
     */
    private void setErrors(int index, ErrorInfo errorInfo) {
        if (errorInfo.hasError()) {
            setError(index, errorInfo);
        } else {
            removeError(index);
        }
    }

}
