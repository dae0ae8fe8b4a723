/*
 * Emergency form built from two page descriptions, a header and an item list, whose printing
 * always emits both pages in sequence into one job list. Both printPage overloads replace the
 * requested page with the pages or descriptors at index 0 and then 1, so the form prints as a
 * unit. Goods items come from the sending's item list for the emergency form name. The page split
 * is delegated to DataContext, built from the positions per page of the second page.
 */
package ch.bellevo.edec.service.form.forms.emergency;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.FormBase;
import ch.bellevo.edec.service.form.IFormPageDesc;
import ch.bellevo.edec.service.form.PagePrintInfo;
import ch.bellevo.edec.service.form.render.DataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.ui.dialog.print.pm.IPagePrintJob;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the Emergency document.
 */
public class Emergency extends FormBase {

	public Emergency() {
		super(Sending.FormName.emergency);
		add(new EmergencyHeader());
		add(new EmergencyItems());
	}

	@Override
	public String getId() {
		return "emergency";
	}

	@Override
	public IFormPageDesc getBackPage() {
		return null;
	}

	@Override
	public int getDefaultNumber() {
		return 1;
	}

	@Override
	public String getName() {
		return Services.getText(2100);
	}

	/**
	 * The desc argument is not used: jobs for front page 0 come first, and jobs for front page 1
	 * are appended to the same list.
	 */
	@Override
	public List<IPagePrintJob> printPage(Sending sending, IFormPageDesc desc, IRenderContext.Mode mode) {
		List<IPagePrintJob> result = super.printPage(sending, getFrontPages().get(0), mode);
		result.addAll(super.printPage(sending, getFrontPages().get(1), mode));
		return result;
	}
	
	/**
	 * Sets pageInfo's current descriptor twice, so on return it holds the second one. A new
	 * DataContext is built for each descriptor because positions per page are read from the
	 * descriptor just set.
	 */
	@Override
	public List<IPagePrintJob> printPage(Sending sending, PagePrintInfo pageInfo, IRenderContext.Mode mode) {
		ArrayList<IPagePrintJob> result = new ArrayList<>();
		
		pageInfo.setPageDesc(pageInfo.getAllDescs().get(0));
		DataContext dataContext = new DataContext(getGoodsItems(sending), 
				pageInfo.getPageDesc().getPositionsPerPage());
		result.addAll(printPage(sending, pageInfo, dataContext, pageInfo.getPageDesc().getNumberOfCopies(), mode));
		
		pageInfo.setPageDesc(pageInfo.getAllDescs().get(1));
		dataContext = new DataContext(getGoodsItems(sending), 
				pageInfo.getPageDesc().getPositionsPerPage());
		result.addAll(printPage(sending, pageInfo, dataContext, pageInfo.getPageDesc().getNumberOfCopies(), mode));
				
		return result;
	}
	
	/**
	 * One unit per copy for the first page, plus one per copy for each part of the second page.
	 * Example: 2 copies and 3 parts give 2 + 2 * 3 = 8.
	 */
	@Override
	public int getNumbetOfUnits(int numberOfCopies, Sending sending, ItemList goodsItems) {
		int partsCount = new DataContext(goodsItems, 
				getFrontPages().get(1).getPositionsPerPage()).getPageCount();
		return numberOfCopies + numberOfCopies * partsCount;
	}
	
	@Override
	public ItemList getGoodsItems(Sending sending) {
		return sending.getItemListForForm(Sending.FormName.emergency);
	}

}
