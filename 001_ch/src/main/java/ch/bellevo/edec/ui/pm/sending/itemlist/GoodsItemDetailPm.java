/*
 * Presentation model for a goods item's detail rows. It presents the list node as a table using
 * the goods-item-detail table configuration. Error listeners are registered on the same list, and
 * their registrations are released on dispose.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItemDetail;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class GoodsItemDetailPm implements IPm, IDisposable {

    private final TablePm<GoodsItemDetail> goodsItemDetails;
    private final ListNode<GoodsItemDetail> data;
    private final Disposables disposables = new Disposables();


    /**
     * The table PM and the error listeners work on the same list node, so rows added through the
     * table are covered by its error info.
     */
    public GoodsItemDetailPm(ListNode<GoodsItemDetail> data) {
        super();
        this.data = data;
        goodsItemDetails = new TablePm<GoodsItemDetail>(data, GoodsItemDetail.class, GoodsItemDetail.tableConfig);
    }


    public TablePm<GoodsItemDetail> getGoodsItemDetails() {
        return goodsItemDetails;
    }

    public void add(IErrorListener errorListener) {
        disposables.add(data.addErrorListener(errorListener));
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public ErrorInfo getErrorInfo() {
        return data.getErrorInfo();
    }

}
