/*
 * Root model node holding a list of index entries keyed by getId, with schema version 1.
 * updateIndexEntry looks up an entry with the same id and applies the new one to it, otherwise it
 * appends the result of getCopy parented to the entry list.
 */
package ch.bellevo.edec.model.infra.indexhandling;

import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

import java.util.Iterator;

public abstract class IndexBase<T extends IndexEntryBase> extends ModelNode implements RootNode {
	
	@Override
	public int getSchemaVersion() {
		return 1;
	}

	public abstract ListNode<T> getEntryList();

	public void updateIndexEntry(T newEntry) {
		T entry = findEntry(newEntry.getId());
		if (entry != null) {
			entry.apply(newEntry);
			return;
		}
		addEntry(newEntry);
	}
	
	public void addEntry(T newEntry) {
		((ListNode) getEntryList()).add(
				(ListEntry) newEntry.getCopy(getEntryList()));
	}
	
	/**
	 * Linear scan comparing ids with equals, so each stored entry must return a non-null id;
	 * returns the first match or null.
	 */
	private T findEntry(Object id) {
		for (T current : getEntryList()) {

			if (current.getId().equals(id)) {
				return current;
			}
		}
		
		return null;
	}

	/**
	 * Removes only the first entry whose id matches and does nothing when none matches.
	 */
	public void removeIndexEntry(T indexEntry) {
		Object id = indexEntry.getId();
		Iterator<T> iter = getEntryList().iterator();
		while (iter.hasNext()) {
			
			if (iter.next().getId().equals(id)) {
				iter.remove();
				return;
			}
		}
	}
}
