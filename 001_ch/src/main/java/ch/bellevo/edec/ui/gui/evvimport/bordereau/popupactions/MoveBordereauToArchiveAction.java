/*
 * Menu action that archives the selected bordereau entries without their receipts. It is disabled
 * with a tooltip when backend actions are locked or when any entry is incomplete. When run, it
 * hands the whole selection to one backend job.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.ArchiveMultipleBordereauxJob;

import java.awt.event.ActionEvent;
import java.util.List;

public class MoveBordereauToArchiveAction extends ActionBase
{

    private List<BordereauEntry> entries;

    public MoveBordereauToArchiveAction(List<BordereauEntry> entries)
    {
        super(Services.getText(1425), getIcon("icon/Archive-small.png"), getIcon("icon/Archive-big.png"));
        this.entries = entries;
        if (Services.get(IBackendService.class).isActionsLocked()) {
            setEnabled(false);
            setTooltip(Services.getText(4428));
            return;
        }
        // A single incomplete entry disables the action for the whole selection, so it is never
        // partly archived. An empty selection passes this check.
        if (!allEntriesComplete()) {
            setEnabled(false);
            setTooltip(Services.getText(4429));
            return;
        }
    }

    /**
     * Stops at the first entry whose complete flag is false. With no entries it returns true.
     */
    private boolean allEntriesComplete()
    {
        for (BordereauEntry bordereauEntry : entries) {
            if (!bordereauEntry.getComplete().getValue()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The whole list goes into one job, unlike the combined archive action, which queues
        // separate jobs for each entry.
        Services.get(IBackendService.class).put(new ArchiveMultipleBordereauxJob(entries));
    }

}
