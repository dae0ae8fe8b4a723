/*
 * Selection model for the consignor, built on PmBase with the consignor combo-box action from the
 * action service. The constructor fills the choices from the consignor master data, then registers
 * two listeners whose handles go into the base class disposables. The data listener adjusts the
 * current sending to new consignor data and refills the choices. The config listener asks the data
 * service to load consignor data again when the root changes.
 */
package ch.bellevo.edec.ui.pm.sending.heading;

import ch.bellevo.edec.model.infra.NodeFactory;
import ch.bellevo.edec.model.masterdata.Consignors;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.action.IActionService;
import ch.bellevo.edec.service.app.IAppService;
import ch.bellevo.edec.service.config.IConfigService;
import ch.bellevo.edec.service.config.IConfigServiceListener;
import ch.bellevo.edec.service.masterdata.DataType;
import ch.bellevo.edec.service.masterdata.IDataListener;
import ch.bellevo.edec.service.masterdata.IDataService;
import ch.bellevo.edec.ui.action.MasterDataConsignorActionInComboBox;
import ch.bellevo.edec.util.MasterDataUtil;

public class ConsignorPm extends PmBase<Consignor> {

  public ConsignorPm(Consignor current) {
    super(current, Services.get(IActionService.class).getAction(MasterDataConsignorActionInComboBox.class));
    // The master-data entry is fetched by DataType.Consignor and its getCopy result is cast to
    // Consignors; the cast fails if the service returns another type.
    Consignors newCopy = (Consignors) Services.get(IDataService.class).getMasterData(DataType.Consignor)
        .getCopy(null);
    populate(newCopy.getConsignorList());
    // Listeners are added after the first populate, so the choices are already filled when the
    // first change arrives.
    addMasterDataListener();
    addConfigListener();
  }

  private void addConfigListener() {
    getDisposables().add(Services.get(IConfigService.class).add(new IConfigServiceListener() {

      @Override
      public void rootChanged() {
        // Only a root change triggers a reload; the mode and configuration callbacks do nothing.
        Services.get(IDataService.class).loadData(DataType.Consignor, false);
      }

      @Override
      public void modeChanged(boolean isDemo) {
      }

      @Override
      public void configurationChanged() {
      }
    }));
  }

  private void addMasterDataListener() {
    getDisposables().add(Services.get(IDataService.class).addDataListener(DataType.Consignor,
        new IDataListener<Consignors>() {

      @Override
      public void changed(Consignors data) {
        Sending sending = Services.get(IAppService.class).getCurrentSending();
        // The current sending is aligned with the new master data first, then the choices are
        // refilled from the same data.
        MasterDataUtil.adjustData(sending, data);
        populate(data.getConsignorList());
      }
    }));
  }

  @Override
  protected Consignor getEmptyObject(){
    // Returns a new Consignor node from NodeFactory on each call.
    return NodeFactory.create(Consignor.class);
  }
}
