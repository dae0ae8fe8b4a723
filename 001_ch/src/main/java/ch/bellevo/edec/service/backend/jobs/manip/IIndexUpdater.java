/*
 * Persists or removes a sending's index entry, then announces the change.
 */
package ch.bellevo.edec.service.backend.jobs.manip;

public interface IIndexUpdater {

	void saveOrUpdateIndex() throws Exception;

	void deleteEntry() throws Exception;

	void notifyChange();

}
