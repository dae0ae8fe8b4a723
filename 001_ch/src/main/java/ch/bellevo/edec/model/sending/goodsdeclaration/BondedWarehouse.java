/*
 * Groups the data for a bonded warehouse case into one model node. Two nested Address entries, for
 * bailor and vendee, sit alongside a coded warehouse selection and a transportation number.
 * Annotations declare which parts are required and their limits.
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

public class BondedWarehouse extends ModelNode {

    @mandatory
    private Address bailor;

    @mandatory
    private Address vendee;

    /**
     * Unlike most selections in this model, the domain here disallows an empty choice, and the
     * default "1" fills it from the start.
     */
    @domainRef(value = Domain.warehouseCoded, allowEmpty = false)
    @defaultValue("1")
    private SelectionNode warehouseCoded;

    /**
     * Required and limited to 27 characters.
     */
    @mandatory
    @maxlen(27)
    private StringNode transportationNumber;

    public Address getBailor() {
        return bailor;
    }

    public Address getVendee() {
        return vendee;
    }

    public SelectionNode getWarehouseCoded() {
        return warehouseCoded;
    }

    public StringNode getTransportationNumber() {
        return transportationNumber;
    }

}
