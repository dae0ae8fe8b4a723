/*
 * Imports selected sendings from the import table into the application's current sending. The
 * class owns the table, its model and a shared selection model. importSendings collects the
 * selected rows that loaded without error. It refuses with a warning when the current sending's
 * state has an AL. Otherwise it injects each sending inside a goods-item master-data job, marks
 * each as imported and switches to the item-list tab. A custom injection spec skips the sending
 * id, appends trader references, guards the default currency, and repairs selection nodes and
 * goods items (currency, rate, master-data fields).
 */
package ch.bellevo.edec.ui.pm.imp;

import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.Currencies;
import ch.bellevo.edec.model.masterdata.Currency;
import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.gui.GuiService;
import ch.bellevo.edec.service.gui.IGuiService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.service.masterdata.IMasterDataJob;
import ch.bellevo.edec.service.masterdataezv.DomainValue;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.ui.dialog.DialogUtil;
import ch.bellevo.edec.ui.gui.imp.ImportTable;
import ch.bellevo.edec.ui.pm.imp.table.ImportTableModel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListSelectionModel;

public class ImportModel {

	private ImportTable table;
	private ImportTableModel importTableModel = new ImportTableModel();
	/**
	 * Shared with the table, so its indices are view indices; getByIndex and selectFiles convert
	 * between view and model rows.
	 */
	private DefaultListSelectionModel selectionModel;
	
	public ImportModel() {
		// The table is built with this model and only then gets the selection model;
		// importSendings and selectFiles read selection state through this same instance.
		table = new ImportTable(this);
		selectionModel = new DefaultListSelectionModel();
		table.setSelectionModel(selectionModel);
	}

	public ImportTable getTable() {
		return table;
	}

	public ImportTableModel getImportTableModel() {
		return importTableModel;
	}

	public void refresh(boolean force) {
		importTableModel.refresh(force);
	}

	public void openSelectedSendings() {
	}
	
	public void importSendings() {
		// With nothing selected both bounds are -1, the loop does not run, result stays empty and
		// the method returns early.
		int min = selectionModel.getMinSelectionIndex();
		int max = selectionModel.getMaxSelectionIndex();
		final List<Sending> result = new ArrayList<Sending>();
		for (int i = min; i <= max; i++) {
			// The selection may have gaps, so each index in the min..max range is checked on its
			// own.
			if (selectionModel.isSelectedIndex(i)) {
				SendingInfo sendingInfo = getByIndex(i);
				// Rows whose loading failed are skipped without notice.
				if (!sendingInfo.hasError()) {
					result.add(sendingInfo.getSending());
				}
			}
		}
		if (result.isEmpty()) {
			return;
		}
		Sending sending = Services.get(IAppService.class).getCurrentSending();
		if (sending.getState().hasAl()) {
			DialogUtil.showWarningDialog(
					Services.getText(600), 
					Services.getText(1567));
			return;
		}		
		// The injection and the tab switch run inside the master-data job because goods-item
		// lookups need the loaded GoodsItems; result is final so the job can capture it.
		Services.get(IDataService.class).executeOnMasterdata(DataType.GoodsItem, new IMasterDataJob<GoodsItems>() {
			public void execute(GoodsItems masterData) {
				importSendings(result, masterData);
				Services.get(IGuiService.class).selectExportTab(GuiService.ExportTab.itemList);
			}
		});
	}

	public SendingInfo getByIndex(int row) {
		// Converts the view row to a model row first, so a sorted or filtered table still maps to
		// the right SendingInfo.
		return importTableModel.getSendingInfo(table.convertRowIndexToModel(row));
	}
	
	private void importSendings(List<Sending> result, GoodsItems masterDatas) {
		// All sendings are injected before any is marked, so marking happens only after injection
		// returns without an exception.
		injectToCurrentSending(result, masterDatas);
		for (Sending current : result) {
			importTableModel.markAsImported(current);
		}
	}
	
