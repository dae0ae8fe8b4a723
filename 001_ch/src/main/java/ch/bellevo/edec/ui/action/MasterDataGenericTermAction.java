/*
 * Menu action that builds and shows a new GenericTermDialog on every trigger; its label is read
 * from the text service once, at construction.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.dialog.masterdata.genericterm.GenericTermDialog;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MasterDataGenericTermAction extends ActionBase implements Action {

    public MasterDataGenericTermAction() {
        super(Services.getText(3049));
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        GenericTermDialog dialog = new GenericTermDialog();
        dialog.show();
    }

}
