package ch.bellevo.edec.ui.dialog.mail.model;

import java.io.File;

import javax.swing.Icon;

public interface IAttachmentBody {

    String getFileName();

    String getMimeType();

    /** @param sending Context to be used if required, can be null */
    byte[] getData(Object sending) throws Exception;

    /** shows the attachment in an appropriate viewer */
    void showDocument();

    /** copies the file to the given folder */
    void copyToFolder(File folder);

    /**
     * Implementations that return false here have an empty showDocument.
     */
    boolean supportPreview();

    /**
     * May return null, as JaxbAttachment does.
     */
    Icon getIcon();
}
