/*
 * Asks the GUI service to refresh the import model, passing true, whenever the user triggers it
 * and whenever the configuration service reports a root change. The listener registered in the
 * constructor ignores configuration and mode changes.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.gui.IGuiService;

import java.awt.event.ActionEvent;

public class RefreshImportAction extends ActionBase {

    public RefreshImportAction() {
        // Name and tooltip use the same looked-up text.
        super(Services.getText(3027), getIcon("icon/Refresh-small.png"), getIcon("icon/Refresh-big.png"));
        setTooltip(Services.getText(3027));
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
                // Calling actionPerformed with null works because its body never uses the event.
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
        Services.get(IGuiService.class).refreshImportModel(true);
    }

}
