/*
 * Menu action that builds and shows a new DeclarantsDialog on every trigger.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.ui.dialog.masterdata.declarant.DeclarantsDialog;

import java.awt.event.ActionEvent;

import javax.swing.Action;

public class MasterDataDeclarantAction extends ActionBase implements Action {

    public MasterDataDeclarantAction() {
        this(Services.getText(3018));
    }

    /**
     * Accepts a caller-supplied label so subclasses can change only the text; the no-argument
     * constructor delegates here with the default label.
     */
    public MasterDataDeclarantAction(String name) {
        super(name);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        DeclarantsDialog dialog = new DeclarantsDialog();
        dialog.show();
    }

}
