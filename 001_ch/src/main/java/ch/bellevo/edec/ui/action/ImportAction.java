/*
 * Toolbar action that runs importSendings on the shared import model. The model is fetched once
 * from the GUI service at construction and reused for every trigger, and the tooltip uses a
 * separate text key.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.ui.pm.imp.ImportModel;

import java.awt.event.ActionEvent;

public class ImportAction extends ActionBase {
    private final ImportModel importModel;

    public ImportAction() {
        super(Services.getText(3011), "icon/Import-small.png", "icon/Import-big.png");
        setTooltip(Services.getText(3012));
        importModel = Services.get(IGuiService.class).getImportModel();
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        importModel.importSendings();
    }

}
