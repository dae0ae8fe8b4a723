/*
 * Index of BordereauEntry values, exposed to IndexBase through the overridden getEntryList. The
 * list is mandatory and the schema version is 1.
 */
package ch.bellevo.edec.model.evvimport.bordereau;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.indexhandling.IndexBase;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public class BordereauIndex extends IndexBase<BordereauEntry> {
	@mandatory
	@listType(BordereauEntry.class)
	private ListNode<BordereauEntry> entryList;

	@Override
	public int getSchemaVersion() {
		return 1;
	}

	@Override
	public ListNode<BordereauEntry> getEntryList() {
		return entryList;
	}
}
