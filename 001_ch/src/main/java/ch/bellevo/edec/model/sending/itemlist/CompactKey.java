package ch.bellevo.edec.model.sending.itemlist;

import java.util.Objects;

/**
 * Key under which ItemList.compact merges goods items: commodity code, commercial good, statistical
 * code, inEur flag and currency. Items whose keys are equal in all parts are merged; any part but
 * the commercial good may be null.
 */
public class CompactKey {

    private final String commodityCode;
    private final int commercialGood;
    private final Integer statisticalCode;
    private final Boolean inEur;
    private final String currency;

    public CompactKey(String commodityCode, int commercialGood, Integer statisticalCode, Boolean inEur,
            String currency) {
        this.commodityCode = commodityCode;
        this.commercialGood = commercialGood;
        this.statisticalCode = statisticalCode;
        this.inEur = inEur;
        this.currency = currency;
    }

    @Override
    public int hashCode() {
        return Objects.hash(commodityCode, commercialGood, statisticalCode, inEur, currency);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CompactKey other = (CompactKey) obj;
        return commercialGood == other.commercialGood
                && Objects.equals(commodityCode, other.commodityCode)
                && Objects.equals(statisticalCode, other.statisticalCode)
                && Objects.equals(inEur, other.inEur)
                && Objects.equals(currency, other.currency);
    }

}
