/*
 * Lets the user save the selected goods item into the goods item master data. Each selection
 * change stores the item and checks the master data through IDataService. The action is disabled
 * with one tooltip if an entry with the same initialized id is already there, and enabled with
 * another otherwise. Running it queues a SaveGoodsItemJob on the backend service.
 */
package ch.bellevo.edec.ui.pm.sending.itemlist.action;

import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.masterdata.GoodsItems;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.ActionBase;
import ch.bellevo.edec.service.backend.IBackendService;
import ch.bellevo.edec.service.backend.jobs.SaveGoodsItemJob;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.service.masterdata.IMasterDataJob;

import java.awt.event.ActionEvent;

public class SaveInMasterdataAction extends ActionBase implements IGoodsItemAction {

  private GoodsItem item;

  public SaveInMasterdataAction() {
    super(Services.getText(201), "icon/Save-small.png");
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    if (item == null) {
      return;
    }
    // The job receives this action as well as the item.
    Services.get(IBackendService.class).put(new SaveGoodsItemJob(this, item));
  }

  @Override
  public void selectionChanged(GoodsItem current, boolean isEmptyLine) {
    if (isEmptyLine) {
      this.item = null;
      setEnabled(false);
      setTooltip(Services.getText(1550));
    } else {
      this.item = current;
      updateSaveButtonState();
    }
  }

  /**
   * Public so the button state can be rechecked outside a selection change; the check itself runs
   * inside the master data job.
   */
  public void updateSaveButtonState() {
    Services.get(IDataService.class).executeOnMasterdata(DataType.GoodsItem, new IMasterDataJob<GoodsItems>() {

      @Override
      public void execute(GoodsItems masterData) {
        updateSaveButtonState(masterData.getGoodsItems());
      }
    });
  }

  private void updateSaveButtonState(ListNode<GoodsItem> masterData) {
    // The item may have been cleared by a later selection of the empty line.
    if (item == null) {
      return;
    }
    // An item whose id is not initialized never counts as stored, so saving stays enabled for it.
    if (item.getId().isInitialized() && containsId(masterData, item.getId().getValue())) {
      setTooltip(Services.getText(1552));
      setEnabled(false);
    } else {
      setEnabled(true);
      setTooltip(Services.getText(1551));
    }
  }

  private boolean containsId(ListNode<GoodsItem> masterData, String id) {
    for (GoodsItem current : masterData) {
      // Master data entries without an initialized id are skipped rather than compared.
      if (!current.getId().isInitialized()) {
        continue;
      }
      if (current.getId().getValue().equals(id)) {
        return true;
      }
    }
    return false;
  }
}
