/*
 * Splits an item list into printed pages and tracks the current page: the first page holds
 * positionsPerPage items and every later page one fewer. from() and to() give the current page's
 * index range, with to as the exclusive end. Every page change goes through setCurrentPart, which
 * recomputes both values.
 */
package ch.bellevo.edec.service.form.render;

import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.util.Check;

public class DataContext implements IDataContext {

    private int from;
    private int to;
    private int currentPage;
    private int numberOfPage;
    private final int positionsPerPage;
    private ItemList goodsItems;

    public DataContext(ItemList goodsItems, int positionsPerPage) {
        this.goodsItems = goodsItems;
        this.positionsPerPage = positionsPerPage;
        numberOfPage = computePage();
        // Starts on page 1; an empty list still yields one page with from = to = 0.
        setCurrentPart(1);
    }

    // Private constructor for copies

    private DataContext(int from, int to, int currentPage, int numberOfParts, int positionsPerPage, ItemList goodsItems) {
        this.from = from;
        this.to = to;
        this.currentPage = currentPage;
        this.numberOfPage = numberOfParts;
        this.positionsPerPage = positionsPerPage;
        this.goodsItems = goodsItems;
    }

    private void setCurrentPart(int part) {
        // The page must lie in 1..numberOfPage, so incrementing past the last page or decrementing
        // below the first fails this check.
        Check.assertTrue(part > 0, "invalid state", part);
        Check.assertTrue(part <= numberOfPage, "invalid state", part);
        currentPage = part;
        from = computeFrom();
        to = computeTo();
    }

    private int computeFrom() {
        if (currentPage == 1) {
            return 0;
        }
        // With 14 per page, page 2 starts at 14 and page 3 at 27.
        return positionsPerPage + (currentPage - 2) * (positionsPerPage - 1);
    }

    private int computeTo() {
        // With 14 per page, page 1 ends at 14 and page 2 at 27, capped at the list size.
        int result = currentPage * (positionsPerPage - 1) + 1;
        return Math.min(result, goodsItems.size());
    }

    private int computePage() {
        if (positionsPerPage == 0) {
            return 1;
        }
        int size = goodsItems.size();
        if (size <= positionsPerPage) {
            return 1;
        }
        // Example with 14 per page and 30 items: (30 - 15) / 13 = 1, plus 2 gives 3 pages (0-14,
        // 14-27, 27-30).
        return ((size - positionsPerPage - 1) / (positionsPerPage - 1)) + 2;
    }

    @Override
    public int from() {
        return from;
    }

    @Override
    public int to() {
        return to;
    }

    @Override
    public int getPageCount() {
        return numberOfPage;
    }

    @Override
    public int getCurrentPage() {
        return currentPage;
    }

    public void decrementCurrentPart() {
        setCurrentPart(currentPage - 1);
    }

    public void incrementCurrentPart() {
        setCurrentPart(currentPage + 1);
    }

    @SuppressWarnings("hiding")
    public void recompute(ItemList goodsItems) {
        this.goodsItems = goodsItems;
        numberOfPage = computePage();
        // Keeps the current page unless the new list has fewer pages, in which case it moves to
        // the new last page.
        setCurrentPart(Math.min(currentPage, numberOfPage));
    }

    @Override
    public boolean isLastPart() {
        return getCurrentPage() == getPageCount();
    }

    @Override
    public boolean isFirstPart() {
        return getCurrentPage() == 1;
    }

    @Override
    public double getLineCount() {
        // Pages after the first count one line more than their item range.
        return to() - from() + (getCurrentPage() == 1 ? 0 : 1);
    }

    public DataContext getCopy() {
        // The snapshot shares the same item list, but later paging on either object does not
        // affect the other.
        return new DataContext(from, to, currentPage, numberOfPage, positionsPerPage, goodsItems);
    }

}
