package ch.bellevo.edec;

import ch.bellevo.edec.util.FileUtil;

import java.io.File;

/**
 * The program keeps its configuration and data in {@code <user.home>/expovit}; the build gives the
 * tests their own user.home. A test class that needs a fresh start empties it before the first
 * service is created.
 */
public final class TestHome {

    private TestHome() {
    }

    public static File reset() {
        File dir = new File(System.getProperty("user.home"), "expovit");
        FileUtil.recursiveDelete(dir);
        // the program falls back to USERPROFILE when user.home does not exist
        dir.getParentFile().mkdirs();
        return dir;
    }
}
