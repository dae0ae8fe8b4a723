/*
 * Menu action that exports one bordereau entry into a folder the user picks. The constructor
 * checks first that exactly one entry is selected and then that backend actions are unlocked. If a
 * check fails, it disables the action and sets a tooltip for that reason. When run, the action
 * asks for a folder and queues an export job on the backend service.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.ExportBordereauJob;
import ch.bellevo.edec.util.FileChooserUtil;

import java.awt.event.ActionEvent;
import java.io.File;
import java.util.List;

public class ExportBordereauAction extends ActionBase
{

    /**
     * Stays null when the selection size is not one. In that case the action is disabled, so
     * actionPerformed is not reached through the menu.
     */
    private BordereauEntry indexEntry;

    public ExportBordereauAction(List<BordereauEntry> entries)
    {
        super(Services.getText(1441), "icon/Folder-small.png", "icon/Folder-big.png");
        // The size check returns early, so a multi-entry selection shows the selection tooltip
        // even when actions are also locked.
        if (entries.size() != 1) {
            setEnabled(false);
            setTooltip(Services.getText(4443));
            return;
        }
        indexEntry = entries.get(0);
        if (Services.get(IBackendService.class).isActionsLocked()) {
            setEnabled(false);
            setTooltip(Services.getText(4428));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        File folder = FileChooserUtil.chooseFolder(null, Services.getText(1463), Services.getText(1476));
        // A null folder result stops here and no export job is queued.
        if (folder == null) {
            return;
        }
        Services.get(IBackendService.class).put(new ExportBordereauJob(indexEntry, folder));
    }

}
