/*
 * Before the tests, the master data gets one generic term, for commodity code 84716000, and
 * compact looks up the merged description there. Each test builds its own sending through the item
 * helper, which appends every item to the sending's item list. The first test compacts nine items
 * and inspects the separate customs item list. The second test reads totals straight from the item
 * list without compacting.
 */
package ch.bellevo.edec.model.sending.itemlist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import ch.bellevo.edec.TestHome;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.masterdata.GenericTerm;
import ch.bellevo.edec.model.masterdata.GenericTerms;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.IDataService;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The rules the goods-item list rests on: which items compact merges (the compact key: commodity
 * code, commercial good, statistical code, EUR flag and currency), what the merged item holds,
 * and how the totals count.
 */
class ItemListRulesTest {

    /**
     * Saves the term as master data so that compact can find the generic term of 84716000 by its
     * code.
     */
    @BeforeAll
    static void givenAGenericTermInTheMasterData() {
        TestHome.reset();
        GenericTerms terms = NodeFactory.create(GenericTerms.class);
        GenericTerm term = NodeFactory.create(GenericTerm.class);
        term.getCommodityCode().setValue("84716000");
        term.getDescription().setValue("Eingabegeraete");
        term.getDescriptionEn().setValue("Input units");
        terms.getGenericTermList().add(term);
        Services.get(IDataService.class).saveMasterDataNow(terms);
    }

    /**
     * The helper derives several values. The currency rate is 1.0 for CHF and 0.95 for any other
     * currency, and the gross mass is always net + 1. Merging two items therefore adds 2 to their
     * summed net mass in the gross total.
     */
    private static GoodsItem item(Sending sending, String id, String code, String currency, long quantity, double net, double value) {
        GoodsItem result = NodeFactory.create(GoodsItem.class);
        result.getId().setValue(id);
        GoodsData data = result.getGoodsData();
        data.getCommodityCode().setValue(code);
        data.getCurrency().setValue(currency);
        data.getCurrencyRate().setValue(currency.equals("CHF") ? 1.0 : 0.95);
        data.getQuantity().setValue(quantity);
        data.getNetMass().setValue(net);
        data.getGrossMass().setValue(net + 1);
        data.getStatisticalValue().setValue(value);
        sending.getItemList().getGoodsItems().add(result);
        return result;
    }

    /**
     * Collects the ids in list order. A merged item shows the ids of its sources joined, as in "A,
     * D".
     */
    private static List<String> ids(ItemList list) {
        List<String> result = new ArrayList<>();
        for (GoodsItem item : list.getGoodsItems()) {
            result.add(item.getId().getValue());
        }
        return result;
    }

    @Test
    void compactMergesItemsWithTheSameKeyOnly() {
        Sending sending = NodeFactory.create(Sending.class);
        // Only this test activates the business logic listeners, and it does so before any item is
        // added.
        sending.activateBusinessLogicListeners();
        item(sending, "A", "84716000", "CHF", 2, 1.5, 100);
        item(sending, "B", "84716000", "EUR", 1, 1.0, 50);
        item(sending, "C", "85171200", "CHF", 1, 2.0, 300);
        item(sending, "D", "84716000", "CHF", 3, 0.5, 20);
        item(sending, "E", "84716000", "CHF", 1, 0.5, 10).getGoodsData().getStatisticalCode().setValue(911L);
        item(sending, "F", "84716000", "CHF", 1, 0.5, 10).getGoodsData().getCommercialGood().setValue("2");
        item(sending, "G", "84716000", "CHF", 1, 0.5, 10).getGoodsData().getInEur().setValue(false, true);
        item(sending, "H", "84716000", "CHF", 1, 0.5, 10).getGoodsData().getCommercialGood().clear();
        item(sending, "I", "84716000", "CHF", 1, 0.5, 10).getGoodsData().getCommercialGood().clear();

        // Compact fills the customs item list from the item list. It merges only A and D, the two
        // items whose whole key matches.
        sending.compact();

        ItemList customs = sending.getCustomsItemList();
        // H and I have no key and are kept apart, like everything differing in one part
        assertEquals(List.of("A, D", "B", "C", "E", "F", "G", "H", "I"), ids(customs));
        GoodsData merged = customs.getGoodsItems().get(0).getGoodsData();
        // The merged item sums the values of A and D. Quantity is 2 + 3 = 5, net mass is 1.5 + 0.5
        // = 2.0, gross mass is 2.5 + 1.5 = 4.0 and statistical value is 100 + 20 = 120.
        assertEquals(5L, merged.getQuantity().getValue().longValue());
        assertEquals(2.0, merged.getNetMass().getValue().doubleValue(), 0.0001);
        assertEquals(4.0, merged.getGrossMass().getValue().doubleValue(), 0.0001);
        assertEquals(120.0, merged.getStatisticalValue().getValue().doubleValue(), 0.0001);
        // the generic term of the commodity code replaces the description
        assertEquals("Eingabegeraete", merged.getDescriptionShort().getValue());
        assertEquals("Input units", merged.getDescriptionEn().getValue());
        // renumbered 1..n; the item list itself is left as it was
        assertEquals(8L, customs.getGoodsItems().get(7).getGoodsData().getTraderItemID().getValue().longValue());
        assertEquals(9, sending.getItemList().size());
    }

    @Test
    void totalsCountQuantitiesAndConvertValuesToChf() {
        // The listeners stay off here, because the totals are computed on request from the item
        // list alone.
        Sending sending = NodeFactory.create(Sending.class);
        item(sending, "A", "84716000", "CHF", 2, 1.5, 100);
        item(sending, "B", "84716000", "EUR", 1, 1.0, 50);
        item(sending, "C", "84716000", "USD", 1, 1.0, 40).getGoodsData().getCurrencyRate().setValue(0.8);
        // D keeps its mass and value, but its quantity is cleared.
        item(sending, "D", "85171200", "EUR", 1, 2.0, 30).getGoodsData().getQuantity().clear();
        ItemList list = sending.getItemList();

        // an item without quantity does not count
        assertEquals(4, list.getColisCount());
        // Unlike the colis count (2 + 1 + 1 = 4), the net mass includes D. The sum is 1.5 + 1.0 +
        // 1.0 + 2.0 = 5.5.
        assertEquals(5.5, list.getTotalNetMass().getValue().doubleValue(), 0.0001);
        // 100 + 80 * 0.95 + 40 * 0.8
        assertEquals(208.0, list.getTotalStatisticalValueChf().getValue().doubleValue(), 0.0001);
        // EUR items sum to 50 + 30 = 80 in their own currency and USD to 40, so EUR is the biggest
        // foreign currency.
        assertEquals("EUR", list.getBiggestForeignCurrency());
        assertEquals(80.0, list.getTotalStatisticalValueDC("EUR").getValue().doubleValue(), 0.0001);
        // The items use three currencies, so the total currency is MIX and no single code.
        assertEquals("MIX", list.getTotalCurrency().getValue());

        Sending chfOnly = NodeFactory.create(Sending.class);
        item(chfOnly, "A", "84716000", "CHF", 1, 1.0, 10);
        // A sending with only CHF items has no foreign currency, so the result is null.
        assertNull(chfOnly.getItemList().getBiggestForeignCurrency());
    }
}
