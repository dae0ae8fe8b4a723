/*
 * Bill layout shown as "Layout 1a". It keeps the base editing controls unchanged. After the common
 * bill content from BillLayoutBase is rendered, it draws the consignor address block at x 30 and
 * the consignee block at x 120, both at y 53.
 */
package ch.bellevo.edec.service.form.forms.bill;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class BillLayout1 extends BillLayoutBase {


    @Override
    public String getGuiName() {
        return "Layout 1a";
    }


    @Override
    public String getId() {
        return "bill_1";
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel,
            IUnitConverter c) {
        super.addControls(disposables, sending, panel, c);
    }

    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        super.render(sending, goodsItems, dataContext, renderContext);

        // The base render runs first, so these address blocks are drawn after the shared bill
        // content. Both blocks pass true as the last flag, whereas layouts 2a and 2b pass false
        // for their single consignee block.
        addConsignor(sending, renderContext, 30, 53, true);
        addConsignee(sending, renderContext, 120, 53, true);
    }


}