	private void injectToCurrentSending(List<Sending> imports, GoodsItems masterDatas) {
		// The current sending is read once and one spec is reused, so imports are merged in
		// selection order into the same target.
		Sending sending = Services.get(IAppService.class).getCurrentSending();
		InjectionSpec spec = getInjectionSpec(masterDatas);
		for (Sending current : imports) {
			sending.inject(current, spec);
		}
	}

	private InjectionSpec getInjectionSpec(final GoodsItems masterDatas) {
		return new InjectionSpec(false, true, true) {
			// Returning false means the node was handled here or skipped; true leaves it to the
			// default injection. The sendingId check comes first, so it is never overwritten.
			// Fields whose imported value was not read are never touched.
			public boolean injectTarget(INode target, INode other) {
				if (isSendingId(target)) {
					return false;
				}
				if (!other.isReadValue()) {
					return false;
				}
				if (isReference(target)) {
					handleReference(target, other);
					return false;
				}
				if (isDefaultCurrency(target)) {
					handleCurrency((StringNode)target, (StringNode)other);
					return false;
				}
				return true;
			}

			// keeps a non-CHF default currency when the imported one is CHF
			private void handleCurrency(StringNode target, StringNode other) {
				// Example: target "EUR" and imported "CHF" keeps "EUR"; target "CHF" and imported
				// "EUR" becomes "EUR".
				if (!target.getStringValue().equals("CHF") && other.getStringValue().equals("CHF")) {
					return;
				}
				target.apply(other);
			}

			private void handleReference(INode target, INode other) {
				StringNode targetStr = ((StringNode)target);
				StringNode otherStr = ((StringNode)other);
				// Appends instead of replacing: target "A1" plus imported "B2" gives "A1, B2"; an
				// empty target simply gets "B2".
				StringBuilder str = new StringBuilder(targetStr.getValue());
				if (str.length() != 0) {
					str.append(", ");
				}
				str.append(otherStr.getValue());
				targetStr.setValue(str.toString());
			}
			// The two type checks are independent, so a node matching both would get both repairs.
			public void repair(INode parent, INode target, INode other) {
				if (target instanceof SelectionNode) {
					handleSelectionNode((SelectionNode)target, ((SelectionNode)other));
				}
				if (target instanceof GoodsItem) {
					handleGoodsItem(parent, (GoodsItem)target, ((GoodsItem)other), masterDatas);
				}
			}

			private boolean isReference(INode node) {
				return node.isFieldName("traderReference");
			}
			private boolean isSendingId(INode node) {
				return node.isFieldName("sendingId");
			}			
			private boolean isDefaultCurrency(INode node) {
				return node.isFieldName("defaultCurrency");
			}			
		};
	}

	private void handleGoodsItem(INode parent, GoodsItem target, GoodsItem other, GoodsItems masterDatas) {
		// The currency is repaired before the import key is read, so it happens even when the key
		// disables the master-data lookup.
		repairCurrency(parent, target.getGoodsData());
		GoodsItem masterData = null;
		int importKey = Services.get(IConfigService.class).getOptionInfo().getImportInfo().getImportKey().asInt();
		// Key 0 skips the lookup, 1 matches by item id and 2 by commodity code. Any other value
		// leaves masterData null, and a null masterData returns at the check below.
		switch (importKey) {
			case 0: {
				return;
			}
			case 1: {
				if (!target.getId().isInitialized()) {
					return;
				}
				masterData = getMasterDataById(target.getId().getValue(), masterDatas.getGoodsItems());
				break;
			}
			case 2: {
				if (!target.getGoodsData().getCommodityCode().isInitialized()) {
					return;
				}
				masterData = getMasterDataByCommodityCode(target.getGoodsData().getCommodityCode().getValue(), masterDatas.getGoodsItems());
				break;
			}
		}
		if (masterData == null) {
			return;
		}
		// The master-data item is injected into the imported item, not the other way round, so
		// master-data fields are applied to the target.
		target.inject(masterData, new InjectionSpec(false, true, true));
	}

