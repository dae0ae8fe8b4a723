/*
 * Opens a dialog showing the declarant of the current sending's goods declaration. A
 * DeclarantDetailPm wraps the declarant and is bound to a DeclarantDetailGui placed in the content
 * pane, and the model is registered with the base class so it is disposed with the dialog.
 */
package ch.bellevo.edec.ui.gui.sending.heading.dialog;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.ui.dialog.masterdata.declarant.DeclarantDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.declarant.DeclarantDetailPm;

public class ZoomDeclarantDialog extends ZoomInDialogBase {

    public ZoomDeclarantDialog() {
        super(Services.format(
                1156,
                1151));

        // The sending is read at construction, so later changes to the current sending do not
        // retarget an open dialog.
        final Sending sending = Services.get(IAppService.class).getCurrentSending();
        final DeclarantDetailPm declarantPm = new DeclarantDetailPm(sending.getGoodsDeclaration().getDeclarant());

        final DeclarantDetailGui declarantGui = new DeclarantDetailGui();
        declarantGui.setModel(declarantPm);
        getContentPane().add(declarantGui);

        // The model is registered after the view is bound, so it is released when the dialog
        // closes.
        disposeOnClose(declarantPm);
    }
}
