/*
 * Switches the GUI to the export sending list tab and then shows a freshly built ExpExtractDialog;
 * the tab switch runs first, so the list is selected before the dialog appears.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.export.evvexport.gui.ExpExtractDialog;

import java.awt.event.ActionEvent;

public class OpenExpExtractAction extends LockedActionBase {

    public OpenExpExtractAction() {
        super(Services.getText(5500));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.sendingList);
        ExpExtractDialog dialog = new ExpExtractDialog();
        dialog.setVisible(true);
    }
}
