/*
 * Sets up the master-data dialog for generic terms by handing DialogBase a title text, the detail
 * model and panel classes, the GenericTerm data type and a true flag. The table model is built
 * from the term list of the loaded data.
 */
package ch.bellevo.edec.ui.dialog.masterdata.genericterm;

import ch.bellevo.edec.model.masterdata.GenericTerm;
import ch.bellevo.edec.model.masterdata.GenericTerms;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.masterdata.DialogBase;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class GenericTermDialog extends DialogBase<GenericTerms, GenericTerm> {

    public GenericTermDialog() {
        super(Services.getText(4312), GenericTermDetailPm.class, GenericTermDetailGui.class,
            DataType.GenericTerm, true);
    }

    @Override
    public TablePm<GenericTerm> createTablePm(GenericTerms data) {
        return new GenericTermTablePm(data.getGenericTermList());
    }

}
