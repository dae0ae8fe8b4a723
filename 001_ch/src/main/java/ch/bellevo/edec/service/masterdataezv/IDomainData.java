/*
 * Allowed values of one domain, iterable and looked up by key, together with whether an empty
 * value is accepted.
 */
package ch.bellevo.edec.service.masterdataezv;

import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public interface IDomainData extends Iterable<DomainValue> {

    DomainValue get(String key);

    boolean allowEmpty();

    boolean containsValue(String value);

    Domain getDomain();

}
