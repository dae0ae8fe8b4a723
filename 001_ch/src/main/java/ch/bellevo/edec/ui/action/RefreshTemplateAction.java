/*
 * Refreshes the template model in the GUI service on demand and again whenever the configuration
 * service reports a root change; the constructor registers that listener and passes the
 * registration result to the inherited add method.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.gui.IGuiService;

import java.awt.event.ActionEvent;

public class RefreshTemplateAction extends ActionBase {

    public RefreshTemplateAction() {
        // Name and tooltip share one looked-up text.
        super(Services.getText(3030), getIcon("icon/Refresh-small.png"), getIcon("icon/Refresh-big.png"));
        setTooltip(Services.getText(3030));
        addConfigServiceListener();
    }

    private void addConfigServiceListener() {
        add(Services.get(IConfigService.class).add(new IConfigServiceListener() {
            @Override
            public void configurationChanged() {
                // nothing to do
            }
            @Override
            public void rootChanged() {
                // A null event is enough here because actionPerformed does not read it.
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
        Services.get(IGuiService.class).refreshTemplateModel();
    }

}
