/*
 * Treats a folder as a Passar root when config/PassarConfiguration.xml exists beneath it.
 */
package ch.bellevo.edec.service.future.passar;

import java.io.File;

public class PassarFutureService {

    public static boolean isPassarRoot(File rootFolder) {
        File edecConfigFile = new File(rootFolder, "config/PassarConfiguration.xml");
        // A directory with that name also counts, since only existence is checked.
        return edecConfigFile.exists();
    }
}
