/*
 * Orders domain values ascending by the natural order of getDesc; DomainDataBody uses it for
 * domains flagged to sort by description.
 */
package ch.bellevo.edec.service.masterdataezv.internal;

import ch.bellevo.edec.service.masterdataezv.DomainValue;

import java.util.Comparator;

public class DescComparator implements Comparator<DomainValue> {

    @Override
    public int compare(DomainValue o1, DomainValue o2) {
        return o1.getDesc().compareTo(o2.getDesc());
    }

}
