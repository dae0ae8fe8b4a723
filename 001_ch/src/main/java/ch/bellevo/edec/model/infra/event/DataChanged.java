/*
 * Change info with exactly two shared instances, dirty and not dirty; the private constructor
 * allows no others, so they can be compared by identity.
 */
package ch.bellevo.edec.model.infra.event;

public class DataChanged implements IChangeInfo {
	
	public static final DataChanged DIRTY_CHANGE;
	public static final DataChanged NON_DIRTY_CHANGE;

	static {
		DIRTY_CHANGE = new DataChanged(true);
		NON_DIRTY_CHANGE = new DataChanged(false);
	}
	
	private final boolean dirty;

	// use singletons
	private DataChanged (boolean dirty) {
		this.dirty = dirty;
	}
	
	@Override
	public boolean isDirty() {
		return dirty;
	}
}
