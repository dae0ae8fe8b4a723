/*
 * Binds a shared DataContext to one page, so page-specific queries (range bounds, first/last
 * checks) are answered for that page while totals are passed through unchanged.
 */
package ch.bellevo.edec.service.form.render;

public class PrintDataContext implements IDataContext {

    private final DataContext dataContext;
    /**
     * Treated as 1-based: page 1 is first and the page equal to the total count is last.
     */
    private final int pageIndex;

    public PrintDataContext(final DataContext dataContext, final int pageIndex) {
        this.dataContext = dataContext;
        this.pageIndex = pageIndex;
    }

    @Override
    public int from() {
        // The range bounds come from the wrapped context for the stored page.
        return dataContext.from(pageIndex);
    }

    @Override
    public int to() {
        return dataContext.to(pageIndex);
    }

    @Override
    public int getPageCount() {
        return dataContext.getPageCount();
    }

    @Override
    public int getCurrentPage() {
        return pageIndex;
    }

    @Override
    public boolean isLastPart() {
        // For example, with 3 pages only pageIndex 3 counts as the last part.
        return pageIndex == dataContext.getPageCount();
    }

    @Override
    public boolean isFirstPart() {
        return pageIndex == 1;
    }

    @Override
    public int getLineCount() {
        return dataContext.getLineCount();
    }

    @Override
    public int getFirstPageLineCount() {
        return dataContext.getFirstPageLineCount();
    }

    @Override
    public int getLinesForPosition(final int pos) {
        return dataContext.getLinesForPosition(pos);
    }



}
