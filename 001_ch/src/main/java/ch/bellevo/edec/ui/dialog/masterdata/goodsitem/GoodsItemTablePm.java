/*
 * Table model for master-data goods items that hands out numeric ids. A new empty line gets the
 * next free id, and a real selected row gets a context-menu entry that copies it under the next
 * free id. The next id is recomputed on every call by scanning the whole list.
 */
package ch.bellevo.edec.ui.dialog.masterdata.goodsitem;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.ui.pm.model.TablePm;

import java.util.List;

import javax.swing.Action;

public class GoodsItemTablePm extends TablePm<GoodsItem> {

    public GoodsItemTablePm(ListNode<GoodsItem> node) {
        super(node, GoodsItem.class, GoodsItem.masterDatatableConfig);
    }

    @Override
    protected boolean configureEmptyLine(GoodsItem newRow, boolean addButton) {
        if (newRow.getId().isInitialized()) {
            return true;
        }
        newRow.getId().setValue(Long.toString(getNextId()));
        return true;
    }

    /**
     * Returns the largest parseable id plus one, skipping rows with no id and ids that are not
     * numbers. For the ids "3", "7" and "x" the result is 8, and for an empty list it is 1.
     */
    private long getNextId() {
        long result = 0;
        for (GoodsItem item : getListNode()) {
            if (!item.getId().isInitialized()) {
                continue;
            }
            try {
                result = Math.max(result, Long.parseLong(item.getId().getValue()));
            }
            catch (NumberFormatException e) {
            }
        }
        return result + 1;
    }

    @Override
    public List<Action> getContextMenu() {
        // No copy entry is offered when nothing is selected or when the selection is the empty
        // input line.
        if (getSelectedItem() == null) {
            return super.getContextMenu();
        }
        if (isEmptyLine(getSelectedItem())) {
            return super.getContextMenu();
        }
        List<Action> result = super.getContextMenu();
        result.add(new CopyGoodsItemAction(getListNode(), getSelectedItem(), getNextId()));
        return result;
    }
}
