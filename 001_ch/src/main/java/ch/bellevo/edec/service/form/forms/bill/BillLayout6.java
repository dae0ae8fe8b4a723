/*
 * Bill layout shown as "Layout 3b", the mirror of layout 3a. The controls are unchanged from the
 * base. Rendering places the consignee with 1161 on the left at (30, 53) and the delivery party
 * with 1111 on the right at (120, 53), both through addAddress with the flag true.
 */
package ch.bellevo.edec.service.form.forms.bill;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class BillLayout6 extends BillLayoutBase {

    @Override
    public String getGuiName() {
        return "Layout 3b";
    }

    @Override
    public String getId() {
        return "bill_6";
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel, IUnitConverter c) {
        super.addControls(disposables, sending, panel, c);
    }

    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        super.render(sending, goodsItems, dataContext, renderContext);

        // Only the x positions are exchanged relative to layout 3a. Each address keeps its own
        // number, 1161 for the consignee and 1111 for delivery.
        addAddress(sending, sending.getGoodsDeclaration().getConsignee(), 1161, renderContext, 30, 53,
                true);
        addAddress(sending, sending.getGoodsDeclaration().getDelivery(), 1111, renderContext, 120, 53,
                true);
    }

}
