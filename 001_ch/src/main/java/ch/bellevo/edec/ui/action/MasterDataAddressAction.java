/*
 * Menu action that builds and shows a new AddressDialog on every trigger; its label is looked up
 * from the text service once, at construction.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.dialog.masterdata.address.AddressDialog;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MasterDataAddressAction extends ActionBase implements Action {

    public MasterDataAddressAction() {
        super(Services.getText(3013));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        AddressDialog dialog = new AddressDialog();
        dialog.show();
    }

}
