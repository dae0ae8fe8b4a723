/*
 * A no-op IIndexUpdater. SendingManipJobBase uses it as its default, so done() can call
 * notifyChange before any index has been written.
 */
package ch.bellevo.edec.service.backend.jobs.manip;

public class NullIndexUpdat implements IIndexUpdater {

	@Override
	public void notifyChange() {}

	@Override
	public void saveOrUpdateIndex() throws Exception {}

	@Override
	public void deleteEntry() throws Exception {}

}
