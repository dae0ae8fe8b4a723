/*
 * Bill layout shown as "Layout 2a". It pairs an editable text field with a single consignee block.
 * The panel gets the base controls plus a text control at (30, 35). Rendering draws the consignee
 * on the right at (120, 53) with the flag false, and then renders the text field at the same (30,
 * 35) position.
 */
package ch.bellevo.edec.service.form.forms.bill;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.form.render.IDataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.IUnitConverter;
import ch.bellevo.edec.ui.gui.sending.forms.PageContentPanel;
import ch.bellevo.edec.util.disposable.Disposables;

public class BillLayout3 extends BillLayoutBase {

    @Override
    public String getGuiName() {
        return "Layout 2a";
    }

    @Override
    public String getId() {
        return "bill_3";
    }

    @Override
    public void addControls(Disposables disposables, Sending sending, PageContentPanel panel,
            IUnitConverter c) {
        super.addControls(disposables, sending, panel, c);
        // The 30, 35 pair here is the same position that render passes to renderTextField. Change
        // both together, or the field edited in the panel and its rendered text end up in
        // different places.
        addTextBesideConsignee(disposables, sending, panel, c, 30, 35);
    }


    @Override
    public void render(Sending sending, ItemList goodsItems, IDataContext dataContext, IRenderContext renderContext) {
        super.render(sending, goodsItems, dataContext, renderContext);

        addConsignee(sending, renderContext, 120, 53, false);
        renderTextField(sending, renderContext, 30, 35);
    }
}
