/*
 * Wraps a shared DomainDataBody as an IDomainData view, delegating every call to it and adding
 * only a per-handle allowEmpty flag, so handles with different flags can share one body.
 */
package ch.bellevo.edec.service.masterdataezv.internal;

import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.masterdataezv.IDomainData;
import ch.bellevo.edec.util.Check;

import java.util.Iterator;

public class DomainDataHandle implements IDomainData {

    private final DomainDataBody body;
    /**
     * Only reported to callers; nothing here uses it to change lookups or iteration.
     */
    private final boolean allowEmpty;
    
    public DomainDataHandle(DomainDataBody body, boolean allowEmpty) {
        Check.assertNotNull(body);
        this.body = body;
        this.allowEmpty = allowEmpty;
    }

    @Override
    public DomainValue get(String valueName) {
        return body.get(valueName);
    }

    @Override
    public Iterator<DomainValue> iterator() {
        return body.iterator();
    }

    @Override
    public boolean allowEmpty() {
        return allowEmpty;
    }

    @Override
    public boolean containsValue(String value) {
        return body.containsValue(value);
    }

    @Override
    public Domain getDomain() {
        return body.getDomain();
    }

}
