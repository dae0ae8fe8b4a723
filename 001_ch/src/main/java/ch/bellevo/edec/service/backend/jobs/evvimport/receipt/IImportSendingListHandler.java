/*
 * Callbacks receiving one gzip or plain XML sending list file with its year.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.receipt;

import java.io.File;

public interface IImportSendingListHandler {

    void handleGZ(File path, int yearPart);

    void handleXML(File path, int yearPart);

}
