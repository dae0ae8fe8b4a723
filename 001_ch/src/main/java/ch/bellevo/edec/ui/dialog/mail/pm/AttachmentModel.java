/*
 * Table presentation model for the mail dialog's attachment list, built on TablePm over the shared
 * attachment ListNode. Adding a line lets the user pick files, stores the folder as a preference
 * and adds an entry for each file that exists. A single click on column 2 opens the attachment's
 * document.
 */
package ch.bellevo.edec.ui.dialog.mail.pm;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.node.FileNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.mail.model.AttachmentEntry;
import ch.bellevo.edec.ui.dialog.mail.model.FileSystemAttachment;
import ch.bellevo.edec.ui.dialog.mail.model.IAttachmentBody;
import ch.bellevo.edec.ui.dialog.mail.model.OpenHandle;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.util.FileChooserUtil;

import java.io.File;

public class AttachmentModel extends TablePm<AttachmentEntry> {

	/**
	 * Receives error messages and is reset at the start of each add.
	 */
	private final Label flash;

	public AttachmentModel(ListNode<AttachmentEntry> nodes, Label flash) {
		super(nodes, AttachmentEntry.class, AttachmentEntry.tableConfig);
		this.flash = flash;
	}

	@Override
	protected void addNewLine(boolean updateSendingModel) {
		flash.reset();
		FileNode lastAttachmendFolder = Services.get(IConfigService.class).getPreferences().getLastUsedFolders().getEmailAttachmentFolder();
		File[] files = FileChooserUtil.chooseFiles(lastAttachmendFolder.getValue(), Services.getText(4213), null, null);
		// An empty selection returns before the preferences are touched.
		if  (files.length == 0) {
			return;
		}

		//remember recently used attachment folder
		lastAttachmendFolder.setValue(files[0].getParentFile());
		// Stores the parent folder of the first chosen file only, and persists it at once.
		Services.get(IConfigService.class).savePreferences();

		for (File file : files) {
			// Missing files are reported and skipped, while the other chosen files are still
			// added.
			if (!file.exists()) {
				flash.setBad(Services.getText(4214) + " " + file);
				continue;
			}

			AttachmentEntry attachment = NodeFactory.create(AttachmentEntry.class);
			attachment.getAttachmentHandle().setBody(new FileSystemAttachment(file, null, false));

			addEntry(attachment);
		}
	}

	@Override
	protected void handleMouseClicked(int row, int col, int clickRows) {
		// Only single clicks in column 2 act. The value in that column is cast to OpenHandle.
		if (clickRows != 1) {
			return;
		}
		if (col != 2) {
			return;
		}

		OpenHandle handle = (OpenHandle) getValueAt(row, 2);
		IAttachmentBody body = handle.getAttachmenthHandle().getBody();
		// Rows whose handle has no body are ignored.
		if (body == null) {
			return;
		}
		body.showDocument();
	}

}
