/*
 * Connects the presentation models of an item list: a table of goods items, a totals PM built from
 * the list and its sending, and a container for the selected item's details. The table's row
 * selection drives both of the other PMs. Error-listener registrations on the item list are held
 * until dispose.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class ItemListPm implements IPm, IDisposable {

    private ItemTablePm listPm;
    private TotalPm totalPm;
    private DetailContainerPm detailPm;
    private final ItemList itemList;

    private final Disposables disposables = new Disposables();


    public ItemListPm(ItemList itemList, Sending sending) {
        this.itemList = itemList;
        listPm = new ItemTablePm(itemList.getGoodsItems());
        totalPm = new TotalPm(itemList, sending);
        detailPm = new DetailContainerPm();
        // Both the detail container and the totals PM are registered as selection listeners of the
        // table, so they both react to the same row selection.
        listPm.addSelectionListener(detailPm);
        listPm.addSelectionListener(totalPm);
    }



    public ItemTablePm getListPm() {
        return listPm;
    }


    public TotalPm getTotalPm() {
        return totalPm;
    }


    public DetailContainerPm getDetailPm() {
        return detailPm;
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    public void add(IErrorListener listener) {
        disposables.add(itemList.addErrorListener(listener));
    }

    public boolean isEmpty() {
        return itemList.isEmpty();
    }
}
