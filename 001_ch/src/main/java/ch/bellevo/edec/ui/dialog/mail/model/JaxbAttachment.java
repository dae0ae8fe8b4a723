/*
 * Holds ready-made XML bytes and a file name, and returns those bytes as its data with type
 * text/xml. It has no preview, viewer, folder copy or icon.
 */
package ch.bellevo.edec.ui.dialog.mail.model;

import java.io.File;

import javax.swing.ImageIcon;

public class JaxbAttachment implements IAttachmentBody {

    private byte[] data;
    private String filename;

    public JaxbAttachment(byte[] xml, String filename) {
        this.data = xml;
        this.filename = filename;
    }

    @Override
    public byte[] getData(Object context) throws Exception {
        // The stored array itself is returned, so changes made by a caller reach this attachment.
        return data;
    }

    @Override
    public String getFileName() {
        return filename;
    }

    @Override
    public void showDocument() {
        // not supported
    }

    @Override
    public void copyToFolder(File folder) {
        // nothing to be done
    }

    @Override
    public boolean supportPreview() {
        return false;
    }

    @Override
    public String getMimeType() {
        return "text/xml";
    }

    @Override
    public ImageIcon getIcon() {
        return null;
    }

}
