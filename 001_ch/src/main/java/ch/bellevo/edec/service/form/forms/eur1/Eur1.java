/*
 * Builds the EUR.1 form from a front page, registered with add, and a back page that is held
 * separately and exposed only through getBackPage. getGoodsItems keeps the goods items whose inEur
 * flag is set. printDuplex walks those items part by part through one shared DataContext and emits
 * a fixed pattern of front, blank and back page jobs for each part. The display name switches to
 * EUR-MED when that variant is selected on the sending.
 */
package ch.bellevo.edec.service.form.forms.eur1;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.form.AbstractFormPageDesc;
import ch.bellevo.edec.service.form.FormBase;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.PagePrintInfo;
import ch.bellevo.edec.service.form.render.DataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.ui.dialog.print.pm.IPagePrintJob;

import java.util.ArrayList;
import java.util.List;

/**
 * EUR.1 or EUR-MED form.
 *
 */
public class Eur1 extends FormBase {

	/**
	 * Unlike the front page, this page is not passed to add, so callers reach it only through
	 * getBackPage.
	 */
	private AbstractFormPageDesc back;

	public Eur1() {
		super(Sending.FormName.eur1);
		add(new Eur1Front());
		back = new Eur1Back();
	}

	@Override
	public String getId() {
		return "eur1";
	}

	@Override
	public String getName() {
		return "EUR.1";
	}

	@Override
	public ItemList getGoodsItems(Sending sending) {
		List<GoodsItem> result = new ArrayList<GoodsItem>();
		// Keeps the original item order and drops every item whose inEur value is false.
		for (GoodsItem goodsItem : sending.getItemListForForm(Sending.FormName.eur1).getGoodsItems()) {
			if (goodsItem.getGoodsData().getInEur().getValue()) {
				result.add(goodsItem);
			}
		}
		return new ItemList(result);
	}
	@Override
	public IFormPageDesc getBackPage() {
		return back;
	}

	@Override
	public String getDuplexName() {
		return "EUR.1 (duplex)";
	}

	@Override
	public int getDefaultNumber() {
		return 1;
	}

	@Override
	public List<IPagePrintJob> printDuplex(Sending sending, PagePrintInfo front, PagePrintInfo back, IRenderContext.Mode mode) {
	    // The front page's positions per page sets the part size for both sides.
	    DataContext dataContext = new DataContext(getGoodsItems(sending), front.getPageDesc().getPositionsPerPage());
	    ArrayList<IPagePrintJob> result = new ArrayList<IPagePrintJob>();
	    for (int i = 0; i<dataContext.getPageCount(); i++) {
        	// The first part is current from the start, so the context is advanced only before
        	// each later part. Both jobs are then built against the same part.
        	if (i > 0) {
        		dataContext.incrementCurrentPart();
        	}
            IPagePrintJob frontPage = createPagePrintJob(sending, front, dataContext, mode);
            IPagePrintJob backPage = createPagePrintJob(sending, back, dataContext, mode);
            // Each part yields six jobs: front, blank, front, back, front, back. The same front
            // job object is added three times, so three parts give eighteen jobs.
            result.add(frontPage);
            result.add(createEmptyPagePrintJob());
            result.add(frontPage);
            result.add(backPage);
            result.add(frontPage);
            result.add(backPage);
	    }
	    return result;
	}

	@Override
	public String getName(Sending sending) {
		return sending.getForms().getEur1().isEurMEDSelected() ? "EUR-MED" : "EUR.1";
	}

}
