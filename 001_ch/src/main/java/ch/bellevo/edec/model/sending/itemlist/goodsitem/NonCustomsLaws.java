/*
 * Groups the non-customs law section of a goods item. It holds a mandatory obligation selection
 * from the nonCustomsLawObligation domain that defaults to the key 0. It also holds a mandatory
 * list of NonCustomsLaw entries declared with a maxlen of nine, and both are exposed through plain
 * getters.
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

public class NonCustomsLaws extends ModelNode {

	@domainRef(Domain.nonCustomsLawObligation)
	@mandatory
	@defaultValue("0")
	private SelectionNode nonCustomsLawObligation;

	@mandatory
	@listType(NonCustomsLaw.class)
	@maxlen(9)
	private ListNode<NonCustomsLaw> nonCustomsLawList;

	public SelectionNode getNonCustomsLawObligation() {
		return nonCustomsLawObligation;
	}

	public ListNode<NonCustomsLaw> getNonCustomsLawList() {
		return nonCustomsLawList;
	}

}
