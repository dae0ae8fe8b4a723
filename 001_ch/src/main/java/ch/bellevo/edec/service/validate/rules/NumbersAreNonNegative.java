/*
 * Traverses the sending and flags each initialized integral or decimal primitive whose value is
 * below zero. Other primitive types, lists and enums are ignored. Only mandatory or enabled
 * subtrees are entered.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * Assertions:
 * <ul>
 * <li>No negative values are allowed in integral or decimal fields</li>
 * </ul>
 *
 */
public class NumbersAreNonNegative extends RuleBase implements ITraversal {

	@Override
	public void doValidate() {
		getSending().traverse(this);		
	}

	@Override
	public void visit(IPrimitive node) {
		// Unset nodes are skipped first, so the boxed values below are only unboxed once a value
		// is present.
		if (!node.isInitialized()) return;
		if (node instanceof IntegralNode) {
			checkIntegral((IntegralNode)node);
		} else if (node instanceof DecimalNode) {
			checkDecimal((DecimalNode)node);
		}
	}

	private void checkDecimal(DecimalNode node) {
		Double d = node.getValue();
		// A value of -0.0 passes because it does not compare below zero, while -0.01 is reported.
		if (d<0) {
			addError(node,  Services.getText(950));
		}
	}

	private void checkIntegral(IntegralNode node) {
		Long l = node.getValue();
		// Zero passes; -1 is reported.
		if (l<0) {
			addError(node,  Services.getText(950));
		}
	}
	
	
	@Override
	public boolean visitChildren(ModelNode node) {
		return (node.isMandatory() || node.isEnabled());
	}

	@Override
	public <T extends ListEntry> void visit(ListNode<T> node) {
	}

	@Override
	public void visit(EnumNode enumNode) {
	}

}
