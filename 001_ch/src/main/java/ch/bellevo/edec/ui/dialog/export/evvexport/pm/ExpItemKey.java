/*
 * Composite key of customs item number and commodity code, both set only in the constructor.
 * Equality compares the values of both strings, so two items with the same pair map to one entry
 * in a hash-based collection.
 */
package ch.bellevo.edec.ui.dialog.export.evvexport.pm;

import ch.bellevo.edec.util.Check;

final class ExpItemKey {
    private String customsItemNumber;
    private String commodityCode;

    public ExpItemKey(final String customsItemNumber, final String commodityCode) {
        Check.assertNotNull(customsItemNumber);
        Check.assertNotNull(commodityCode);
        this.customsItemNumber = customsItemNumber;
        this.commodityCode = commodityCode;
    }

    @Override
    public int hashCode() {
        // Combines both strings with the usual multiplier of 31. It matches equals, which compares
        // the same two fields.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((this.commodityCode == null) ? 0 : this.commodityCode.hashCode());
        result = prime * result + ((this.customsItemNumber == null) ? 0 : this.customsItemNumber.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison, so only another ExpItemKey can be equal.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ExpItemKey other = (ExpItemKey) obj;
        if (this.commodityCode == null) {
            if (other.commodityCode != null) {
                return false;
            }
        } else if (!this.commodityCode.equals(other.commodityCode)) {
            return false;
        }
        if (this.customsItemNumber == null) {
            if (other.customsItemNumber != null) {
                return false;
            }
        } else if (!this.customsItemNumber.equals(other.customsItemNumber)) {
            return false;
        }
        return true;
    }

}
