package com.moyosoft.connector.ms.outlook.folder;

import java.io.File;

/**
 * Stand-in for the Outlook COM bridge: a mail folder, kept as a directory.
 */
public class OutlookFolder {

    private final File directory;

    public OutlookFolder(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
