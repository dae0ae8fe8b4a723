/*
 * Menu action that queues one backend job archiving all given receipts together. While backend
 * actions are locked, it stays disabled and shows a tooltip.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.ArchiveMultipleReceiptsJob;

import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MoveReceiptToArchiveAction extends ActionBase {

    private Set<ReceiptEntry> entries;

    public MoveReceiptToArchiveAction(List<ReceiptEntry> entries) {
        super(Services.getText(1426), getIcon("icon/Archive-small.png"), getIcon("icon/Archive-big.png"));
        // Copying into a HashSet detaches the action from the caller's list and drops entries that
        // are equal under ReceiptEntry.equals, so each receipt reaches the job once.
        this.entries = new HashSet<ReceiptEntry>(entries);
        if (Services.get(IBackendService.class).isActionsLocked()) {
            setEnabled(false);
            setTooltip(Services.getText(4428));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IBackendService.class).put(new ArchiveMultipleReceiptsJob(entries));
    }

}
