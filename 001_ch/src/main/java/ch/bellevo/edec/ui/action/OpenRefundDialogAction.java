/*
 * Moves the GUI to the export sending list tab and then shows a newly built RefundDialog; the tab
 * change comes first, so the sending list is already selected before the dialog is shown.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.dialog.refund.voc.gui.RefundDialog;

import java.awt.event.ActionEvent;

public class OpenRefundDialogAction extends LockedActionBase {

    public OpenRefundDialogAction() {
        super(Services.getText(2603));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.sendingList);
        RefundDialog dialog = new RefundDialog();
        dialog.setVisible(true);
    }
}
