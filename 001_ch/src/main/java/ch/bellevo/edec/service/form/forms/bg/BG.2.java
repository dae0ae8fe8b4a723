/*
 * Defines a print form whose front page is registered with the base class and whose back page is
 * held apart for duplex printing. printDuplex turns each data page into a front job followed by a
 * back job, and both jobs share one page-numbered PrintDataContext. getGoodsItems narrows the
 * sending's item list for this form to the goods items that pass hasBgLetter.
 */
package ch.bellevo.edec.service.form.forms.bg;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.FormBase;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.PagePrintInfo;
import ch.bellevo.edec.service.form.render.DataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.service.form.render.PrintDataContext;
import ch.bellevo.edec.ui.dialog.print.pm.IPagePrintJob;

import java.util.ArrayList;
import java.util.List;

public class BG extends FormBase {

    private final AbstractFormPageDesc back;

    public BG() {
        super(Sending.FormName.bg);
        add(new BGFront());
        // The back page is not passed to add, so it is reached only through getBackPage.
        this.back = new BGBack();
    }

    @Override
    public Sending.FormName getId() {
        return Sending.FormName.bg;
    }

    @Override
    public String getDuplexName() {
        return Services.getText(704);
    }

    @Override
    public IFormPageDesc getBackPage() {
        return back;
    }

    @Override
    public String getName() {
        return Services.getText(703);
    }

    @Override
    public List<IPagePrintJob> printDuplex(Sending sending, DataContext dataContext, PagePrintInfo frontPageInfo, PagePrintInfo backPageInfo, IRenderContext.Mode mode) {
        ArrayList<IPagePrintJob> result = new ArrayList<>();
        // The loop runs once per data page, so a context with zero pages yields an empty job list.
        for (int i = 0; i < dataContext.getPageCount(); ++i) {
            // Page numbers start at 1, so loop index 0 maps to page 1 and index 2 maps to page 3.
            PrintDataContext printDataContext = new PrintDataContext(dataContext, i+1);
            IPagePrintJob frontPageJob = createPagePrintJob(sending, frontPageInfo, printDataContext, mode, 1);
            // The back job reuses the front job's context, so both sides render the same page's
            // data.
            IPagePrintJob backPageJob = createPagePrintJob(sending, backPageInfo, printDataContext, mode, 1);
            result.add(frontPageJob);
            result.add(backPageJob);
        }
        return result;
    }

    @Override
    public ItemList getGoodsItems(Sending sending) {
        List<GoodsItem> result = new ArrayList<>();
        // If no goods item passes the check, the result is an empty ItemList.
        for (GoodsItem goodsItem : sending.getItemListForForm(Sending.FormName.bg).getGoodsItems()) {
            if (hasBgLetter(goodsItem)) {
                result.add(goodsItem);
            }
        }
        return new ItemList(result);
    }
}
