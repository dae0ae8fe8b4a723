/*
 * Base class for a form built from front-page variants that subclasses register with add. Printing
 * takes the form's goods items and builds a DataContext sized by the page's positions per page. It
 * advances the context's current part before every page after the first and creates one
 * PagePrintJob per page. The PagePrintInfo path uses that page's correction data and repeats each
 * job per copy; the plain path uses fresh default correction data. Duplex printing is unsupported
 * here.
 */
package ch.bellevo.edec.service.form;

import ch.bellevo.edec.model.config.conf.printer.CorrectionData;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.form.render.DataContext;
import ch.bellevo.edec.service.form.render.IRenderContext;
import ch.bellevo.edec.ui.dialog.print.pm.IPagePrintJob;
import ch.bellevo.edec.ui.dialog.print.pm.PagePrintJob;
import ch.bellevo.edec.util.Check;

import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

/**
 * Abstraction for forms.
 */
public abstract class FormBase implements IFormDesc {

    /**
     * Holds the variants in registration order; getFrontPage picks one by index from this list.
     */
    private List<IFormPageDesc> pageDescs = new ArrayList<IFormPageDesc>();
    private Sending.FormName formName;

    public FormBase(Sending.FormName formName) {
        this.formName = formName;
    }

    @Override
    public List<IFormPageDesc> getFrontPages() {
        // Returns the internal list itself, not a copy.
        return pageDescs;
    }

    protected void add(IFormPageDesc pageDesc) {
        pageDescs.add(pageDesc);
    }

    @Override
    public List<IPagePrintJob> printPage(Sending sending, final IFormPageDesc desc, final IRenderContext.Mode mode) {

        // The page count comes from this DataContext for the form's items and the page's positions
        // per page.
        final DataContext dataContext = new DataContext(getGoodsItems(sending), desc.getPositionsPerPage());
        ArrayList<IPagePrintJob> result = new ArrayList<IPagePrintJob>();
        for (int i = 0; i < dataContext.getPageCount(); i++) {
            if (i > 0) {
                // The first page uses the initial part, and each later iteration advances it once.
                // Every job receives this same DataContext instance.
                dataContext.incrementCurrentPart();
            }
            IPagePrintJob job = createPagePrintJob(sending, desc, dataContext, mode);
            result.add(job);
        }
        return result;
    }

    @Override
    public List<IPagePrintJob> printPage(Sending sending, PagePrintInfo pageInfo, IRenderContext.Mode mode) {
        // Uses the number of copies from the selected page description itself.
        DataContext dataContext = new DataContext(getGoodsItems(sending), pageInfo.getPageDesc().getPositionsPerPage());
        return printPage(sending, pageInfo, dataContext, pageInfo.getPageDesc().getNumberOfCopies(), mode);
    }

    protected List<IPagePrintJob> printPage(Sending sending, PagePrintInfo pageInfo, DataContext dataContext, int copies,
            IRenderContext.Mode mode) {
        ArrayList<IPagePrintJob> result = new ArrayList<IPagePrintJob>();
        for (int i = 0; i < dataContext.getPageCount(); i++) {
            if (i > 0) {
                dataContext.incrementCurrentPart();
            }
            IPagePrintJob job = createPagePrintJob(sending, pageInfo, dataContext, mode);

            // Adds the same job object copies times. For example, 2 pages with copies 3 give 6
            // entries, each page's job three times in a row; copies 0 gives an empty list.
            for (int l = 0; l < copies; l++) {
                result.add(job);
            }
        }
        return result;
    }

    /**
     * Generates an empty print job.
     */
    protected IPagePrintJob createEmptyPagePrintJob() {
        return new IPagePrintJob() {
            @Override
            public void paint(Graphics g) {
            }
        };
    }

    protected IPagePrintJob createPagePrintJob(Sending sending, final IFormPageDesc desc, final DataContext dataContext, IRenderContext.Mode mode) {
        // Without printer-specific data, a new default CorrectionData is created for each job.
        CorrectionData defaultCorrection = NodeFactory.create(CorrectionData.class);
        return new PagePrintJob(sending, getGoodsItems(sending), desc, defaultCorrection, dataContext, mode);
    }

    protected IPagePrintJob createPagePrintJob(Sending sending, PagePrintInfo pageInfo, final DataContext dataContext, IRenderContext.Mode mode) {
        return new PagePrintJob(sending, getGoodsItems(sending), pageInfo.getPageDesc(), pageInfo.getCorrection(), dataContext, mode);
    }

    @Override
    public List<IPagePrintJob> printDuplex(Sending sending, PagePrintInfo frontPageInfo, PagePrintInfo backPageInfo, IRenderContext.Mode mode) {
        // Subclasses that support duplex override this; the base always throws.
        throw Check.unsupportedOperation();
    }

    @Override
    public String getDuplexName() {
        throw Check.unsupportedOperation();
    }

    @Override
    public IFormPageDesc getFrontPage(Sending sending) {
        // The sending stores which variant is selected for this form. get throws
        // IndexOutOfBoundsException if the index is outside the registered pages.
        int index = sending.getForms().getSelectedVariantIndex(this, getFrontPages());
        return getFrontPages().get(index);
    }

    @Override
    public int getNumbetOfUnits(int numberOfCopies, Sending sending, ItemList goodsItems) {
        // Units are copies times the page count of the selected front page, using the goodsItems
        // passed in. For example, 2 copies and 3 pages give 6.
        int partsCount = new DataContext(goodsItems, getFrontPage(sending).getPositionsPerPage()).getPageCount();
        return numberOfCopies * partsCount;
    }

    @Override
    public ItemList getGoodsItems(Sending sending) {
        return sending.getItemListForForm(formName);
    }

    @Override
    public String getName(Sending sending) {
        return getName();
    }

    protected boolean hasBgLetter(GoodsItem goodsItem) {
        // Returns true when the goods item's BG letter text is non-empty; it requires getValue to
        // return a non-null string.
        return !goodsItem.getGoodsData().getBgLetter().getValue().isEmpty();
    }

}
