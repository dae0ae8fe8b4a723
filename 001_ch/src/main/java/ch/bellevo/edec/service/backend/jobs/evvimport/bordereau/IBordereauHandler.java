/*
 * Callbacks for each stored bordereau file, gzip or XML, with its year.
 */
package ch.bellevo.edec.service.backend.jobs.evvimport.bordereau;

import java.io.File;

public interface IBordereauHandler {
	void handleGZ(File file, int yearPart);
	void handleXML(File file, int yearPart);
}
