/*
 * Popup-menu action that asks the app service to open the clicked entry as the current sending. It
 * is disabled, with an explaining tooltip, when the entry already is the current sending. That
 * check runs only at construction, so a menu built before the current sending changes keeps its
 * earlier state.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.app.IAppService;

import java.awt.event.ActionEvent;

public class OpenSendingAction extends ActionBase {

    private final IndexEntry entry;

    public OpenSendingAction(IndexEntry entry) {
        super(Services.getText(1524), getIcon("icon/Open-small.png"), getIcon("icon/Open-big.png"));
        this.entry = entry;

        // Enabled state is checked once at creation time.
        boolean isCurrentSending = Services.get(IAppService.class).getCurrentSending().isSending(entry);
        if (isCurrentSending) {
            setEnabled(false);
            setTooltip(Services.getText(1525));
        } else {
            setEnabled(true);
            setTooltip(null);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IAppService.class).requestOpenSending(entry);
    }
}
