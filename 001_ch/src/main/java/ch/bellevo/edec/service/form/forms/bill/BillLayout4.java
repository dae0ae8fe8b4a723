/*
 * Bill layout shown as "Layout 2b", the mirror of layout 2a. The editable text control sits on the
 * right at (120, 35). The consignee block is drawn on the left at (30, 53) with the flag false,
 * and the text field is rendered at the same (120, 35) used for the control.
 */
package ch.bellevo.edec.service.form.forms.bill;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class BillLayout4 extends BillLayoutBase {

    @Override
    public String getGuiName() {
        return "Layout 2b";
    }

    @Override
    public String getId() {
        return "bill_4";
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel,
            IUnitConverter c) {
        super.addControls(disposables, sending, panel, c);
        // Kept equal to the 120, 35 passed to renderTextField in render, so the edit control and
        // the rendered text share one position.
        addTextBesideConsignee(disposables, sending, panel, c, 120, 35);
    }

    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        super.render(sending, goodsItems, dataContext, renderContext);

        addConsignee(sending, renderContext, 30, 53, false);
        renderTextField(sending, renderContext, 120, 35);
    }
}
