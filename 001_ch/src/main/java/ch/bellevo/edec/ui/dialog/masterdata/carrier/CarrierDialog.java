/*
 * Sets up the generic DialogBase for carriers by passing a title text, the detail model and form
 * classes, and the carrier data type. It also supplies a table model built over the carrier list
 * of the loaded Carriers data.
 */
package ch.bellevo.edec.ui.dialog.masterdata.carrier;

import ch.bellevo.edec.model.masterdata.Carriers;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.masterdata.DialogBase;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class CarrierDialog extends DialogBase<Carriers, Carrier> {

    public CarrierDialog() {
        super(Services.getText(4301), CarrierDetailPm.class, CarrierDetailGui.class, DataType.Carrier, true);
    }

    @Override
    public TablePm<Carrier> createTablePm(Carriers data) {
        return new CarrierTablePm(data.getCarrierList());
    }

}
