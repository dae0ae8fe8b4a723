/*
 * Menu action that asks for a target folder and then queues a backend job that exports the given
 * receipt entries there. While backend actions are locked, it is disabled and shows a tooltip.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.ExportImportSendingJob;
import ch.bellevo.edec.util.FileChooserUtil;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

public class ExportImportSendingAction extends ActionBase {

    /**
     * The caller's list is kept by reference, so changes to that list before the click reach the
     * job.
     */
    private List<ReceiptEntry> entries;

    public ExportImportSendingAction(List<ReceiptEntry> entries) {
        super(Services.getText(1427), "icon/Folder-small.png", "icon/Folder-big.png");
        this.entries = entries;
        if (Services.get(IBackendService.class).isActionsLocked()) {
            setEnabled(false);
            setTooltip(Services.getText(4428));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        File folder = FileChooserUtil.chooseFolder(null, Services.getText(1463), Services.getText(1464));
        // Null means the chooser returned no folder, so no job is queued.
        if (folder == null) {
            return;
        }
        Services.get(IBackendService.class).put(new ExportImportSendingJob(entries, folder));
    }

}
