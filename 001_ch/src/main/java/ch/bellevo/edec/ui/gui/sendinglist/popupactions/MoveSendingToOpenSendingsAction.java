/*
 * Popup-menu action that moves one sending back to the open sendings by queuing a
 * MoveSendingToOpenSendingsJob with its sending id. It has no enabling rule of its own, so it is
 * never disabled here, and it reuses the archive icons.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.MoveSendingToOpenSendingsJob;

import java.awt.event.ActionEvent;

public class MoveSendingToOpenSendingsAction extends ActionBase {

    private final IndexEntry indexEntry;

    public MoveSendingToOpenSendingsAction(IndexEntry indexEntry) {
        super(Services.getText(1443), getIcon("icon/Archive-small.png"), getIcon("icon/Archive-big.png"));
        this.indexEntry = indexEntry;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IBackendService.class).put(new MoveSendingToOpenSendingsJob(indexEntry.getSendingId()));
    }
}
