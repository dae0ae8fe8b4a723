package ch.bellevo.edec.service.form.forms.list;

import java.util.Objects;

/**
 * Map key under which the item list form merges goods items: commodity code, origin and currency.
 * Keys with equal parts are equal; any part may be null.
 */
public class ItemKey {

    private final String commodityCode;
    private final String origin;
    private final String currency;

    public ItemKey(String commodityCode, String origin, String currency) {
        this.commodityCode = commodityCode;
        this.origin = origin;
        this.currency = currency;
    }

    @Override
    public int hashCode() {
        return Objects.hash(commodityCode, origin, currency);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ItemKey other = (ItemKey) obj;
        return Objects.equals(commodityCode, other.commodityCode)
                && Objects.equals(origin, other.origin)
                && Objects.equals(currency, other.currency);
    }

}
