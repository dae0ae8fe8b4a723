/*
 * Adds or updates one currency rate in the currency master data as a background job. execute reads
 * the currency list and looks for an entry with the same name. If one exists, only its rate
 * changes; otherwise a new entry with the name and rate is appended. The list is then written
 * back, and done hands the same list to IDataService. If the read returns null, nothing is written
 * and done does nothing.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.masterdata.Currencies;
import ch.bellevo.edec.model.masterdata.Currency;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;

public class SaveCurrencyJob extends BackendJobBase {

	private final String currencyName;
	private final Number currencyRate;
	/**
	 * Volatile, so the list assigned in execute is visible to done if they run on different
	 * threads.
	 */
	private volatile Currencies data;

	public SaveCurrencyJob(String currency, Number rate) {
		super(IConfigService.Module.moduleExport);
		this.currencyName = currency;
		this.currencyRate = rate;
	}

	@Override
	public void done() {
		if (data == null) {
			return;
		}
		Services.get(IDataService.class).setMasterData(data);
	}

	@Override
	public void execute() throws Exception {
		data = (Currencies) readMasterData(DataType.Currency);
		if (data == null) {
			return;
		}
		Currency match = findCurrency();
		if (match!=null) {
			match.getRate().setValue(currencyRate);
		}
		else {
			Currency newCurrency = NodeFactory.create(Currency.class);
			newCurrency.getName().setValue(currencyName);
			newCurrency.getRate().setValue(currencyRate);
			data.getCurrencyList().add(newCurrency);
		}
		writeMasterData(data);
	}

	private Currency findCurrency() {
		for (Currency current : data.getCurrencyList()) {
			// String.equals is case-sensitive and the first matching entry wins, so "chf" would
			// not update an entry named "CHF".
			if (current.getName().getValue().equals(currencyName)) {
				return current;
			}
		}
		return null;
	}

	@Override
	public String getMessage() {
		return Services.getText(873);
	}

	@Override
	public void handleError(Throwable e) {
		log(e, Services.getText(874));
	}


	@Override
	public boolean locksActions() {
		return false;
	}

}
