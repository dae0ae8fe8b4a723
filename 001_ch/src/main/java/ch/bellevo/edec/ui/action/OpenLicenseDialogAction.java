/*
 * Reloads the configuration and then opens a new LicenseDialog, so the dialog is built only after
 * the reload. The constructor also binds the L key through setAccelerator.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.license.gui.LicenseDialog;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

public class OpenLicenseDialogAction extends LockedActionBase {

    public OpenLicenseDialogAction() {
        super(Services.getText(3021), getIcon("icon/Key-small.png"), getIcon("icon/Key-big.png"));
        setAccelerator(KeyEvent.VK_L);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The reload has to come before the dialog is constructed, otherwise the dialog would be
        // built from the configuration held before this call.
        Services.get(IConfigService.class).reloadConfiguration();
        LicenseDialog dialog = new LicenseDialog();
        dialog.setVisible(true);
    }

}
