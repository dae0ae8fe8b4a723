/*
 * Reloads the sending indices and, when a certificate is present and the export module is active,
 * also queues a GetStatusEmailListJob. It runs on user demand and from a configuration listener on
 * root changes; configuration and mode changes do nothing.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.edecmail.GetStatusEmailListJob;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.index.sending.IIndexService;

import java.awt.event.ActionEvent;

public class RefreshIndexAction extends ActionBase {
    
    public RefreshIndexAction() {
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
                // Passing null works because actionPerformed never reads the event.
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
        // The reload runs unconditionally first; the two guards below only decide whether the
        // status email job is queued, so without a certificate or outside export mode only the
        // reload happens.
        Services.get(IIndexService.class).reloadIndices();
        if (!Services.get(IConfigService.class).hasCertificate()) {
            return;
        }
        if (!Services.get(IConfigService.class).isModuleExport()) {
            return;
        }
        Services.get(IBackendService.class).put(new GetStatusEmailListJob());
    }
}
