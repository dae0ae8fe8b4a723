/*
 * Menu action that opens invoice-number editing for one bordereau entry by queuing an edit job on
 * the backend service. It is disabled with a tooltip while backend actions are locked.
 */
package ch.bellevo.edec.ui.gui.evvimport.bordereau.popupactions;

import ch.bellevo.edec.model.evvimport.bordereau.BordereauEntry;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.ShowEditInvoiceNumberJob;

import java.awt.event.ActionEvent;

public class UpdateInvoiceNumberAction extends ActionBase
{

    /**
     * Only a single entry is accepted, so the caller must decide when the action makes sense. The
     * index menu creates it only for a one-entry selection.
     */
    private final BordereauEntry indexEntry;

    public UpdateInvoiceNumberAction(BordereauEntry indexEntry)
    {
        super(Services.getText(1428), getIcon("icon/edit-small.png"), getIcon("icon/edit-small.png"));
        this.indexEntry = indexEntry;
        if (Services.get(IBackendService.class).isActionsLocked()) {
            setEnabled(false);
            setTooltip(Services.getText(4428));
        }
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Services.get(IBackendService.class).put(new ShowEditInvoiceNumberJob(indexEntry));
    }

}
