/*
 * Builds and holds every presentation model for the heading of one Sending's goods declaration.
 * The constructor reads the GoodsDeclaration and its transport-means and business sub-nodes once,
 * and wraps each value in a StringPm, SelectionPm, EnabledPm, TablePm, CurrencyPm or one of the
 * party models; the view reads them through getters. A listener on the sending's state runs
 * updateState, which locks the trader declaration number with a localized text when the state
 * reports hasAl and unlocks it otherwise. Registrations made here, in add and in
 * addEnableDeliveryListener share one Disposables, which dispose releases.
 */
package ch.bellevo.edec.ui.pm.sending.heading;

import ch.bellevo.edec.model.infra.IErrorListener;
import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.model.sending.goodsdeclaration.Container;
import ch.bellevo.edec.model.sending.goodsdeclaration.GoodsDeclaration;
import ch.bellevo.edec.model.sending.goodsdeclaration.SpecialMentionHeader;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.pm.model.EnabledPm;
import ch.bellevo.edec.ui.pm.model.IBooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.ISelectionPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.ui.pm.model.TablePm;
import ch.bellevo.edec.ui.pm.sending.itemlist.CurrencyPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

public class HeadingPm implements IPm, IDisposable {

  private final ConsignorPm consignor;

  private final DeclarantPm declarant;

  private final ConsigneePm consignee;

  /**
   * Boolean model over the enabled flag of the delivery node; ConsigneePm reads the same flag to
   * choose its title.
   */
  private final IBooleanPm deliveryAsConsignee;

  private final DeliveryPm delivery;

  private final CarrierPm carrier;

  private final StringPm traderDeclarationNumber;

  private final StringPm traderReference;

  private final SelectionPm deliveryDestination;

  private final SelectionPm declarationType;

  private final SelectionPm clearanceLocation;

  private final SelectionPm correctionCode;

  private final SelectionPm correctionReason;

  private final SelectionPm transportMode;

  private final SelectionPm transportationCountry;

  private final StringPm transportationNumber;

  private final SelectionPm incoterms;

  private final StringPm companyNumberTaxpayer;

  private final SelectionPm invoiceCurrency;

  private final TablePm<SpecialMentionHeader> specialMentions;

  /**
   * Exposed as ISelectionPm through getDefaultCurrency, though it is a CurrencyPm.
   */
  private final CurrencyPm defaultCurrency;

  private StringPm defaultPackagingReferenceNumber;

  private final IBooleanPm hasContainers;

  private final IBooleanPm hasBondedWarehouse;

  private final TablePm<Container> containers;

  private final StringPm internalComment;

  private final BondedWarehousePm bondedWarehousePm;

  private final Disposables disposables = new Disposables();

  /**
   * Kept after construction for the state listener, error listeners and field listeners.
   */
  private final Sending sending;

  public HeadingPm(Sending sending) {
    this.sending = sending;
    GoodsDeclaration goodsDeclaration = sending.getGoodsDeclaration();
    consignor = new ConsignorPm(goodsDeclaration.getConsignor());
    declarant = new DeclarantPm(goodsDeclaration.getDeclarant());
    // Takes the whole goods declaration instead of the consignee address because it also watches
    // the delivery node.
    consignee = new ConsigneePm(goodsDeclaration);
    delivery = new DeliveryPm(goodsDeclaration.getDelivery());
    // The delivery node backs two models: DeliveryPm for its address fields and this EnabledPm for
    // its on/off flag.
    deliveryAsConsignee = new EnabledPm(goodsDeclaration.getDelivery());
    carrier = new CarrierPm(goodsDeclaration.getCarrier());
    traderDeclarationNumber = new StringPm(goodsDeclaration.getTraderDeclarationNumber());
    traderReference = new StringPm(goodsDeclaration.getTraderReference());
    deliveryDestination = new SelectionPm(goodsDeclaration.getDeliveryDestination());
    declarationType = new SelectionPm(goodsDeclaration.getDeclarationType());
    clearanceLocation = new SelectionPm(goodsDeclaration.getClearanceLocation());
    correctionCode = new SelectionPm(goodsDeclaration.getCorrectionCode());
    correctionReason = new SelectionPm(goodsDeclaration.getCorrectionReason());
    // Transport mode, country and number come from the transport-means sub-node, not the
    // declaration itself.
    transportMode = new SelectionPm(goodsDeclaration.getTransportMeans().getTransportMode());
    transportationCountry = new SelectionPm(goodsDeclaration.getTransportMeans().getTransportationCountry());
    transportationNumber = new StringPm(goodsDeclaration.getTransportMeans().getTransportationNumber());
    // Incoterms, invoice currency and taxpayer number are read from the business sub-node.
    incoterms = new SelectionPm(goodsDeclaration.getBusiness().getIncoterms());
    invoiceCurrency = new SelectionPm(goodsDeclaration.getBusiness().getInvoiceCurrency());
    companyNumberTaxpayer = new StringPm(goodsDeclaration.getBusiness().getCompanyNumberTaxpayer());
    // The second argument is a new DecimalNode built here from 0, not a node of the declaration.
    defaultCurrency = new CurrencyPm(goodsDeclaration.getDefaultCurrency(), new DecimalNode(Double.valueOf(0), 1, 1));
    defaultPackagingReferenceNumber = new StringPm(goodsDeclaration.getDefaultPackagingReferenceNumber());
    specialMentions = new TablePm<>(
      goodsDeclaration.getSpecialMentions(),
      SpecialMentionHeader.class,
      SpecialMentionHeader.tableConfig);
    // The containers node backs both this flag and the table below; the same holds for the bonded
    // warehouse node and its flag and sub-model.
    hasContainers = new EnabledPm(goodsDeclaration.getContainers());
    hasBondedWarehouse = new EnabledPm(goodsDeclaration.getBondedWarehouse());
    containers = new TablePm<>(goodsDeclaration.getContainers(), Container.class, Container.tableConfig);
    bondedWarehousePm = new BondedWarehousePm(goodsDeclaration.getBondedWarehouse());
    internalComment = new StringPm(goodsDeclaration.getInternalComment());
    // The constructor does not call updateState; the trader declaration number keeps its initial
    // editability until the state changes or a caller runs updateState.
    addStateListener();
  }

