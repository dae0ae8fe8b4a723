/*
 * Presents a list node of SensibleGoods entries as a table model configured from
 * SensibleGoods.tableConfig. Error listeners and error info are forwarded to that same list node.
 * Registrations from add accumulate in disposables until dispose() releases them in one step.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.SensibleGoods;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class SensibleGoodsPm implements IPm, IDisposable {

    private final TablePm<SensibleGoods> sensibleGoods;
    private final ListNode<SensibleGoods> data;
    private final Disposables disposables = new Disposables();

    public SensibleGoodsPm(ListNode<SensibleGoods> data) {
        this.data = data;
        sensibleGoods = new TablePm<SensibleGoods>(data, SensibleGoods.class,
                SensibleGoods.tableConfig);
    }

    public TablePm<SensibleGoods> getSensibleGoods() {
        return sensibleGoods;
    }

    /**
     * No duplicate check is made here, so passing the same listener again hands it to the list
     * node a second time.
     */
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
