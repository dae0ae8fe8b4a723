/*
 * A callback invoked for one sending file, receiving its year directory, its XML file and two name
 * parts.
 */
package ch.bellevo.edec.service.backend.jobs;

import java.io.File;

public interface ISendingHandler {

    public void handle(File yearDir, File sendingXmlFile, String yearPart, String sendingPart);

}
