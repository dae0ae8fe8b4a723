/*
 * Reloads the bordereau indices and then queues an UpdateBordereauStateJob, both on user demand
 * and whenever the configuration service reports a root change. The constructor registers that
 * listener and passes the registration result to the inherited add method; configuration and mode
 * changes are ignored.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.UpdateBordereauStateJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.index.bordereau.IBordereauService;

import java.awt.event.ActionEvent;

public class RefreshBordereauIndexAction extends ActionBase {
    
    public RefreshBordereauIndexAction() {
        super(getText(301), getIcon("icon/Refresh-small.png"), getIcon("icon/Refresh-big.png"));
        setTooltip(Services.getText(3029));
        addRootChangeListener();
    }
    
    private void addRootChangeListener() {
        add(Services.get(IConfigService.class).add(new IConfigServiceListener() {
            @Override
            public void configurationChanged() {
                // nothing to do
            }
            @Override
            public void rootChanged() {
                // A root change reuses the full refresh path; passing null works because
                // actionPerformed never reads its event.
                actionPerformed(null);
            }
            @Override
            public void modeChanged(boolean active) {
                // nothing to do
            }
        }));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IBordereauService.class).reloadIndices();
        // The job is queued with true only after reloadIndices has returned.
        Services.get(IBackendService.class).put(new UpdateBordereauStateJob(), true);
    }
}
