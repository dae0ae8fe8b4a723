/*
 * A popup-menu action that resends a sending's declaration by sending a modified copy of it. After
 * validation passes, the copy gets correction code "3" and an empty correction reason. A
 * SendAZAJob is then queued on the backend service with the configured GUID, an operating mode and
 * the declarant's TIN.
 */
package ch.bellevo.edec.ui.gui.sending.statusline.popmenu;

import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.SendAZAJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.validate.IValidateService;

import java.awt.event.ActionEvent;

/**
 * AZA schicken
 */
public class DownloadAlAgainAction extends ActionBase {

    private final Sending sending;

    public DownloadAlAgainAction(final Sending sending) {
        super(
            Services.getText(1510),
            "icon/pdf-small.png",
            "icon/pdf-big.png");
        this.sending = sending;
        // The enabled state is set once, here, so a certificate or AL state that changes later has
        // no effect on this action instance.
        setEnabled(Services.get(IConfigService.class).hasCertificate()
            && sending.getState().getAlState() == ALState.complete);
    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        // If validation fails, nothing is sent and the sending stays unchanged.
        boolean ok = Services.get(IValidateService.class).validate(false);
        if (!ok) {
            return;
        }
        // The correction fields are changed on a copy, so the sending shown in the GUI keeps its
        // own correction code and reason.
        final Sending copy =
            (Sending) sending.getCopy(null);
        copy.getGoodsDeclaration().getCorrectionCode().setValue("3");
        copy.getGoodsDeclaration().getCorrectionReason().clear();
        final String tin =
            copy.getGoodsDeclaration().getDeclarant().getTin().getValue();
        // A sending whose operating mode is undefined uses the mode configured for the active
        // module.
        final OperatingMode mode = copy.getOperatingModeValue() == OperatingMode.undefined?Services.get(IConfigService.class).getOperatingModeForActiveModule():copy.getOperatingModeValue();
        final String guid =
            Services.get(IConfigService.class).getGuid();
        Services.get(IBackendService.class).put(
            new SendAZAJob(copy, guid, mode, tin));
    }
}
