/*
 * Editing model for the consignee address, whose border title follows the delivery flag of the
 * goods declaration. The constructor binds a StringPm or SelectionPm to each consignee address
 * node, registers a change listener on the delivery node and sets the first title. On every
 * delivery change updateConsigneeTitle picks one of two localized texts by whether delivery is
 * enabled, and repaints the panel if setPanel has supplied one. dispose detaches that listener.
 */
package ch.bellevo.edec.ui.pm.sending.heading;

import ch.bellevo.edec.model.infra.event.IChangeInfo;
import ch.bellevo.edec.model.infra.event.IChangeListener;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.model.sending.goodsdeclaration.GoodsDeclaration;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.gui.sending.heading.ConsigneePanel;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class ConsigneePm implements IPm, IDisposable {

  private StringPm name;

  private StringPm street;

  private StringPm addressSupplement1;

  private StringPm addressSupplement2;

  private StringPm postalCode;

  private StringPm city;

  private SelectionPm country;

  private final Address address;
  /**
   * Mutable border shared with the view; updateConsigneeTitle changes its title in place, so the
   * panel keeps using the same Border instance.
   */
  private final TitledBorder titleBorder = new TitledBorder("");
  private Disposables disposables = new Disposables();
  private final GoodsDeclaration goodsDeclaration;
  /**
   * Null until setPanel is called; until then title changes land in the border but no repaint is
   * requested.
   */
  private ConsigneePanel consigneePanel;

  public ConsigneePm(GoodsDeclaration goodsDeclaration) {
    this.goodsDeclaration = goodsDeclaration;
    // The consignee address is read once here; apply later writes into this same node.
    address = goodsDeclaration.getConsignee();
    name = new StringPm(address.getName());
    street = new StringPm(address.getStreet());
    addressSupplement1 = new StringPm(address.getAddressSupplement1());
    addressSupplement2 = new StringPm(address.getAddressSupplement2());
    postalCode = new StringPm(address.getPostalCode());
    city = new StringPm(address.getCity());
    country = new SelectionPm(address.getCountry());
    // The registration handle goes into disposables, so dispose removes the listener from the
    // delivery node.
    disposables.add(goodsDeclaration.getDelivery().addChangeListener(createNodeListener()));
    // Sets the title for the current delivery state right away, so the border does not keep its
    // empty initial title until the first delivery change.
    updateConsigneeTitle();
  }

  private IChangeListener createNodeListener() {
    return new IChangeListener() {

      @Override
      public void changed(INode source, IChangeInfo info) {
        updateConsigneeTitle();
      }
    };
  }

  private void updateConsigneeTitle() {
    // The enabled flag of the delivery node selects the text: id 1161 when enabled, id 1110 when
    // not.
    String text = goodsDeclaration.getDelivery().isEnabled() ? Services.getText(1161)
        : Services.getText(1110);
    titleBorder.setTitle(text);
    // The border alone does not trigger a redraw, so the panel is repainted explicitly once it is
    // known.
    if (consigneePanel != null) {
      consigneePanel.repaint();
    }
  }

  public StringPm getName() {
    return name;
  }

  public StringPm getStreet() {
    return street;
  }

  public StringPm getAddressSupplement1() {
    return addressSupplement1;
  }

  public StringPm getAddressSupplement2() {
    return addressSupplement2;
  }

  public StringPm getPostalCode() {
    return postalCode;
  }

  public StringPm getCity() {
    return city;
  }

  public SelectionPm getCountry() {
    return country;
  }

  public void apply(Address t) {
    address.apply(t);
  }

  public Border getTitleBorder() {
    return titleBorder;
  }

  @Override
  public void dispose() {
    disposables.dispose();
  }

  /**
   * Should be called once the panel exists, so later title changes become visible without waiting
   * for another repaint.
   */
  public void setPanel(ConsigneePanel consigneePanel) {
    this.consigneePanel = consigneePanel;
  }

}
