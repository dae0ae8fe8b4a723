/*
 * Checks that each initialized selection node reached by the traversal holds a value found in its
 * domain data, adding one error per failing node with message text 952 followed by the value's
 * key. List and enum nodes get no check, and a node's children are entered only when it is
 * mandatory or enabled.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

public class ValuesAreInDomain extends RuleBase implements ITraversal {

	@Override
	public void doValidate() {
		getSending().traverse(this);
	}

	@Override
	public void visit(IPrimitive node) {
		// Uninitialized nodes hold no value to compare, so they are skipped rather than reported.
		if (node.isInitialized() == false) {
			return;
		}
		if (node instanceof SelectionNode) {
			checkSelection((SelectionNode) node);
		}
	}

	private void checkSelection(SelectionNode node) {
		if (!node.isValuInDomainData()) {
			addError(node, Services.getText(952) + " " + node.getValue().getKey());
		}
	}

	@Override
	public boolean visitChildren(ModelNode node) {
		return node.isMandatory() || node.isEnabled();
	}

	@Override
	public <T extends ListEntry> void visit(ListNode<T> node) {
		// empty
	}

	@Override
	public void visit(EnumNode enumNode) {
		// empty
	}
}