	private void repairCurrency(INode itemList, GoodsData goodsData) {
		if (goodsData.getCurrency().isInitialized() && goodsData.getCurrencyRate().isInitialized()) {
			return;
		}
		// This requires that the parent's grandparent node be the Sending; any other shape fails
		// the cast.
		Sending sending = (Sending) itemList.getParent().getParent();
		// Fallback order for the item currency: its own value, then the sending's default
		// currency, then "CHF". The rate is repaired afterwards in every case that gets past the
		// first check.
		if (!goodsData.getCurrency().isInitialized() && sending.getGoodsDeclaration().getDefaultCurrency().isInitialized()) {
			goodsData.getCurrency().apply(sending.getGoodsDeclaration().getDefaultCurrency());
		}
		if (!goodsData.getCurrency().isInitialized()) {
			goodsData.getCurrency().setValue("CHF");
		}
		repairCurrencyRate(goodsData);
	}

	private void repairCurrencyRate(final GoodsData goodsData) {
		Services.get(IDataService.class).executeOnMasterdata(DataType.Currency, new IMasterDataJob<Currencies>() {
			public void execute(Currencies masterData) {
				// A currency found in master data always overwrites the rate. An unknown code only
				// sets the rate to 1, and only if no rate is set yet.
				Currency currancy = masterData.findCurrency(goodsData.getCurrency().getStringValue());
				if (currancy != null) {
					goodsData.getCurrencyRate().apply(currancy.getRate());
				}
				else if (!goodsData.getCurrencyRate().isInitialized()) {
					goodsData.getCurrencyRate().setValue(1);
				}
			}
		});
	}

	private GoodsItem getMasterDataById(String id, ListNode<GoodsItem> listNode) {
		// Returns the first item in list order whose id is set and equal; unset ids are skipped
		// and null means no match.
		for (GoodsItem current : listNode) {
			if (!current.getId().isInitialized()) {
				continue;
			}
			else if (current.getId().getValue().equals(id)) {
				return current;
			}
		}
		return null;
	}

	private GoodsItem getMasterDataByCommodityCode(String commodityCode, ListNode<GoodsItem> listNode) {
		// Works like getMasterDataById but compares commodity codes.
		for (GoodsItem current : listNode) {
			if (!current.getGoodsData().getCommodityCode().isInitialized()) {
				continue;
			}
			else if (current.getGoodsData().getCommodityCode().getValue().equals(commodityCode)) {
				return current;
			}
		}
		return null;
	}

	private void handleSelectionNode(SelectionNode target, SelectionNode other) {
		// This only acts for an initialized imported value from the isoCode domain, and only when
		// the target's current value is not valid in its own domain. The first domain value whose
		// text contains the key wins.
		if (!other.isInitialized()) {
			return;
		}
		if (other.getDomainData().getDomain() != Domain.isoCode) {
			return;
		}
		if (target.isValuInDomainData()) {
			return;
		}
		// find a domain value of the target that contains the imported iso code
		String key = other.getValue().getKey();
		for (DomainValue current : target.getDomainData()) {
			if (current.containsText(key)) {
				target.setValue(current, true);
				return;
			}
		}
	}
	
	public void deleteMerkedSendings() {
		importTableModel.deleteAllMarked();
	}
	
	public boolean selectFiles(String consigneeId) {
		// An empty id returns false without touching the selection. The old selection is cleared
		// only once at least one sending matches, and a consignee id that is not initialized is
		// compared through getValue as is.
		if (consigneeId.isEmpty()) {
			return false;
		}
		List<SendingInfo> result = new ArrayList<SendingInfo>();
		for (SendingInfo info : importTableModel.getSendingInfos()) {
			if (info.getSending().getGoodsDeclaration().getConsignee().getId().getValue().equals(consigneeId)) {
				result.add(info);
			}
		}
		if (result.isEmpty()) {
			return false;
		}
		selectionModel.clearSelection();
		for (SendingInfo info : result) {
			// The model index comes from getIndex, so it relies on SendingInfo equality, which
			// compares files; it is then converted back to a view row for the selection model.
			int index = table.convertRowIndexToView(importTableModel.getIndex(info));
			selectionModel.addSelectionInterval(index, index);
		}
		return true;
	}
	
}
