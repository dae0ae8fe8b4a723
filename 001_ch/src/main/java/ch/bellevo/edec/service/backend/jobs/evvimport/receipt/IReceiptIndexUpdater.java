/*
 * Adds, updates or removes one receipt index entry and announces the change.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

public interface IReceiptIndexUpdater {

    void saveOrUpdateIndex() throws Exception;

    void deleteEntry() throws Exception;

    void notifyChange();

}
