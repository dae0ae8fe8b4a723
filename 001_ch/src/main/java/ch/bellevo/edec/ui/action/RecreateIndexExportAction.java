/*
 * Asks a yes/no question and, only on yes, queues a RecreateIndexJob with the backend service; a
 * no answer returns before anything is queued.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.LockedActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.RecreateIndexJob;
import ch.bellevo.edec.ui.dialog.DialogUtil;

import java.awt.event.ActionEvent;

public class RecreateIndexExportAction extends LockedActionBase {

    public RecreateIndexExportAction() {
        super(Services.getText(3025));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The same looked-up text serves as the action's label and as one of the dialog's texts.
        if (!DialogUtil.showYesNoDialog(Services.getText(3026), Services.getText(3025))) {
            return;
        }
        Services.get(IBackendService.class).put(new RecreateIndexJob());
    }
}
