/*
 * Action that queues a FetchBordereauListJob and keeps its enabled flag and tooltip in step with
 * the configuration. Both are computed once at construction and again whenever the config service
 * reports a mode change or a configuration change; root changes are ignored.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.FetchBordereauListJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;

import java.awt.event.ActionEvent;

public class FetchBordereauAction extends ActionBase {

    public FetchBordereauAction() {
        super(Services.getText(1430),
                getIcon("icon/bordereau-small.png"),
                getIcon("icon/bordereau-big.png"));
        setTooltip(Services.getText(1430));
        updateEnabling();
        addEnablingListener();
    }

    private void addEnablingListener() {
        add(getConfigService().add(new IConfigServiceListener() {
            @Override
            public void modeChanged(boolean isDemo) {
                updateEnabling();
            }
            @Override
            public void rootChanged() {
                // nothing to do
            }
            @Override
            public void configurationChanged() {
                updateEnabling();
            }
        }));
    }

    /**
     * The checks run in order. A certificate that is not ready disables the action whatever the
     * license. Otherwise the import-module license decides. Each case sets its own tooltip, so the
     * user sees why the action is off.
     */
    private void updateEnabling() {
        if(!getConfigService().getLicenseInfo().getCertificate().isReady()) {
            setEnabled(false);
            setTooltip(Services.getText(3010));
        } else if (getConfigService().hasLicenseForModuleImport()) {
            setEnabled(true);
            setTooltip(Services.getText(1430));
        } else {
            setEnabled(false);
            setTooltip(Services.getText(1439));
        }
    }

    private IConfigService getConfigService() {
        return Services.get(IConfigService.class);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Triggers that arrive while the action is disabled queue no job.
        if (!isEnabled()) {
            return;
        }
        Services.get(IBackendService.class).put(new FetchBordereauListJob(false));
    }

}
