/*
 * Reloads the receipt indices through IReceiptService, both when triggered and when the
 * configuration service reports a root change. The listener created in the constructor ignores
 * configuration and mode changes and is handed to the inherited add method.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.index.receipt.IReceiptService;

import java.awt.event.ActionEvent;

public class RefreshReceiptIndexAction extends ActionBase {
    
    public RefreshReceiptIndexAction() {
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
                // Passes null since actionPerformed ignores its event argument.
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
        Services.get(IReceiptService.class).reloadIndices();
    }
}
