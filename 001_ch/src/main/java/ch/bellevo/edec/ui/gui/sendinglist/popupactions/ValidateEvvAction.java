/*
 * Popup-menu action that queues a ValidateEvvJob for an entry's sending id. It is enabled only
 * when the entry already has an eVV; otherwise it is disabled with an explaining tooltip. The
 * check runs once in the constructor, and actionPerformed does not repeat it.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.ValidateEvvJob;

import java.awt.event.ActionEvent;

public class ValidateEvvAction extends ActionBase {

    private final IndexEntry entry;

    public ValidateEvvAction(IndexEntry entry) {
        super(Services.getText(887), "icon/Check-green-small.png", "icon/Check-green-32x32.png");
        this.entry = entry;

        // Enabled state is set once at creation time.
        if (entry.getState().hasEvv()) {
            setEnabled(true);
            setTooltip(null);
        } else {
            setEnabled(false);
            setTooltip(Services.getText(633));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IBackendService.class).put(new ValidateEvvJob(entry.getSendingId()));
    }
}
