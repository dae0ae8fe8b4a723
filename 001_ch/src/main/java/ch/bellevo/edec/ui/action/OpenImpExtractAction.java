/*
 * Switches the GUI to the import receipts tab, passing null as the second argument, and then shows
 * a freshly built ImpExtractDialog; the tab is selected before the dialog becomes visible.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.export.evvimport.gui.ImpExtractDialog;

import java.awt.event.ActionEvent;

public class OpenImpExtractAction extends LockedActionBase {

    public OpenImpExtractAction() {
        super(Services.getText(4750));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IGuiService.class).selectImportTab(GuiService.ImportTab.receipts, null);
        ImpExtractDialog dialog = new ImpExtractDialog();
        dialog.setVisible(true);
    }
}
