/*
 * Holds the mandator table model built over the given mandator info and exposes it as a generic
 * TablePm.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.pref.mandator.Mandator;
import ch.bellevo.edec.model.config.pref.mandator.MandatorInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class OptionDialogMandatorPm implements IPm {

    private OptionDialogMandatorTablePm tablePm;

    public OptionDialogMandatorPm(MandatorInfo mandatorInfo) {
        tablePm = new OptionDialogMandatorTablePm(mandatorInfo);
    }

    public TablePm<Mandator> getMandatorTablePm() {
        return tablePm;
    }

}
