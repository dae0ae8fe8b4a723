/*
 * Walks the whole sending as a traversal visitor and reports every initialized date later than
 * 9999-12-31. doValidate starts the walk, and only the primitive visit does any work; the list and
 * enum visits are empty.
 */
package ch.bellevo.edec.service.validate.rules;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.validate.RuleBase;
import ch.bellevo.edec.util.DateUtil;

import java.util.Date;

/**
 * Checks the dates to be <= 9999-12-31.
 *
 */
public class CheckDates extends RuleBase implements ITraversal {

	/**
	 * Parsed once when the class loads; a date equal to it passes because the check uses after.
	 */
	private static final Date DATE_SENTINEL = DateUtil.getDate("9999-12-31");
	
	@Override
	public void doValidate() {
		getSending().traverse(this);
	}

	@Override
	public void visit(IPrimitive node) {
		if (!(node instanceof DateNode)) return;
		if (!node.isInitialized()) return;
		Date date = ((DateNode)node).getValue();
		if (date.after(DATE_SENTINEL)) {
			addError(node, Services.getText(953));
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
