/*
 * Wraps one Address node for editing in a bonded-warehouse section. The constructor binds a
 * StringPm to each text node of the address and a SelectionPm to its country, and the getters hand
 * these same instances to the view. apply writes another Address into the wrapped one through
 * Address.apply.
 */
package ch.bellevo.edec.ui.pm.sending.heading;

import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;
import ch.bellevo.edec.util.disposable.Disposables;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.awt.Color;

import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public class BondedWarehouseAddressPm implements IPm, IDisposable {

  private StringPm name;

  private StringPm street;

  private StringPm addressSupplement1;

  private StringPm addressSupplement2;

  private StringPm postalCode;

  private StringPm city;

  private SelectionPm country;

  /**
   * Same node the field models were built from, so apply writes into the data those models show.
   */
  private final Address address;

  private final Border titleBorder;
  private Disposables disposables = new Disposables();

  public BondedWarehouseAddressPm(Address address, String title) {
    this.address = address;
    name = new StringPm(address.getName());
    street = new StringPm(address.getStreet());
    addressSupplement1 = new StringPm(address.getAddressSupplement1());
    addressSupplement2 = new StringPm(address.getAddressSupplement2());
    postalCode = new StringPm(address.getPostalCode());
    city = new StringPm(address.getCity());
    country = new SelectionPm(address.getCountry());
    // One-pixel light gray line, created once; getTitleBorder returns this same instance on every
    // call.
    titleBorder = new LineBorder(Color.LIGHT_GRAY, 1);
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

  /**
   * Delegates to Address.apply on the wrapped address; the field models are not recreated here.
   */
  public void apply(Address t) {
    address.apply(t);
  }

  public Border getTitleBorder() {
    return titleBorder;
  }

  @Override
  public void dispose() {
    // Releases every registration collected in disposables.
    disposables.dispose();
  }
}
