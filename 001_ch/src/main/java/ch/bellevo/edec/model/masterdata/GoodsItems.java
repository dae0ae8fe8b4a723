package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.masterdata.DataType;

/**
 *
 * This node contains a list of {@link GoodsItem}s.
 *
 */
public class GoodsItems extends DataNode {

    /**
     * Schema version is 1.
     */
    @Override
    public int getSchemaVersion() {
        return 1;
    }

    /**
     * List of goods items.
     */
    @mandatory @listType(GoodsItem.class)
    private ListNode<GoodsItem> goodsItems;

    /**
     * This class never assigns the list. Because it is mandatory, it is expected to exist and hold
     * GoodsItem entries.
     */
    public ListNode<GoodsItem> getGoodsItems() {
        return goodsItems;
    }

    /**
     * Identifies this root node as goods item master data. Each DataNode subclass returns its own
     * DataType.
     */
    @Override
    public DataType getType() {
        return DataType.GoodsItem;
    }

    /**
     * An entry with the same id is replaced in place; otherwise the item is added at the end.
     */
    public void addOrReplace(GoodsItem goodsItem) {
        for (int i = 0; i < goodsItems.size(); i++) {
            if (goodsItems.get(i).getId().getValue().equals(goodsItem.getId().getValue())) {
                goodsItems.remove(i);
                goodsItems.add(i, goodsItem);
                return;
            }
        }
        goodsItems.add(goodsItem);
    }

}
