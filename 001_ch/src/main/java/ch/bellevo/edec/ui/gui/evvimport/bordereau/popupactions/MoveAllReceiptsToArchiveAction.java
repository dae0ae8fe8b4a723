/*
 * Menu action for archiving the receipts of one bordereau entry. It is enabled only when three
 * checks pass in order: exactly one entry is selected, backend actions are unlocked, and the entry
 * is marked complete.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;

import java.awt.event.ActionEvent;
import java.util.List;

public class MoveAllReceiptsToArchiveAction extends ActionBase
{

    private BordereauEntry indexEntry;

    public MoveAllReceiptsToArchiveAction(List<BordereauEntry> entries)
    {
        super(Services.getText(1440), getIcon("icon/Archive-small.png"), getIcon("icon/Archive-big.png"));
        // Each failed check disables the action, sets its own tooltip text and returns. The
        // tooltip therefore names the first condition that fails. For example, two selected
        // entries give the selection message whether or not actions are locked.
        if (entries.size() != 1) {
            setEnabled(false);
            setTooltip(Services.getText(4443));
            return;
        }
        indexEntry = entries.get(0);
        if (Services.get(IBackendService.class).isActionsLocked()) {
            setEnabled(false);
            setTooltip(Services.getText(4428));
            return;
        }
        if (!indexEntry.getComplete().getValue()) {
            setEnabled(false);
            setTooltip(Services.getText(4429));
            return;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // no operation
    }

}
