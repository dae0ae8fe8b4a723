/*
 * Stores a goods item in the goods item master data as a per-unit template. The constructor gives
 * the caller's item an id if it has none and keeps the object returned by getCopy. execute reads
 * the goods item list, rewrites that copy's values per unit, adds or replaces it in the list and
 * writes the list back. done publishes the list to IDataService and refreshes the save button of
 * the action that started the job.
 */
package ch.bellevo.edec.service.backend.jobs;

import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsData;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.backend.BackendJobBase;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.ui.pm.sending.itemlist.action.SaveInMasterdataAction;
import ch.bellevo.edec.util.DateUtil;

public class SaveGoodsItemJob extends BackendJobBase {

	private final GoodsItem goodsItem;
	private volatile GoodsItems data;
	private final SaveInMasterdataAction saveInMasterdataAction;


	public SaveGoodsItemJob(SaveInMasterdataAction saveInMasterdataAction, GoodsItem goodsItem) {
		super(IConfigService.Module.moduleExport);
		this.saveInMasterdataAction = saveInMasterdataAction;
		// The id is set on the caller's item before getCopy, so the caller's item and the stored
		// template carry the same id.
		if (!goodsItem.getId().isInitialized()) {
			goodsItem.getId().setValue(DateUtil.createId());
		}
		this.goodsItem = (GoodsItem)goodsItem.getCopy(null);
	}

	@Override
	public void done() {
		if (data == null) {
			return;
		}
		Services.get(IDataService.class).setMasterData(data);
		saveInMasterdataAction.updateSaveButtonState();
	}

	@Override
	public void execute() throws Exception {
		data = (GoodsItems) readMasterData(DataType.GoodsItem);
		if (data == null) {
			return;
		}
		repairData();
		data.addOrReplace(goodsItem);
		writeMasterData(data);
	}

	private void repairData() {
		// Values are divided only when a quantity is set and is above 1. For quantity 4 and gross
		// mass 10.0 the stored gross mass becomes 2.5, while quantity 0 or 1 leaves every value
		// unchanged.
		if (goodsItem.getGoodsData().getQuantity().isInitialized()) {
			Long q = goodsItem.getGoodsData().getQuantity().getValue();
			if (q > 1) {
				repairValues(goodsItem.getGoodsData(), q);
			}
		}
		// The clearing has to come after the division, because quantity is read above; these five
		// fields are never part of the stored template.
		goodsItem.getGoodsData().getCurrency().clear();
		goodsItem.getGoodsData().getCurrencyRate().clear();
		goodsItem.getGoodsData().getTraderItemID().clear();
		goodsItem.getGoodsData().getQuantity().clear();
		goodsItem.getGoodsData().getPackagingReferenceNumber().clear();
	}

	private void repairValues(GoodsData d, Long q) {
		if (d.getGrossMass().isInitialized()) {
			d.getGrossMass().setValue(d.getGrossMass().getValue().doubleValue()/q);
		}
		if (d.getNetMass().isInitialized()) {
			d.getNetMass().setValue(d.getNetMass().getValue().doubleValue()/q);
		}
		if (d.getStatisticalValue().isInitialized()) {
			d.getStatisticalValue().setValue(d.getStatisticalValue().getValue().doubleValue()/q);
		}
		if (d.getAdditionalUnit().isInitialized()) {
			d.getAdditionalUnit().setValue(d.getAdditionalUnit().getValue().doubleValue()/q);
		}
	}

	@Override
	public String getMessage() {
		return Services.getText(875);
	}


	@Override
	public void handleError(Throwable e) {
		log(e, Services.getText(876));
	}


	@Override
	public boolean locksActions() {
		return false;
	}

}
