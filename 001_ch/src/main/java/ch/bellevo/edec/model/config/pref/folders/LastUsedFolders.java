/*
 * Holds the folders last used by several file operations as file nodes. The getters for the email
 * attachment, EVV import and receipt import folders first move any folder still kept as a string
 * in the global preferences into the matching file node. This migration happens lazily on each of
 * those reads. The other getters return their node directly.
 */
package ch.bellevo.edec.model.config.pref.folders;

import ch.bellevo.edec.model.config.pref.Preferences;
import ch.bellevo.edec.model.infra.node.FileNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;

import java.io.File;

public final class LastUsedFolders extends ModelNode {

    private FileNode emailAttachmentFolder;

    private FileNode evvFileImportFolder;

    private FileNode receiptFileImportFolder;
    
    private FileNode exportDataExpFolder;
    
    private FileNode importDataExpFolder;
    
    private FileNode cmrStampImageFolder;
    
    private FileNode bordereauExportFolder;

    private FileNode importSendingExportFolder;
    

    public FileNode getEmailAttachmentFolder() {
        migrateOldFolders();
        return emailAttachmentFolder;
    }


    public FileNode getEvvFileImportFolder() {
        migrateOldFolders();
        return evvFileImportFolder;
    }


    public FileNode getReceiptFileImportFolder() {
        migrateOldFolders();
        return receiptFileImportFolder;
    }


    public FileNode getExportDataExpFolder() {
        return exportDataExpFolder;
    }
    
    
    public FileNode getImportDataExpFolder() {
        return importDataExpFolder;
    }


    public FileNode getCmrStampImageFolder() {
        return cmrStampImageFolder;
    }

    public FileNode getBordereauExportFolder() {
        return bordereauExportFolder;
    }

    public FileNode getImportSendingExportFolder() {
        return importSendingExportFolder;
    }
    
    /**
     * Runs on every read of the three migrated folders, and fetches the preferences from the
     * service registry each time.
     */
    private void migrateOldFolders() {
        final Preferences preferences = Services.get(IConfigService.class).getPreferences();
        
        migrate(preferences.getLastAttachmentFolder(), emailAttachmentFolder);
        migrate(preferences.getLastEvvFileImportFolder(), evvFileImportFolder);
        migrate(preferences.getLastReceiptFileImportFolder(), receiptFileImportFolder);
    }

    /**
     * Copies only when the old string node is initialized, turning its path text into a File. It
     * then clears the old node so that the value is moved rather than kept in both places.
     */
    private void migrate(StringNode oldNode, FileNode newNode) {
        if (oldNode.isInitialized()) {
            newNode.setValue(new File(oldNode.getValue()));
            oldNode.clear();
        }
    }
}
