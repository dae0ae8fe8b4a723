/*
 * Menu action that moves archived receipts back to the receipt list by queuing one backend
 * unarchive job per entry. While actions are locked, it is disabled and shows a tooltip.
 */
package ch.bellevo.edec.ui.gui.evvimport.receipt.popupactions;

import ch.bellevo.edec.model.evvimport.receipt.ReceiptEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.UnarchiveReceiptJob;

import java.awt.event.ActionEvent;
import java.util.List;

public class MoveReceiptToReceiptListAction extends ActionBase {

    List<ReceiptEntry> list;

    public MoveReceiptToReceiptListAction(List<ReceiptEntry> entries) {
        super(Services.getText(1443), getIcon("icon/Archive-small.png"), getIcon("icon/Archive-big.png"));
        this.list = entries;
        if (Services.get(IBackendService.class).isActionsLocked()) {
            setEnabled(false);
            setTooltip(Services.getText(4428));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Unlike archiving, each entry gets its own job. An empty list queues nothing, and the
        // list is the caller's own, not a copy.
        for (ReceiptEntry receiptEntry : list) {
            Services.get(IBackendService.class).put(new UnarchiveReceiptJob(receiptEntry));
        }
    }

}
