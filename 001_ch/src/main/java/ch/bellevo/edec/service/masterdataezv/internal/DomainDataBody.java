/*
 * Holds one domain's values keyed by their key and serves lookups and ordered iteration, taking
 * sort order, favorites and exclusions from its Domain.
 */
package ch.bellevo.edec.service.masterdataezv.internal;

import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.util.Check;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class DomainDataBody {

    private Map<String, DomainValue> values = new HashMap<String, DomainValue>();
    private final Domain domain;
    
    public DomainDataBody(Domain domain) {
        Check.assertNotNull(domain);
        this.domain = domain;
    }

    /**
     * Instead of the map's null, an unknown name yields what DomainValue.createUnknown builds for
     * that name.
     */
    public DomainValue get(String valueName) {
        DomainValue result = values.get(valueName);
        if (result == null) {
            return createEmptyDomainValue(valueName);
        } else {
            return result;
        }
    }

    private DomainValue createEmptyDomainValue(String valueName) {
        return DomainValue.createUnknown(valueName);
    }

    /**
     * A value whose key is already present replaces the old one.
     */
    public void put(DomainValue domainValue) {
        values.put(domainValue.getKey(), domainValue);
    }

    // sorted values, with the domain's favorites placed first in their declared order
    public Iterator<DomainValue> iterator() {
        // A new list is built on each call, so values put later do not show up in an iterator
        // already returned.
        ArrayList<DomainValue> result = new ArrayList<DomainValue>();
        for (DomainValue current : values.values()) {
            if (!domain.isFavorite(current.getKey())) {
                result.add(current);
            }
        }
        Comparator<DomainValue> comparator;
        if (domain.isOrderByDesc()) {
            comparator = new DescComparator();
        } else {
            comparator = new ValueComparator();
        }
        Collections.sort(result, comparator);
        // Example: with favorites CT and CH and the rest sorted as [A, B], inserting at index 0
        // and then 1 gives [CT, CH, A, B].
        int index = 0;
        for (String favorite : domain.getFavorites()) {
            result.add(index++, values.get(favorite));
        }
        return result.iterator();
    }

    public boolean containsValue(String value) {
        return values.containsKey(value);
    }

    public boolean exclude(String value) {
        return domain.exclude(value);
    }

    public Domain getDomain() {
        return domain;
    }

}
