/*
 * Locked action that opens the EVV export download dialog and is disabled without the EVV export
 * license. When triggered, it checks two preconditions: a certificate and a non-empty export
 * identification. If either is missing it shows a warning and stops. Otherwise it selects the
 * sending-list export tab and opens the dialog with the active module's operating mode and that
 * identification.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.evv.evvexport.gui.EvvExportDialog;

import java.awt.event.ActionEvent;

public class EvvDownloadForModuleExportAction extends LockedActionBase {

    public EvvDownloadForModuleExportAction() {
        super(Services.getText(4700),
                getIcon("icon/evv-small.png"),
                getIcon("icon/evv-export-big.png"));
        disableIfNoEvvExportLicense(141, 4762);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The certificate is checked first, so a user missing both sees only the certificate
        // warning.
        if (!Services.get(IConfigService.class).hasCertificate()) {
            DialogUtil.showWarningDialog(Services.getText(600), Services.getText(636));
            return;
        }
        String tin = Services.get(IConfigService.class).getEdecExportIdentification();
        if(tin.isEmpty()) {
            DialogUtil.showWarningDialog(Services.getText(600), Services.getText(615));
            return;
        }
        Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.sendingList);
        OperatingMode mode = Services.get(IConfigService.class).getOperatingModeForActiveModule();
        EvvExportDialog dialog = new EvvExportDialog(mode, tin);
        dialog.setVisible(true);
    }

}
