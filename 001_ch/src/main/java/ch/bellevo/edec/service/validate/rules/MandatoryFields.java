/*
 * Traverses the sending and reports an error keyed notNull for each mandatory primitive that holds
 * no value. List and enum nodes themselves are not checked.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;

/**
 * Iterates over the model and checks if all mandatory fields are filled with data.
 */
public class MandatoryFields extends RuleBase implements ITraversal
{

	@Override
	public void doValidate() {
		getSending().traverse(this);
	}

	@Override
	public void visit(IPrimitive node) {
		if(!node.isMandatory()) return;
		if (!node.isInitialized()) {
			addError("notNull", node, Services.getText(948));
		}
	}

	@Override
	public <T extends ListEntry> void visit(ListNode<T> node) {
	}

	@Override
	public boolean visitChildren(ModelNode node) {
		// The itemList node is entered only when the sending has no customs item list. Its parent
		// must be the Sending, or the cast fails. All other nodes follow the mandatory-or-enabled
		// rule.
		if (node.isFieldName("itemList")) return !((Sending)node.getParent()).hasCustomsItemList();
		return (node.isMandatory() || node.isEnabled());
	}

	@Override
	public void visit(EnumNode enumNode) {
	}
}
