/*
 * Walks the sending and reports each list node whose entry count breaks its own size constraint.
 * The message is formatted with the list's maximum-elements text. Primitive and enum visits do
 * nothing.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * Assertions:
 * <ul>
 * <li>The number of child nodes must match the lists size constraint.</li>
 * </ul>
 *
 */
public class ListSizeCheck extends RuleBase implements ITraversal {

	@Override
	public void visit(IPrimitive node) {
	}

	@Override
	public boolean visitChildren(ModelNode node) {
		return node.isMandatory() || node.isEnabled();
	}

	@Override
	public <T extends ListEntry> void visit(ListNode<T> node) {
		if (!node.validateSizeConstraint()) {
			// The list itself decides what counts as too many or too few entries; this rule only
			// reports the result.
			addError(node, Services.format(955, new String[]{node.getMaxElementsString()}));
		}
	}

	@Override
	public void visit(EnumNode enumNode) {
	}

	@Override
	protected void doValidate() {
		getSending().traverse(this);
	}
}
