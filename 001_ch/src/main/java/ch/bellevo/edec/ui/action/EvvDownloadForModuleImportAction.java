/*
 * Locked action for the import module that opens the receipt download dialog and is disabled
 * without an import license. When triggered, it warns and stops if no certificate is configured.
 * Otherwise it selects the receipts import tab and opens the dialog with the active module's
 * operating mode and the configured import identification.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.model.sending.OperatingMode;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.dialog.evv.evvimport.gui.ReceiptDialog;

import java.awt.event.ActionEvent;

public class EvvDownloadForModuleImportAction extends LockedActionBase {

    public EvvDownloadForModuleImportAction() {
        super(Services.getText(4904));
        disableIfNoImportLicense(4904);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // Without a certificate nothing else happens: no tab switch and no dialog.
        if (!Services.get(IConfigService.class).hasCertificate()) {
            DialogUtil.showWarningDialog(Services.getText(600), Services.getText(636));
            return;
        }
        Services.get(IGuiService.class).selectImportTab(GuiService.ImportTab.receipts, null);
        String imporID = Services.get(IConfigService.class).getEdecImportIdentification();
        OperatingMode mode = Services.get(IConfigService.class).getOperatingModeForActiveModule();
        ReceiptDialog dialog = new ReceiptDialog(mode, imporID);
        dialog.setVisible(true);
    }

}
