/*
 * A list row for one mail attachment: it holds an AttachmentHandle and forwards body access and
 * folder copying to it. tableConfig lists two columns, attachmentHandle and openHandle, each with
 * the node class it holds.
 */
package ch.bellevo.edec.ui.dialog.mail.model;

import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.TableAdapter;

import java.io.File;

public class AttachmentEntry extends ListEntry {

    public static ITableAdapter[] tableConfig = new ITableAdapter[] {
            new TableAdapter("attachmentHandle", 4208, AttachmentHandle.class),
            new TableAdapter("openHandle", 4209, OpenHandle.class, Integer.valueOf(40)),
    };


    private AttachmentHandle attachmentHandle;

    public AttachmentHandle getAttachmentHandle() {
        return attachmentHandle;
    }

    public IAttachmentBody getBody() {
        return getAttachmentHandle().getBody();
    }

    public OpenHandle getOpenHandle() {
        // Builds a new OpenHandle on every call, with this entry as its parent and the same
        // AttachmentHandle.
        return new OpenHandle(this, attachmentHandle);
    }

    public void copyToSendingFolder(File sendingFolder) {
        getAttachmentHandle().copyToSendingFolder(sendingFolder);
    }

}
