/*
 * Menu action that shows one selected bordereau entry as a multi-bordereau PDF by submitting a job
 * through the backend service's jam call. It is enabled only when exactly one entry is selected.
 * Unlike the other actions here, it does not check the backend action lock.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.ShowMultiBordereauAsPdfJob;

import java.awt.event.ActionEvent;
import java.util.List;

public class ShowMultiBordereauAction extends ActionBase
{

    /**
     * Null when the selection size is not one. The action is disabled in that case.
     */
    private BordereauEntry indexEntry;

    public ShowMultiBordereauAction(List<BordereauEntry> entries)
    {
        super(Services.getText(1419), getIcon("icon/multi-pdf-small.png"), getIcon("icon/multi-pdf-small.png"));
        if (entries.size() != 1) {
            setEnabled(false);
            setTooltip(Services.getText(4443));
            return;
        }
        indexEntry = entries.get(0);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Uses jam instead of the put used by the archive, export and invoice actions.
        Services.get(IBackendService.class).jam(new ShowMultiBordereauAsPdfJob(indexEntry));
    }

}
