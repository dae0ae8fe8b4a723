/*
 * Opens a dialog showing the consignor of the current sending's goods declaration. A
 * ConsignorDetailPm wraps the consignor and is bound to a ConsignorDetailGui added to the content
 * pane, and the model is registered with the base class for disposal.
 */
package ch.bellevo.edec.ui.gui.sending.heading.dialog;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.ui.dialog.masterdata.consignor.ConsignorDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.consignor.ConsignorDetailPm;

public class ZoomConsignorDialog extends ZoomInDialogBase {

    public ZoomConsignorDialog() {
        super(Services.format(
                1156,
                1150));

        // The current sending is fetched once, while the dialog is built. A null sending throws
        // NullPointerException before any view exists.
        final Sending sending = Services.get(IAppService.class).getCurrentSending();
        final ConsignorDetailPm consignorPm = new ConsignorDetailPm(sending.getGoodsDeclaration().getConsignor());

        final ConsignorDetailGui consignorGui = new ConsignorDetailGui();
        consignorGui.setModel(consignorPm);
        getContentPane().add(consignorGui);

        // Only this one model is tracked for release on dispose.
        disposeOnClose(consignorPm);
    }
}
