/*
 * Address master-data dialog: it loads DataType.Address data, edits entries with AddressDetailPm
 * and AddressDetailGui, and lists the address list of Addresses.
 */
package ch.bellevo.edec.ui.dialog.masterdata.address;

import ch.bellevo.edec.model.masterdata.Addresses;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.masterdata.DialogBase;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class AddressDialog extends DialogBase<Addresses, Address> {

    public AddressDialog() {
        super(Services.getText(4300), AddressDetailPm.class, AddressDetailGui.class, DataType.Address, true);
    }

    @Override
    public TablePm<Address> createTablePm(Addresses data) {
        // Called once, when the loaded data arrives.
        return new AddressTablePm(data.getAddresses());
    }

}
