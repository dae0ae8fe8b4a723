/*
 * Menu action that builds and shows a new ConsignorDialog on every trigger.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.dialog.masterdata.consignor.ConsignorDialog;

import java.awt.event.ActionEvent;

public class MasterDataConsignorAction extends ActionBase {

    public MasterDataConsignorAction() {
        this(Services.getText(3015));
    }

    /**
     * Takes a custom label so subclasses can reuse the same dialog action; the no-argument
     * constructor passes the default text.
     */
    public MasterDataConsignorAction(String title) {
        super(title);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ConsignorDialog dialog = new ConsignorDialog();
        dialog.show();
    }

}
