/*
 * An attachment backed by a file on disk. Its data is the file's bytes, and its name is the given
 * name or else the file's own name. Its icon is the platform's system icon for the file, with a
 * bundled default as fallback. copyToFolder copies the file into a target folder under its own
 * file name, unless the file already came from the sending folder.
 */
package ch.bellevo.edec.ui.dialog.mail.model;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.logging.ILoggingService;
import ch.bellevo.edec.ui.img.IconLoader;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.DocumentUtil;
import ch.bellevo.edec.util.FileUtil;

import java.io.File;
import java.io.IOException;

import javax.swing.Icon;
import javax.swing.filechooser.FileSystemView;

public class FileSystemAttachment implements IAttachmentBody {

    /**
     * When true, copyToFolder leaves the file where it is.
     */
    private final boolean fileFromSendingFolder;
    private final File file;
    private final String filename;

    public FileSystemAttachment(File file, String filename, boolean fileFromSendingFolder) {
        // The file is required; filename may be null.
        Check.assertNotNull(file);
        this.fileFromSendingFolder = fileFromSendingFolder;
        this.filename = filename;
        this.file = file;
    }

    @Override
    public String getFileName() {
        // For example, filename "report.pdf" with file "a1.tmp" gives "report.pdf", and a null
        // filename gives "a1.tmp".
        if (filename != null) {
            return filename;
        }
        return file.getName();
    }

    @Override
    public byte[] getData(Object sending) throws IOException {
        return FileUtil.getFileAsByteArray(file);
    }

    @Override
    public boolean supportPreview() {
        return true;
    }

    @Override
    public String getMimeType() {
        return "application/file";
    }


    private Icon getDefaultIcon() {
        return IconLoader.getIcon("icon/New-small.png");
    }

    /**
     * Retrieve the system icon for the file, falling back to the default
     * icon if none is available.
     */
    @Override
    public Icon getIcon() {
        FileSystemView fsv = FileSystemView.getFileSystemView();
        if (fsv == null) {
            return getDefaultIcon();
        }
        Icon result = null;
        try {
            result = fsv.getSystemIcon(file);
        } catch (Exception e) {
            return getDefaultIcon();
        }
        if (result == null) {
            return getDefaultIcon();
        }
        return result;
    }

    @Override
    public void showDocument() {
        DocumentUtil.showDoc(file);
    }

    @Override
    public void copyToFolder(File folder) {
        // The copy keeps the source file's name, not the display name from getFileName.
        File dest = new File(folder, file.getName());
        if(this.fileFromSendingFolder) {
            return;
        }
        try {
            FileUtil.copyFile(file, dest);
        } catch (IOException e1) {
            // Copy failures are logged and reported but not rethrown, so the caller carries on.
            Services.get(ILoggingService.class).logAndReport(e1, "Failed to save " + file + " in folder " + dest);
        }
    }

}
