/*
 * Defines the item list form, with ItemListFormFront as its one page description, and builds the
 * goods list that form prints. getGoodsItems collapses the sending's items into one entry per
 * commodity code, origin and currency. It then sorts the entries with GoodsItemComparator and
 * renumbers their trader item IDs from 1. No back page is supplied, and the title is text 970.
 */
package ch.bellevo.edec.service.form.forms.list;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.form.FormBase;
import ch.bellevo.edec.service.form.IFormPageDesc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemListForm extends FormBase {

    public ItemListForm() {
        super(Sending.FormName.itemListForm);
        add(new ItemListFormFront());
    }

    @Override
    public String getId() {
        return "itemListForm";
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
        return Services.getText(970);
    }
    
    /**
     * Take two items with the same code, origin key and currency. The later item's net mass,
     * statistical value and additional unit are cumulated into the entry stored for the first one,
     * so one entry remains.
     */
    @Override
    public ItemList getGoodsItems(Sending sending) {
        // merge items with the same commodity code, origin and currency
        Map<ItemKey, GoodsItem> map = new HashMap<>();
        for (GoodsItem current : sending.getItemList().getGoodsItems()) {
            ItemKey key = new ItemKey(current.getGoodsData().getCommodityCode().getValue(), current.getGoodsData().getOrigin().getValue().getKey(),
                    current.getGoodsData().getCurrency().getValue());
            GoodsItem existing = map.get(key);
            if (existing != null) {
                existing.getGoodsData().getNetMass().cumulate(current.getGoodsData().getNetMass());
                existing.getGoodsData().getStatisticalValue().cumulate(current.getGoodsData().getStatisticalValue());
                existing.getGoodsData().getAdditionalUnit().cumulate(current.getGoodsData().getAdditionalUnit());
            } else {
                // The first item seen for a key is stored through getCopy. Every later match for
                // that key is cumulated into this stored object.
                map.put(key, (GoodsItem) current.getCopy(null));
            }
        }
        List<GoodsItem> result = new ArrayList<>(map.values());
        // Currency is part of the key but not of the sort. Entries that differ only in currency
        // compare equal, so their relative order comes from HashMap iteration.
        Collections.sort(result, new GoodsItemComparator());
        for (int i = 1; i <= result.size(); i++) {
            // i runs from 1 to size, so the first sorted entry gets ID 1. This overwrites whatever
            // ID the stored entry carried.
            result.get(i - 1).getGoodsData().getTraderItemID().setValue(Long.valueOf(i));
        }
        return new ItemList(result);
    }
}
