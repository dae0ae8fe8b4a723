/*
 * Bill layout shown as "Layout 3a". It uses the delivery address instead of the consignor. The
 * editing controls are unchanged from the base. Rendering adds two address blocks through
 * addAddress: the goods declaration's delivery party on the left at (30, 53) with 1111, and its
 * consignee on the right at (120, 53) with 1161, both with the flag true.
 */
package ch.bellevo.edec.service.form.forms.bill;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class BillLayout5 extends BillLayoutBase {

    @Override
    public String getGuiName() {
        return "Layout 3a";
    }

    @Override
    public String getId() {
        return "bill_5";
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel,
            IUnitConverter c) {
        super.addControls(disposables, sending, panel, c);
    }


    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        super.render(sending, goodsItems, dataContext, renderContext);
        // Each party is paired with its own number (delivery with 1111, consignee with 1161).
        // Layout 3b keeps these pairings when it swaps the sides, so move the number together with
        // its address.
        addAddress(sending, sending.getGoodsDeclaration().getDelivery(), 1111, renderContext, 30, 53,
                true);
        addAddress(sending, sending.getGoodsDeclaration().getConsignee(), 1161, renderContext, 120, 53,
                true);

    }
}
