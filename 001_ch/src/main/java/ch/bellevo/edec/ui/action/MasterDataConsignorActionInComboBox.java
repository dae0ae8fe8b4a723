/*
 * Consignor dialog action that differs from its parent only in the label text key.
 */
package ch.bellevo.edec.ui.action;

import ch.bellevo.edec.service.Services;

public class MasterDataConsignorActionInComboBox extends MasterDataConsignorAction {

    public MasterDataConsignorActionInComboBox() {
        super(Services.getText(3016));
    }

}
