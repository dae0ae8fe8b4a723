package ch.bellevo.edec.ui.dialog.export.evvimport.pm;

import java.util.Objects;

/**
 * Map key of an import item: customs item number, sending date and commodity code. Keys with equal
 * parts are equal, so the VAT and the customs duties item of one position share a map entry.
 */
final class ImpItemKey {

    private final String customsItemNumber;
    private final String date;
    private final String commodityCode;

    public ImpItemKey(String customsItemNumber, String date, String commodityCode) {
        this.customsItemNumber = customsItemNumber;
        this.date = date;
        this.commodityCode = commodityCode;
    }

    @Override
    public int hashCode() {
        return Objects.hash(customsItemNumber, date, commodityCode);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ImpItemKey other = (ImpItemKey) obj;
        return Objects.equals(customsItemNumber, other.customsItemNumber)
                && Objects.equals(date, other.date)
                && Objects.equals(commodityCode, other.commodityCode);
    }

}
