/*
 * Toolbar action that deletes the sendings marked in the shared import model. The model is fetched
 * once from the GUI service at construction and reused on every trigger.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.pm.imp.ImportModel;

import java.awt.event.ActionEvent;

public class DeleteImportsAction extends ActionBase {
    private final ImportModel importModel;

    public DeleteImportsAction() {
        super(Services.getText(210), "icon/Delete-small.png", "icon/Delete-big.png");
        setTooltip(Services.getText(3047));
        importModel = Services.get(IGuiService.class).getImportModel();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        importModel.deleteMerkedSendings();
    }

}
