/*
 * Menu action that builds and shows a new CarrierDialog on every trigger.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.dialog.masterdata.carrier.CarrierDialog;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MasterDataCarrierAction extends ActionBase implements Action {

    public MasterDataCarrierAction() {
        this(Services.getText(3014));
    }

    /**
     * Lets callers pass their own label; the no-argument constructor delegates here with the
     * default text.
     */
    public MasterDataCarrierAction(String text) {
        super(text);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CarrierDialog dialog = new CarrierDialog();
        dialog.show();
    }

}
