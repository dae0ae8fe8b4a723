/*
 * Saves, updates or deletes one bordereau entry in an index and announces the change.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

public interface IBordereauIndexUpdater {
	void saveOrUpdateIndex() throws Exception;
	void deleteEntry() throws Exception;
	void notifyChange();
}
