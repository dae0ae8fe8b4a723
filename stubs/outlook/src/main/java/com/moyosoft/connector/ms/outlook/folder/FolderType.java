package com.moyosoft.connector.ms.outlook.folder;

/**
 * Stand-in for the Outlook COM bridge: the default folders asked for.
 */
public enum FolderType {
    OUTBOX
}
