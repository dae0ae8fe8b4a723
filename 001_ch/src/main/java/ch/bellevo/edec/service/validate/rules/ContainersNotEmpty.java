/*
 * Reports an error keyed containersEmpty when the goods declaration's container list is enabled
 * but holds no entries. A disabled list is not checked at all, whatever it contains.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Container;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * Assertions:
 * If enabled, the containers node MUST contain at least 1 entry.
 */
public class ContainersNotEmpty extends RuleBase {

	public ContainersNotEmpty() {
	}
	
	@Override
	protected void doValidate() {
		ListNode<Container> containers = getGoodsDeclaration().getContainers();
		if (!containers.isEnabled()) return;
		if (containers.isEmpty()) {
			addError("containersEmpty", containers, Services.getText(934));
		}
	}
}
