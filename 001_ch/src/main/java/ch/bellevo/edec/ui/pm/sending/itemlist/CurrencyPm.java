/*
 * Combo box model over currency master data that keeps a currency-name node and an exchange-rate
 * node in step with the selected currency. The list is rebuilt whenever the data service reports
 * new currency data, with an empty currency first and a CHF entry at rate 1 ahead of the master
 * currencies. Picking an entry writes its name and rate into the two nodes, a change of the name
 * node moves the selection, and the buildingModel flag keeps rebuild selections and unknown names
 * from being written back.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.masterdata.Currencies;
import ch.bellevo.edec.model.masterdata.Currency;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataListener;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.ui.pm.model.IPmListener;
import ch.bellevo.edec.ui.pm.model.ISelectionPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.ListenerList;

import javax.swing.DefaultComboBoxModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public class CurrencyPm extends DefaultComboBoxModel implements ISelectionPm {

	private Disposables disposables = new Disposables();
	
	private boolean enabled = true;
	private ListenerList<IPmListener> listeners = new ListenerList<IPmListener>();
	
	private final StringNode node;
	
	private final Currency currency;
	
	private boolean buildingModel = false;
	
	private Currencies currencies;

	private final DecimalNode rate;
	
	
	
	public CurrencyPm(StringNode currencyNode, DecimalNode rate) {
		this.node = currencyNode;
		this.rate = rate;
		currency = NodeFactory.create(Currency.class);
		currency.getName().setValue("CHF");
		currency.getRate().setValue(Integer.valueOf(1));
		addMasterDataListener();
		// addPmListener runs only after this first build, so the initial selection cannot reach
		// the name and rate nodes.
		buildModel((Currencies) Services.get(IDataService.class).getMasterData(DataType.Currency));
		addPmListener();
		addNodeListener();
	}


	

	private void buildModel(Currencies masterData) {
		// The CHF entry is inserted into the copy returned by getCopy, not into the object passed
		// in.
		currencies = (Currencies) masterData.getCopy(null);
		currencies.getCurrencyList().add(0, currency);
		buildingModel = true;
		removeAllElements();
		addElement(NodeFactory.create(Currency.class));
		for (Currency current : currencies.getCurrencyList()) {
			addElement(current);
		}
		
		setSelection();
		
		buildingModel = false;
	}
	
	private void addMasterDataListener() {
		disposables.add(Services.get(IDataService.class).addDataListener(DataType.Currency, new IDataListener<Currencies>() {
			
			@Override
			public void changed(Currencies data) {
				buildModel(data);
			}
		}));
		
	}

	/**
	 * A name missing from the list gets a fresh currency carrying only that name, so the combo
	 * still shows the stored value.
	 */
	private void setSelection() {
		Currency selection = currencies.findCurrency(node.getValue());
		boolean unknown = selection == null;
		if (unknown) {
			selection = NodeFactory.create(Currency.class);
			selection.getName().setValue(node.getValue());
		}
		// Saving and restoring the flag lets this run both inside buildModel and from the node
		// listener; from the listener with an unknown name, wasBuilding is false and the flag is
		// true during setSelectedItem, so the fresh currency's rate is not applied to the rate
		// node.
		boolean wasBuilding = buildingModel;
		buildingModel = wasBuilding || unknown;
		setSelectedItem(selection);
		buildingModel = wasBuilding;
	}

	
	
	@Override
	public void addErrorListener(IErrorListener listener) {
		disposables.add(node.addErrorListener(listener));
	}




	private void addNodeListener() {
		disposables.add(node.addChangeListener(new IChangeListener() {
			
			@Override
			public void changed(INode source, IChangeInfo info) {
				setSelection();
			}
		}));
	}




	private void addPmListener() {
		addListDataListener(new ListDataListener() {
			
			
			@Override
			public void intervalRemoved(ListDataEvent e) {
			}
			
			
			@Override
			public void intervalAdded(ListDataEvent e) {
			}
			
			
			@Override
			public void contentsChanged(ListDataEvent e) {
				if (buildingModel) {
					return;
				}
				handlePmChange();
			}
		});
	}



	/**
	 * Choosing the leading empty currency applies that empty entry's name and rate to the nodes.
	 */
	private void handlePmChange() {
		Currency selected = (Currency) getSelectedItem();
		node.apply(selected.getName());
		rate.apply(selected.getRate());
	}


	@Override
	public boolean isMandatory() {
		return node.isMandatory();
	}
	

	@Override
	public void dispose() {
		disposables.dispose();
	}



	@Override
	public ErrorInfo getErrorInfo() {
		return node.getErrorInfo();
	}
	
	
	/**
	 * Listeners are told only on a real change, so setting the same value twice notifies nobody.
	 */
	public void setEnabled(boolean enabled) {
		
		if (this.enabled == enabled) {
			return;
		}
		
		this.enabled = enabled;
		
		for (IPmListener listener : listeners) {
			listener.enabled(enabled);
		}
	}
	

	@Override
	public boolean isEnabled() {
		return enabled;
	}
	
	
	@Override
	public void add(IPmListener listener) {
		listeners.add(listener);
	}
	
	
	public void addChangeListener(IChangeListener changeListener) {
		disposables.add(node.addChangeListener(changeListener));
	}
	
	public String getValue() {
		return node.getValue();
	}



	
}