  private void addStateListener() {
    // The handle goes into disposables, so dispose stops state updates.
    disposables.add(sending.getState().addChangeListener(new IChangeListener() {

      @Override
      public void changed(INode source, IChangeInfo info) {
        updateState();
      }
    }));
  }

  /**
   * Public so a caller can apply the rule directly; the state listener also runs it on every state
   * change.
   */
  public void updateState() {
    if (sending.getState().hasAl()) {
      // Locks the field and passes localized text 1543 with the lock; the else branch unlocks it
      // again.
      traderDeclarationNumber.setEditableFalse(Services.getText(1543));
    } else {
      traderDeclarationNumber.setEditableTrue();
    }
  }

  public ConsigneePm getConsignee() {
    return consignee;
  }

  public DeliveryPm getDelivery() {
    return delivery;
  }

  public CarrierPm getCarrier() {
    return carrier;
  }

  public IBooleanPm getDeliveryAsConsignee() {
    return deliveryAsConsignee;
  }

  public IBooleanPm getHasContainers() {
    return hasContainers;
  }

  public IBooleanPm getHasBondedWarehouse() {
    return hasBondedWarehouse;
  }

  public StringPm getTraderReference() {
    return traderReference;
  }

  public SelectionPm getDeliveryDestination() {
    return deliveryDestination;
  }

  public SelectionPm getDeclarationType() {
    return declarationType;
  }

  public SelectionPm getClearanceLocation() {
    return clearanceLocation;
  }

  public SelectionPm getCorrectionCode() {
    return correctionCode;
  }

  public SelectionPm getCorrectionReason() {
    return correctionReason;
  }

  public SelectionPm getTransportMode() {
    return transportMode;
  }

  public SelectionPm getTransportationCountry() {
    return transportationCountry;
  }

  public StringPm getTransportationNumber() {
    return transportationNumber;
  }

  public SelectionPm getIncoterms() {
    return incoterms;
  }

  public StringPm getCompanyNumberTaxpayer() {
    return companyNumberTaxpayer;
  }

  public TablePm<SpecialMentionHeader> getSpecialMentions() {
    return specialMentions;
  }

  public TablePm<Container> getContainers() {
    return containers;
  }

  public BondedWarehousePm getBondedWarehousePm() {
    return bondedWarehousePm;
  }

  public StringPm getInternalComment() {
    return internalComment;
  }

  public DeclarantPm getDeclarant() {
    return declarant;
  }

  public ConsignorPm getConsignor() {
    return consignor;
  }

  public StringPm getTraderDeclarationNumber() {
    return traderDeclarationNumber;
  }

  @Override
  public void dispose() {
    // Releases the state, error and field listener registrations made by this object; the
    // sub-models are not disposed through this call.
    disposables.dispose();
  }

  public void add(IErrorListener listener) {
    // Attaches the listener to the goods declaration and keeps the handle for dispose; each call
    // adds another registration.
    disposables.add(sending.getGoodsDeclaration().addErrorListener(listener));
  }

  public ISelectionPm getDefaultCurrency() {
    return defaultCurrency;
  }

  public ISelectionPm getInvoiceCurrency() {
    return invoiceCurrency;
  }

  public StringPm getDefaultPackagingReferenceNumber() {
    return defaultPackagingReferenceNumber;
  }

  public void addEnableDeliveryListener(IChangeListener listener) {
    // Registers by field name, so the string has to match the name Sending uses for its delivery
    // field; dispose releases it.
    disposables.add(sending.addFieldListener("delivery", listener));
  }

}
