/*
 * Starts a new sending once the user has had the chance to deal with unsaved changes, then, in
 * export mode only, moves the GUI to the header tab of the export view. Every service is fetched
 * from Services at call time.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;

import java.awt.event.ActionEvent;

public class NewAction extends LockedActionBase {

    public NewAction() {
        super(getText(304), getIcon("icon/New-small.png"), getIcon("icon/New-big.png"));
        disableForModuleImport(Services.getText(3020));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // A false answer from askSavePendingChanges returns before newSending, so the pending
        // edits are kept.
        if (!Services.get(IAppService.class).askSavePendingChanges()) {
            return;
        }
        Services.get(IAppService.class).newSending();
        if (Services.get(IConfigService.class).isModuleExport()) {
            Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.header);
        }
    }
}
