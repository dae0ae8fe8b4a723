/*
 * Popup-menu action that queues a FetchEvvJob for one list entry, built from its operating mode,
 * sending id and customs declaration number. The constructor decides once whether the action is
 * enabled. A missing certificate disables it first, regardless of entry state. Otherwise an entry
 * that has neither an AL nor an eVV is disabled.
 */
package ch.bellevo.edec.ui.gui.sendinglist.popupactions;

import ch.bellevo.edec.model.index.IndexEntry;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evv.FetchEvvJob;
import ch.bellevo.edec.service.config.IConfigService;

import java.awt.event.ActionEvent;

public class FetchEvvAction extends ActionBase {

    private IndexEntry entry;

    public FetchEvvAction(IndexEntry entry) {
        super(Services.getText(1508), "icon/evv-small.png", "icon/evv-big.png");
        this.entry = entry;

        // Enabled state is set once at creation time.
        if (!Services.get(IConfigService.class).hasCertificate()) {
            setEnabled(false);
            setTooltip(Services.getText(3038));
        } else if (!entry.getState().hasAl() && !entry.getState().hasEvv()) {
            setEnabled(false);
            setTooltip(Services.getText(1509));
        } else {
            setEnabled(true);
            setTooltip(null);
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        OperatingMode operatingMode = entry.getOperatingModeValue();
        String sendingId = entry.getSendingId();
        String customsDeclarationNumber = entry.getCustomsDeclarationNumber().getValue();
        // The job goes to the backend service rather than running in this handler; the final false
        // is passed unchanged to FetchEvvJob.
        Services.get(IBackendService.class).put(new FetchEvvJob(operatingMode, sendingId, customsDeclarationNumber, false));
    }
}
