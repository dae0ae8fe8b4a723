/*
 * After a yes/no confirmation, queues two jobs with the backend service: first the bordereau index
 * rebuild, then the receipt index rebuild with an extra true flag. A no answer returns before
 * either job is queued.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.evvimport.bordereau.RecreateBordereauIndexJob;
import ch.bellevo.edec.service.backend.jobs.evvimport.receipt.RecreateReceiptIndexJob;
import ch.bellevo.edec.ui.dialog.DialogUtil;

import java.awt.event.ActionEvent;

public class RecreateIndexImportAction extends LockedActionBase {

    public RecreateIndexImportAction() {
        super(Services.getText(3025));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (!DialogUtil.showYesNoDialog(Services.getText(3026), Services.getText(3051))) {
            return;
        }
        Services.get(IBackendService.class).put(new RecreateBordereauIndexJob());
        // Only this second put passes true; the bordereau job above is queued with the
        // one-argument form.
        Services.get(IBackendService.class).put(new RecreateReceiptIndexJob(), true);
    }
}
