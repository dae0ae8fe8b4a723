/*
 * A popup-menu action that asks the backend to fetch the EVV for a sending. It does this by
 * queuing a FetchEvvJob with the sending's operating mode, sending id and customs declaration
 * number.
 */
package ch.bellevo.edec.ui.gui.sending.statusline.popmenu;

import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evv.FetchEvvJob;
import ch.bellevo.edec.util.Check;

import java.awt.event.ActionEvent;

public class GetEvvAction extends ActionBase {

    private final Sending sending;

    public GetEvvAction(final Sending sending) {
        super(
            Services.getText(1508),
            "icon/evv-small.png",
            "icon/evv-big.png");
        // The sending must not be null, because the constructor reads its state right away.
        Check.assertNotNull(sending);
        this.sending = sending;
        // The action is enabled only when the sending already has an AL; otherwise it is disabled
        // and the tooltip shows text 1509 instead.
        if(sending.getState().hasAl()){
            setEnabled(true);
            setTooltip(null);
        }else{
            setEnabled(false);
            setTooltip(Services.getText(1509));
        }
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // The values are read at click time, not at construction, so the job gets the sending's
        // current declaration number.
        final OperatingMode operatingMode = sending.getOperatingModeValue();
        final String sendingId = sending.getSendingId();
        final String customsDeclarationNumber = sending.getGoodsDeclaration().getCustomsDeclarationNumber().getValue();
        Services.get(IBackendService.class).put(
            new FetchEvvJob(
                operatingMode,
                sendingId,
                customsDeclarationNumber,
                false));
    }

}
