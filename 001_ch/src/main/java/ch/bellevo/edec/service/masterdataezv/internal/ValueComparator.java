package ch.bellevo.edec.service.masterdataezv.internal;

import ch.bellevo.edec.service.masterdataezv.DomainValue;

import java.util.Comparator;

/**
 * Orders values ascending by their getKey() code, for domains not ordered by description.
 */
public class ValueComparator implements Comparator<DomainValue> {

    @Override
    public int compare(DomainValue o1, DomainValue o2) {
        return o1.getKey().compareTo(o2.getKey());
    }

}
