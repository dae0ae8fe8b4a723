package com.moyosoft.connector.ms.outlook;

import com.moyosoft.connector.ms.outlook.folder.FolderType;
import com.moyosoft.connector.ms.outlook.folder.OutlookFolder;

import java.io.File;

/**
 * Stand-in for the Outlook COM bridge (Windows only, served by no registry). There is no Outlook
 * here: its folders are directories under the system property {@code outlook.dir}
 * (default {@code <java.io.tmpdir>/outlook}); a mail "sent" is written into {@code outbox/}.
 */
public class Outlook {

    private final File root = new File(System.getProperty("outlook.dir",
            new File(System.getProperty("java.io.tmpdir"), "outlook").getPath()));

    public OutlookFolder getDefaultFolder(FolderType type) {
        File directory = new File(root, type.name().toLowerCase());
        directory.mkdirs();
        return new OutlookFolder(directory);
    }

    public void dispose() {
        // nothing is held open
    }
}
