/*
 * Menu action that builds and shows a new CurrencyDialog on every trigger; its label is read from
 * the text service once, at construction.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.dialog.masterdata.currency.CurrencyDialog;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MasterDataCurrencyAction extends ActionBase implements Action {

    public MasterDataCurrencyAction() {
        super(Services.getText(3017));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        CurrencyDialog dialog = new CurrencyDialog();
        dialog.show();
    }

}
