/*
 * Sets up the generic DialogBase for consignors with a title text, the detail model and form
 * classes, and the consignor data type. It also supplies a table model over the consignor list of
 * the loaded Consignors data.
 */
package ch.bellevo.edec.ui.dialog.masterdata.consignor;

import ch.bellevo.edec.model.masterdata.Consignors;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.masterdata.DialogBase;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class ConsignorDialog extends DialogBase<Consignors, Consignor> {

    public ConsignorDialog() {
        super(Services.getText(4302), ConsignorDetailPm.class, ConsignorDetailGui.class, DataType.Consignor, true);
    }

    @Override
    public TablePm<Consignor> createTablePm(Consignors data) {
        return new ConsignorTablePm(data.getConsignorList());
    }

}
