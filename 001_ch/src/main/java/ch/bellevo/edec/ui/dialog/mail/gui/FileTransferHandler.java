/*
 * Turns a file-list transfer into attachment entries. canImport accepts only transfers that offer
 * the Java file-list flavor. importData reads that list and adds one new entry for each regular
 * file to the shared AttachmentModel, in list order.
 */
package ch.bellevo.edec.ui.dialog.mail.gui;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.dialog.mail.model.FileSystemAttachment;
import ch.bellevo.edec.ui.dialog.mail.pm.AttachmentModel;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.swing.TransferHandler;

/**
 * Accepts files dropped (or pasted) onto the attachment table and adds each one to the attachment
 * model, as the file chooser of AttachmentModel does. Folders are skipped.
 */
public class FileTransferHandler extends TransferHandler {

    private final AttachmentModel attachmentModel;

    public FileTransferHandler(AttachmentModel attachmentModel) {
        this.attachmentModel = attachmentModel;
    }

    @Override
    public boolean canImport(TransferSupport support) {
        return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean importData(TransferSupport support) {
        // Checked again here, so a transfer without the file-list flavor returns false before
        // getTransferData is asked for it.
        if (!canImport(support)) {
            return false;
        }
        List<File> files;
        try {
            files = (List<File>) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor);
        } catch (UnsupportedFlavorException | IOException e) {
            // If the list cannot be read, the whole drop is refused and no entry is added.
            return false;
        }
        for (File file : files) {
            // isFile() is false for folders and for paths that no longer exist, so these are
            // skipped. The method still returns true when every file was skipped.
            if (!file.isFile()) {
                continue;
            }
            AttachmentEntry attachment = NodeFactory.create(AttachmentEntry.class);
            attachment.getAttachmentHandle().setBody(new FileSystemAttachment(file, null, false));
            attachmentModel.addEntry(attachment);
        }
        return true;
    }

}
