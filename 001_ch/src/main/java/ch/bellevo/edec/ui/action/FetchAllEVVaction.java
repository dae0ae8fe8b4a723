/*
 * Locked action, disabled without an export license, that queues a FetchAllEvvJob on the backend
 * when triggered.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evv.FetchAllEvvJob;
import ch.bellevo.edec.service.config.IConfigService;

import java.awt.event.ActionEvent;

public class FetchAllEVVaction extends LockedActionBase {

    public FetchAllEVVaction() {
        super(Services.getText(3007), getIcon("icon/evv-small.png"), getIcon("icon/evv-big.png"));
        disableIfNoExportLicense(136, 3008);
    }

    private IConfigService getConfigService() {
        return Services.get(IConfigService.class);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The job is built with false and queued with the one-argument put, while the file imports
        // pass true as a second argument.
        Services.get(IBackendService.class).put(new FetchAllEvvJob(false));
    }

}
