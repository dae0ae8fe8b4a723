/*
 * Master-data dialog for currencies: it hands the base dialog the currency detail model and panel
 * types and the Currency data type, and builds the table model from the currency list.
 */
package ch.bellevo.edec.ui.dialog.masterdata.currency;

import ch.bellevo.edec.model.masterdata.Currencies;
import ch.bellevo.edec.model.masterdata.Currency;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.ui.dialog.masterdata.DialogBase;
import ch.bellevo.edec.ui.pm.model.TablePm;

public class CurrencyDialog extends DialogBase<Currencies, Currency> {

	public CurrencyDialog() {
		super(Services.getText(4303), CurrencyDetailPm.class, CurrencyDetailGui.class, DataType.Currency, true);
	}
	@Override
	public TablePm<Currency> createTablePm(Currencies data) {
		return new CurrencyTablePm(data.getCurrencyList());
	}
}
