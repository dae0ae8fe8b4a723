/*
 * Holds the repair and refinement details of a goods item as a plain ModelNode rather than a list
 * entry, so it has no tableConfig. Direction, refinement type, process type and billing type are
 * each drawn from their own domain with allowEmpty set, so each may stay unselected. Repair comes
 * from the yesNoCode domain with a default of "0", and repairReason is free text of up to 280
 * characters.
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class RepairAndRefinement extends ModelNode {

    @domainRef(value = Domain.direction, allowEmpty = true)
    private SelectionNode direction;

    @domainRef(value = Domain.refinementType, allowEmpty = true)
    private SelectionNode refinementType;

    @domainRef(value = Domain.processType, allowEmpty = true)
    private SelectionNode processType;

    @domainRef(value = Domain.billingType, allowEmpty = true)
    private SelectionNode billingType;

    @domainRef (Domain.yesNoCode)
    @defaultValue("0")
    private SelectionNode repair;

    @maxlen(280)
    private StringNode repairReason;

    public SelectionNode getDirection() {
        return direction;
    }

    public SelectionNode getRefinementType() {
        return refinementType;
    }

    public SelectionNode getProcessType() {
        return processType;
    }

    public SelectionNode getBillingType() {
        return billingType;
    }

    public SelectionNode getRepair() {
        return repair;
    }

    public StringNode getRepairReason() {
        return repairReason;
    }

}
