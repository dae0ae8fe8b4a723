/*
 * Bill layout shown as "Layout 1b", the mirror of layout 1a. It keeps the base editing controls.
 * After the base rendering, it draws the consignee address at x 30 and the consignor address at x
 * 120, both at y 53 with the flag set to true.
 */
package ch.bellevo.edec.service.form.forms.bill;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class BillLayout2 extends BillLayoutBase {

    @Override
    public String getGuiName() {
        return "Layout 1b";
    }

    @Override
    public String getId() {
        return "bill_2";
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel,
            IUnitConverter c) {
        super.addControls(disposables, sending, panel, c);
    }

    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        super.render(sending, goodsItems, dataContext, renderContext);

        // Same coordinates and flag as layout 1a with the two parties swapped, so the only
        // difference between 1a and 1b is which address appears on the left.
        addConsignee(sending, renderContext, 30, 53, true);
        addConsignor(sending, renderContext, 120, 53, true);

    }

}
