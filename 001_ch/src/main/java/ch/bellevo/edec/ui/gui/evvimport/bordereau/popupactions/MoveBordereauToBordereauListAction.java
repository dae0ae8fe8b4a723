/*
 * Menu action that moves archived bordereau entries back to the bordereau list by queuing one
 * unarchive job per entry. The only gate is the backend action lock.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.UnarchiveBordereauToBordereauListJob;

import java.awt.event.ActionEvent;
import java.util.List;

public class MoveBordereauToBordereauListAction extends ActionBase
{

    private List<BordereauEntry> entries;

    public MoveBordereauToBordereauListAction(List<BordereauEntry> entries)
    {
        super(Services.getText(1443), getIcon("icon/Archive-small.png"), getIcon("icon/Archive-big.png"));
        this.entries = entries;
        // There is no size or completeness check, so any selection enables the action when
        // unlocked. An empty selection leaves it enabled, and the loop then queues nothing.
        if (Services.get(IBackendService.class).isActionsLocked()) {
            setEnabled(false);
            setTooltip(Services.getText(4428));
            return;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Each entry gets its own job, queued in the order of the selection.
        for (BordereauEntry bordereauEntry : entries) {
            Services.get(IBackendService.class).put(new UnarchiveBordereauToBordereauListJob(bordereauEntry));
        }
    }

}
