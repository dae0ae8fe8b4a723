/*
 * Printable form with one front page added as a regular page and a back page kept aside for duplex
 * printing. It prints only the goods items that pass hasBgLetter. Duplex printing walks the data
 * context page by page and emits a front job followed by a back job for each page, so the list
 * alternates front, back, front, back. Names come from numbered texts looked up through Services.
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
import ch.bellevo.edec.ui.dialog.print.pm.IPagePrintJob;

import java.util.ArrayList;
import java.util.List;

public class BG extends FormBase {

    /**
     * Not passed to add, so it is reachable only through getBackPage.
     */
    private AbstractFormPageDesc back;

    public BG() {
        super(Sending.FormName.bg);
        add(new BGFront());
        back = new BGBack();
    }

    @Override
    public String getId() {
        return "bg";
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
    public int getDefaultNumber() {
        return 1;
    }

    @Override
    public String getName() {
        return Services.getText(703);
    }

    @Override
    public List<IPagePrintJob> printDuplex(Sending sending, PagePrintInfo frontPageInfo, PagePrintInfo backPageInfo, IRenderContext.Mode mode) {
        // Goods items are split into parts sized by the front page's positions per page, and the
        // back page shares that context.
        DataContext dataContext = new DataContext(getGoodsItems(sending), frontPageInfo.getPageDesc().getPositionsPerPage());
        ArrayList<IPagePrintJob> result = new ArrayList<IPagePrintJob>();
        for (int i = 0; i < dataContext.getPageCount(); i++) {
            // The first pass uses the initial part, and each later pass advances one part before
            // building jobs. The front and back jobs of one pass therefore see the same part.
            if (i > 0) {
                dataContext.incrementCurrentPart();
            }
            IPagePrintJob frontPageJob = createPagePrintJob(sending, frontPageInfo, dataContext, mode);
            IPagePrintJob backPageJob = createPagePrintJob(sending, backPageInfo, dataContext, mode);
            result.add(frontPageJob);
            result.add(backPageJob);
        }
        return result;
    }

    @Override
    public ItemList getGoodsItems(Sending sending) {
        List<GoodsItem> result = new ArrayList<GoodsItem>();
        // The source list comes from the item list prepared for the bg form, and only items that
        // pass hasBgLetter are kept.
        for (GoodsItem goodsItem : sending.getItemListForForm(Sending.FormName.bg).getGoodsItems()) {
            if (hasBgLetter(goodsItem)) {
                result.add(goodsItem);
            }
        }
        return new ItemList(result);
    }



}
