/*
 * Holds the goods items of a sending and derives totals, currency summaries and item numbering
 * from them. Range totals take a half-open index range [from, to), check it against size() and sum
 * one GoodsData field into a fresh node; the whole-list variants pass 0 and size(). Once
 * addAdjustTraderItemIdListener has been called, every change to the goods item list assigns or
 * renumbers trader item IDs. compact reads generic-term master data, merges items that share a
 * compact key into the first item of each group, then reapplies the ID logic.
 */
package ch.bellevo.edec.model.sending.itemlist;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.GenericTerm;
import ch.bellevo.edec.model.masterdata.GenericTerms;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemList extends ModelNode {

    @listType(GoodsItem.class)
    @mandatory
    @maxlen(999)
    private ListNode<GoodsItem> goodsItems;


    public ItemList() {
    }


    /**
     * Must be called explicitly, because neither constructor registers this listener. Without it,
     * adding or removing items leaves trader item IDs untouched; only compactList calls
     * setTraderItemId directly.
     */
    public void addAdjustTraderItemIdListener() {
        addFieldListener("goodsItems", new IChangeListener() {
            public void changed(INode source, IChangeInfo info) {
                setTraderItemId();
            }});
    }


    /**
     * Infers what happened from the last item: an uninitialized ID there means a new item was
     * appended, and anything else is treated as a removal or reorder. Does nothing on an empty
     * list.
     */
    private void setTraderItemId() {
        if (goodsItems.isEmpty()) {
            return;
        }
        IntegralNode idOfLast = goodsItems.get(goodsItems.size() - 1).getGoodsData().getTraderItemID();
        if (!idOfLast.isInitialized()) {
            handleGoodsItemAdded(idOfLast);
        }
        else {
            handleGoodsItemRemovedOrMoved();
        }
    }


    /**
     * Skipped while the parent Sending's state reports hasAl. Otherwise each ID becomes the item's
     * position: removing the middle item of IDs 1, 2, 3 leaves IDs 1 and 2.
     */
    private void handleGoodsItemRemovedOrMoved() {
        if (getParent().getState().hasAl()) {
            return;
        }
        for (int i = 0; i < goodsItems.size(); i++) {
            goodsItems.get(i).getGoodsData().getTraderItemID().setValue(i + 1L);
        }
    }


    /**
     * A sole item gets 1. Otherwise the new item gets the highest existing ID plus one, so with
     * IDs 1, 4, 2 the new item gets 5 and gaps are not filled.
     */
    private void handleGoodsItemAdded(IntegralNode idOfLast) {
        if (goodsItems.size() == 1) {
            idOfLast.setValue(1L);
            return;
        }
        idOfLast.setValue(getMaxTraderItemId() + 1);
    }


    /**
     * Skips uninitialized IDs, including that of the item just added, and returns 0 if none is
     * set.
     */
    private long getMaxTraderItemId() {
        long result = 0;
        for (int i = 0; i < goodsItems.size(); i++) {
            if (goodsItems.get(i).getGoodsData().getTraderItemID().isInitialized()) {
                result = Math.max(result, goodsItems.get(i).getGoodsData().getTraderItemID().getValue());
            }
        }
        return result;
    }


    /**
     * Casts the parent, so this list must sit under a Sending; any other parent makes this throw
     * ClassCastException, which handleGoodsItemRemovedOrMoved would hit.
     */
    public @Override Sending getParent() {
        return (Sending) super.getParent();
    }


    /**
     * Wraps the given list in a ListNode of GoodsItem; no trader-ID listener is registered here.
     */
    public ItemList(List<GoodsItem> list) {
        this.goodsItems = new ListNode<>(list, GoodsItem.class);
    }


    public ListNode<GoodsItem> getGoodsItems() {
        return goodsItems;
    }


    public DecimalNode getTotalNetMass() {
        return getTotalNetMass(0, getGoodsItems().size());
    }


    /**
     * Sums the net mass of items from index from (inclusive) to to (exclusive). For example, (1,
     * 3) adds items 1 and 2, and (2, 2) returns zero. The check rejects a to beyond size() or a to
     * below from.
     */
    public DecimalNode getTotalNetMass(int from, int to) {
        Check.assertTrue(to >= from && to <= size(), "invalid range[", from, ",", to, "]");
        DecimalNode result = new DecimalNode(0.0, 12, 3);
        for (int i = from; i < to; i++) {
            result.add(getGoodsItems().get(i).getGoodsData().getNetMass());
        }
        return result;
    }


    public DecimalNode getTotalGrossMass() {
        return getTotalGrossMass(0, getGoodsItems().size());
    }


    public DecimalNode getTotalGrossMass(int from, int to) {
        Check.assertTrue(to >= from && to <= size(), "invalid range[", from, ",", to, "]");
        DecimalNode result = new DecimalNode(0.0, 12, 3);
        for (int i = from; i < to; i++) {
            result.add(getGoodsItems().get(i).getGoodsData().getGrossMass());
        }
        return result;
    }


    public DecimalNode getTotalAdditionalUnit() {
        return getTotalAdditionalUnit(0, getGoodsItems().size());
    }


    public DecimalNode getTotalAdditionalUnit(int from, int to) {
        Check.assertTrue(to >= from && to <= size(), "invalid range[", from, ",", to, "]");
        DecimalNode result = new DecimalNode(0.0, 12, 1);
        for (int i = from; i < to; i++) {
            result.add(getGoodsItems().get(i).getGoodsData().getAdditionalUnit());
        }
        return result;
    }


    public IntegralNode getTotalQuantity() {
        return getTotalQuantity(0, getGoodsItems().size());
    }


    /**
     * Unlike the mass and value totals, this sums into an IntegralNode starting at 0.
     */
    public IntegralNode getTotalQuantity(int from, int to) {
        Check.assertTrue(to >= from && to <= size(), "invalid range[", from, ",", to, "]");
        IntegralNode result = new IntegralNode(0L);
        for (int i = from; i < to; i++) {
            result.add(getGoodsItems().get(i).getGoodsData().getQuantity());
        }
        return result;
    }

    public DecimalNode getTotalStatisticalValueChf() {
        return getTotalStatisticalValueChf(0, getGoodsItems().size());
    }



    public DecimalNode getTotalStatisticalValueDC(String currency) {
        return getTotalStatisticalValueDC(0, getGoodsItems().size(), currency);
    }


    /**
     * Sums statistical values per currency code, drops CHF and returns the code with the largest
     * sum, or null if the list is empty or every item is in CHF. For example, EUR 100, USD 50, EUR
     * 30 and CHF 500 give EUR 130 against USD 50, so EUR is returned. Totals are compared as raw
     * amounts in their own currencies, without conversion.
     */
    public String getBiggestForeignCurrency() {
        Map<String, DecimalNode> map = new HashMap<String, DecimalNode>();
        for (int i = 0; i < getGoodsItems().size(); i++) {
            GoodsData goodsData = getGoodsItems().get(i).getGoodsData();
            DecimalNode n = map.get(goodsData.getCurrency().getValue());
            if (n == null) {
                n = new DecimalNode(0.0, 12, 2);
                map.put(goodsData.getCurrency().getValue(), n);
            }
            n.add(goodsData.getStatisticalValue());
        }
        map.remove("CHF");
        ArrayList<Map.Entry<String, DecimalNode>> list = new ArrayList<Map.Entry<String, DecimalNode>>(map.entrySet());
        if (list.isEmpty()) {
            return null;
        }
        // Sorts in descending order of total; ties keep the HashMap iteration order, which is
        // unspecified.
        Collections.sort(list, new Comparator<Map.Entry<String, DecimalNode>>() {
            @Override
            public int compare(Map.Entry<String, DecimalNode> o1, Map.Entry<String, DecimalNode> o2) {
                return Double.compare(o2.getValue().getValue(), o1.getValue().getValue());
            }});
        System.out.println(list);
        return list.get(0).getKey();
    }


    public DecimalNode getTotalStatisticalValueChf(int from, int to) {
        Check.assertTrue(to >= from && to <= size(), "invalid range[", from, ",", to, "]");
        DecimalNode result = new DecimalNode(0.0, 12, 2);
        for (int i = from; i < to; i++) {
            result.add(getGoodsItems().get(i).getGoodsData().getStatisticalValueChf());
        }
        return result;
    }

    /**
     * Adds only items whose currency string equals the given code exactly; the code must not be
     * null.
     */
    private DecimalNode getTotalStatisticalValueDC(int from, int to, String currency) {
        Check.assertNotNull(currency);
        Check.assertTrue(to >= from && to <= size(), "invalid range[", from, ",", to, "]");
        DecimalNode result = new DecimalNode(0.0, 12, 2);
        for (int i = from; i < to; i++) {
            GoodsData goodsData = getGoodsItems().get(i).getGoodsData();
            if (currency.equals(goodsData.getCurrency().getStringValue())) {
                result.add(goodsData.getStatisticalValue());
            }
        }
        return result;
    }

    public DecimalNode getTotalStatisticalValue() {
        return getTotalStatisticalValue(0, getGoodsItems().size());
    }


    public DecimalNode getTotalStatisticalValue(int from, int to) {
        Check.assertTrue(to >= from && to <= size(), "invalid range[", from, ",", to, "]");
        DecimalNode result = new DecimalNode(0.0, 12, 2);
        for (int i = from; i < to; i++) {
            result.add(getGoodsItems().get(i).getGoodsData().getStatisticalValue());
        }
        return result;
    }



    public boolean isEmpty() {
        return getGoodsItems().isEmpty();
    }


    public int size() {
        return getGoodsItems().size();
    }


    public int indexOf(GoodsItem current) {
        return getGoodsItems().indexOf(current);
    }


    public void moveDown(GoodsItem current) {
        getGoodsItems().moveDown(current);
    }


    public void moveUp(GoodsItem current) {
        getGoodsItems().moveUp(current);
    }


    /**
     * Reads the master data synchronously through IDataService; any exception from the read or
     * from the compaction is passed to Check.fail.
     */
    public void compact() {
        try {
            compactList((GenericTerms) Services.get(IDataService.class).readSync(DataType.GenericTerm));
        }
        catch (Exception e) {
            Check.fail(e, "Failed to read GenerigTerm master data");
        }
    }


    /**
     * Holds the de and en description strings of one generic term, keyed by commodity code in
     * compactList.
     */
    private class Descriptions {
        String de;
        String en;
        public Descriptions(String de, String en) {
            this.de = de;
            this.en = en;
        }
    }


    /**
     * Builds the commodity-code lookup first, then compacts each group. The final setTraderItemId
     * reapplies the ID logic, because merged items have been removed from the list. Groups come
     * out of a HashMap, so their processing order is unspecified, but each group keeps the list
     * order of its items.
     */
    private void compactList(GenericTerms masterData) {
        Map<String, Descriptions> mapping = new HashMap<>();
        for (GenericTerm current : masterData.getGenericTermList()) {
            mapping.put(current.getCommodityCode().getValue(),
                    new Descriptions(current.getDescription().getStringValue(), current.getDescriptionEn().getStringValue()));
        }
        for (List<GoodsItem> current : createMap().values()) {
            compact(current, mapping);
        }
        setTraderItemId();
    }


    /**
     * The first item of a group survives. It takes its descriptions from master data when its
     * commodity code is known, absorbs the amounts and IDs of every later item through addValues
     * and addId, and those later items are removed from the list.
     */
    private void compact(List<GoodsItem> items, Map<String, Descriptions> mapping) {
        GoodsItem first = items.get(0);
        String commodityCode = first.getGoodsData().getCommodityCode().getValue();
        if (mapping.containsKey(commodityCode)) {
            first.getGoodsData().getDescriptionShort().setValue(mapping.get(commodityCode).de);
            first.getGoodsData().getDescriptionEn().setValue(mapping.get(commodityCode).en);
        }
        if (items.size() == 1) {
            return;
        }
        for (int i = 1; i < items.size(); i++) {
            GoodsItem current = items.get(i);
            addValues(first.getGoodsData(), current.getGoodsData());
            first.addId(current.getId());
            getGoodsItems().remove(current);
        }
    }

    private void addValues(GoodsData first, GoodsData current) {
        first.getNetMass().cumulate(current.getNetMass());
        first.getGrossMass().cumulate(current.getGrossMass());
        first.getQuantity().cumulate(current.getQuantity());
        first.getAdditionalUnit().cumulate(current.getAdditionalUnit());
        first.getStatisticalValue().cumulate(current.getStatisticalValue());
        first.getVOCQuantity().cumulate(current.getVOCQuantity());
    }


    /**
     * Items whose GoodsData returns a null compact key are left out and are never merged. The
     * whole map is built before compact removes anything, so those removals do not disturb this
     * iteration.
     */
    private Map<CompactKey, List<GoodsItem>> createMap() {
        Map<CompactKey, List<GoodsItem>> result = new HashMap<CompactKey, List<GoodsItem>>();
        for (GoodsItem current : getGoodsItems()) {
            CompactKey compactKey = current.getGoodsData().getCompactKey();
            if (compactKey == null) {
                continue;
            }
            List<GoodsItem> list = result.get(compactKey);
            if (list == null) {
                list = new ArrayList<GoodsItem>();
                result.put(compactKey, list);
            }
            list.add(current);
        }
        return result;
    }


    /**
     * Sums quantities as ints and skips uninitialized ones; for example, quantities 3, unset and 5
     * give 8.
     */
    public int getColisCount() {
        int result = 0;
        for (GoodsItem current : getGoodsItems()) {
            if (!current.getGoodsData().getQuantity().isInitialized()) {
                continue;
            }
            result += current.getGoodsData().getQuantity().getIntValue();
        }
        return result;
    }


    /**
     * Updates only items whose currency is set and equals the given code. Items already holding
     * the same rate, compared as doubles, are skipped, so they get no setValue call.
     */
    public void setCurrencyRate(String currency, Number currencyRate) {
        for (GoodsItem current : getGoodsItems()) {
            if (!current.getGoodsData().getCurrency().isInitialized() || !current.getGoodsData().getCurrency().getValue().equals(currency)) {
                continue;
            }
            DecimalNode currentRate = current.getGoodsData().getCurrencyRate();
            if (currentRate.isInitialized() && (currentRate.getValue().doubleValue() == currencyRate.doubleValue())) {
                continue;
            }
            current.getGoodsData().getCurrencyRate().setValue(currencyRate);
        }
    }


    /**
     * Returns the shared currency; "MIX" once any set currency differs from the first one found;
     * or an uninitialized node if no item has a currency. For example, CHF, unset, CHF gives CHF,
     * while CHF, EUR, CHF gives MIX, because each later value is compared against "MIX" and
     * differs from it.
     */
    public StringNode getTotalCurrency() {
        StringNode result = new StringNode(3);
        for (GoodsItem current : getGoodsItems()) {
            StringNode currency = current.getGoodsData().getCurrency();
            if (!currency.isInitialized()) {
                continue;
            }
            if (result.isInitialized()) {
                if (!result.isEquals(currency)) {
                    result.setValue("MIX");
                }
            }
            else {
                result.setValue(currency.getStringValue());
            }
        }
        return result;
    }

}
