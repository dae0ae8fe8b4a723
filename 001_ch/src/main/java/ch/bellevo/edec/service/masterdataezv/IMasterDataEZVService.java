/*
 * Supplies value sets per domain and classifies a domain value as lying in the security zone or in
 * the EU.
 */
package ch.bellevo.edec.service.masterdataezv;

import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public interface IMasterDataEZVService {

    IDomainData getDomainData(Domain domain, boolean allowEmpty);

    boolean isInSecurityZone(DomainValue domainValue);

    boolean isInEU(DomainValue domainValue);

}
