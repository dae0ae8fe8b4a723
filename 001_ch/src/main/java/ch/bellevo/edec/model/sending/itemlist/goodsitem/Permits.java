/*
 * Groups the permits of a goods item: a mandatory list node of Permit entries, capped at 99 by its
 * maxlen annotation, next to a mandatory permit obligation selection that defaults to "0".
 */
package ch.bellevo.edec.model.sending.itemlist.goodsitem;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class Permits extends ModelNode {

    @listType(Permit.class)
    @maxlen(99)
    @mandatory
    private ListNode<Permit> permitList;

    @domainRef(Domain.permitObligation)
    @mandatory
    @defaultValue("0")
    private SelectionNode permitObligation;

    /**
     * Returns the list node held by this object, so entries added through it become part of this
     * model.
     */
    public ListNode<Permit> getPermitList() {
        return permitList;
    }

    public SelectionNode getPermitObligation() {
        return permitObligation;
    }

}
