/*
 * Holds the transport details of a goods declaration: a mandatory transport mode defaulting to
 * "3", a transportation country from the ISO code domain defaulting to "CH", and a transportation
 * number of at most 27 characters, each exposed through a plain getter.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class TransportMeans extends ModelNode {

    @domainRef(value=Domain.transportMode, allowEmpty=true)
    @mandatory
    @defaultValue("3")
    private SelectionNode transportMode;

    @domainRef(value=Domain.isoCode, allowEmpty=true)
    @defaultValue("CH")
    private SelectionNode transportationCountry;

    @maxlen(27)
    private StringNode transportationNumber;


    public SelectionNode getTransportMode() {
        return transportMode;
    }


    public SelectionNode getTransportationCountry() {
        return transportationCountry;
    }


    public StringNode getTransportationNumber() {
        return transportationNumber;
    }

}
