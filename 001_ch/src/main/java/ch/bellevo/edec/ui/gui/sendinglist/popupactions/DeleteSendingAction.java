/*
 * Popup-menu action that deletes one sending from the list. The constructor decides once whether
 * deletion is allowed and sets a matching tooltip. When triggered, it asks for confirmation and
 * hands the caller-supplied backend job to the backend service. If the deleted entry is the
 * sending currently open, it then starts a new sending.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.backend.IBackendJob;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.util.DateUtil;

import java.awt.event.ActionEvent;

public class DeleteSendingAction extends ActionBase {

    private final IndexEntry indexEntry;
    private final IBackendJob job;

    public DeleteSendingAction(IndexEntry indexEntry, IBackendJob job) {
        super(Services.getText(1517), getIcon("icon/Delete-small.png"), getIcon("icon/Delete-big.png"));
        this.indexEntry = indexEntry;
        this.job = job;

        // Deletion is blocked for production sendings younger than 25 (in DateUtil.getAge units)
        // and for any sending with an eVV. For example, a production entry aged 10 is disabled,
        // while a non-production entry aged 10 without an eVV is enabled.
        boolean young = DateUtil.getAge(indexEntry.getCreationDate().getValue()) < 25;
        boolean prod = indexEntry.getState().getOperatingMode() == OperatingMode.production;
        boolean eVV = indexEntry.getState().hasEvv();

        if ((prod && young) || eVV) {
            setTooltip(Services.getText(1518));
            setEnabled(false);
        } else {
            setTooltip(Services.getText(1519));
            setEnabled(true);
        }
    }

    private Sending getCurrentSending() {
        return Services.get(IAppService.class).getCurrentSending();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String nr = indexEntry.getTraderDeclarationNumber().getValue();
        String title = Services.getText(1517);
        // Only a dialog result of 0 goes ahead; any other answer returns without queuing the job.
        if (DialogUtil.showDeleteDialogt(Services.format(1520, new String[]{nr}), title) != 0) {
            return;
        }

        Services.get(IBackendService.class).put(job);
        // This check runs after queuing so the app does not keep the deleted sending open;
        // newSending replaces it.
        if (getCurrentSending().isSending(indexEntry)) Services.get(IAppService.class).newSending();
    }
}
