/*
 * Declarant dialog action that differs only in its label, which reuses the consignor variant's
 * text key.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;

public class MasterDataDeclarantActionInComboBox extends MasterDataDeclarantAction {

    public MasterDataDeclarantActionInComboBox() {
        super(Services.getText(3016));
    }

}
