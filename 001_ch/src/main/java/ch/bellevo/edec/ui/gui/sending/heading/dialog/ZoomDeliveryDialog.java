/*
 * Opens a dialog showing the delivery address of the current sending's goods declaration. It
 * reuses the address view and model that the consignee dialog uses, and registers the model with
 * the base class for disposal on close.
 */
package ch.bellevo.edec.ui.gui.sending.heading.dialog;

import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.ui.dialog.masterdata.address.AddressDetailGui;
import ch.bellevo.edec.ui.dialog.masterdata.address.AddressDetailPm;

public class ZoomDeliveryDialog extends ZoomInDialogBase {

    public ZoomDeliveryDialog() {
        super(Services.format(
                1156,
                1111));

        // The sending is captured once at construction. A null sending throws NullPointerException
        // here.
        final Sending sending = Services.get(IAppService.class).getCurrentSending();
        final AddressDetailPm addressPm = new AddressDetailPm(sending.getGoodsDeclaration().getDelivery());

        // The delivery address uses the address view built with false, where the consignee dialog
        // passes true.
        final AddressDetailGui addressGui = new AddressDetailGui(false);
        addressGui.setModel(addressPm);
        getContentPane().add(addressGui);

        // The model is handed to the base class so it is disposed together with the dialog.
        disposeOnClose(addressPm);
    }
}
