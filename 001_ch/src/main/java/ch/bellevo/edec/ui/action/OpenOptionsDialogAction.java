/*
 * Reloads the configuration through IConfigService and only then builds and shows a new
 * OptionDialog, so the dialog is created after the reload. Small and big icons are passed to
 * ActionBase.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.ui.dialog.option.gui.OptionDialog;

import java.awt.event.ActionEvent;

public class OpenOptionsDialogAction extends ActionBase {
    
    public OpenOptionsDialogAction() {
        super(Services.getText(3022), getIcon("icon/Settings-small.png"), getIcon("icon/Settings-big.png"));
    }
    
    @Override
    public void actionPerformed(ActionEvent e) {
        Services.get(IConfigService.class).reloadConfiguration();
        OptionDialog dialog = new OptionDialog();
        dialog.setVisible(true);
    }
}
