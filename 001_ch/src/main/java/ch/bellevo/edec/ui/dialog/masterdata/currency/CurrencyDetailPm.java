/*
 * Wraps a currency's name and rate in presentation models that CurrencyDetailGui binds to. Each
 * wrapper is built once, in the constructor, from the currency's getters, and saveChanges persists
 * nothing.
 */
package ch.bellevo.edec.ui.dialog.masterdata.currency;

import ch.bellevo.edec.model.masterdata.Currency;
import ch.bellevo.edec.ui.dialog.masterdata.IMasterdataPm;
import ch.bellevo.edec.ui.pm.model.DecimalPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

public class CurrencyDetailPm implements IMasterdataPm {
    private StringPm name;
    private DecimalPm rate;

    public CurrencyDetailPm(Currency currency) {
        name = new StringPm(currency.getName());
        rate = new DecimalPm(currency.getRate());
    }

    public StringPm getName() {
        return name;
    }

    public DecimalPm getRate() {
        return rate;
    }

    @Override
    public void saveChanges() {
        // Nothing to do
    }
}
