/*
 * Holds presentation models for the editable fields of one GenericTerm. The constructor reads the
 * commodity code, description and descriptionEn from the term and wraps each in a StringPm, which
 * GenericTermDetailGui.setModel binds to its text fields. The term must not be null, because its
 * getters are called straight away.
 */
package ch.bellevo.edec.ui.dialog.masterdata.genericterm;

import ch.bellevo.edec.model.masterdata.GenericTerm;
import ch.bellevo.edec.ui.dialog.masterdata.IMasterdataPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

public class GenericTermDetailPm implements IMasterdataPm {

    private StringPm commodityCode;
    private StringPm description;
    private StringPm descriptionEn;

    public GenericTermDetailPm(GenericTerm genericTerm) {
        this.commodityCode = new StringPm(genericTerm.getCommodityCode());
        this.description = new StringPm(genericTerm.getDescription());
        this.descriptionEn = new StringPm(genericTerm.getDescriptionEn());
    }

    public StringPm getCommodityCode() {
        return commodityCode;
    }

    public StringPm getDescription() {
        return description;
    }

    public StringPm getDescriptionEn() {
        return descriptionEn;
    }

    @Override
    public void saveChanges() {
    }

}
