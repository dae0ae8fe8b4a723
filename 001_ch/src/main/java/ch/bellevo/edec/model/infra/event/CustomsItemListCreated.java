/*
 * Change info whose isDirty always returns true.
 */
package ch.bellevo.edec.model.infra.event;

public class CustomsItemListCreated implements IChangeInfo {
	@Override
	public boolean isDirty() {
		return true;
	}
}
