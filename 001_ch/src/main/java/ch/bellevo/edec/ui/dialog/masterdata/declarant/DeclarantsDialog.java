/*
 * Master-data dialog for declarants: it passes the base dialog the declarant detail model and
 * panel types and the Declarant data type, and builds the table model from the declarant list.
 */
package ch.bellevo.edec.ui.dialog.masterdata.declarant;

import ch.bellevo.edec.model.masterdata.Declarants;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.masterdata.DialogBase;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class DeclarantsDialog extends DialogBase<Declarants, Declarant> {
    public DeclarantsDialog() {
        super(Services.getText(4304), 
                DeclarantDetailPm.class, DeclarantDetailGui.class, DataType.Declarant, true);
    }

    @Override
    public TablePm<Declarant> createTablePm(Declarants data) {
        return new DeclarantTablePm(data.getDeclarantList());
    }
}
