/*
 * Opens a dialog showing the carrier of the current sending's goods declaration. A new
 * CarrierDetailPm wraps that carrier, a CarrierDetailGui is bound to it, and the model is handed
 * to the base class so it is released when the dialog is disposed.
 */
package ch.bellevo.edec.ui.gui.sending.heading.dialog;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.ui.dialog.masterdata.carrier.CarrierDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.carrier.CarrierDetailPm;

public class ZoomCarrierDialog extends ZoomInDialogBase {

    public ZoomCarrierDialog() {
        super(Services.format(
                1156,
                1113));

        // The sending is read once, at construction, so the dialog shows whichever sending is
        // current when it opens. A null sending throws NullPointerException here.
        final Sending sending = Services.get(IAppService.class).getCurrentSending();
        final CarrierDetailPm carrierPm = new CarrierDetailPm(sending.getGoodsDeclaration().getCarrier());

        final CarrierDetailGui carrierGui = new CarrierDetailGui();
        carrierGui.setModel(carrierPm);
        getContentPane().add(carrierGui);

        // The model must be registered, or the base class has nothing to dispose on close.
        disposeOnClose(carrierPm);
    }
}
