/*
 * Editing model for the delivery address. The constructor binds a StringPm to each text node of
 * the given Address and a SelectionPm to its country, and the getters return these instances.
 * apply copies another Address into the wrapped one. Whether delivery is used at all is held by a
 * separate model, not here.
 */
package ch.bellevo.edec.ui.pm.sending.heading;

import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

public class DeliveryPm implements IPm {

  private StringPm name;

  private StringPm street;

  private StringPm addressSupplement1;

  private StringPm addressSupplement2;

  private StringPm postalCode;

  private StringPm city;

  private SelectionPm country;

  /**
   * Same node the field models were built from; apply writes into it.
   */
  private final Address delivery;

  public DeliveryPm(Address delivery) {
    this.delivery = delivery;

    name = new StringPm(delivery.getName());
    street = new StringPm(delivery.getStreet());
    addressSupplement1 = new StringPm(delivery.getAddressSupplement1());
    addressSupplement2 = new StringPm(delivery.getAddressSupplement2());
    postalCode = new StringPm(delivery.getPostalCode());
    city = new StringPm(delivery.getCity());
    country = new SelectionPm(delivery.getCountry());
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
   * Delegates to Address.apply; the field models are not recreated.
   */
  public void apply(Address t) {
    delivery.apply(t);
  }
}
