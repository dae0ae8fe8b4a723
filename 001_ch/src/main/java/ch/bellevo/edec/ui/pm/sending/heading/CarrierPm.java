/*
 * Editing model for the carrier party. The constructor binds a StringPm to each text node of the
 * given Carrier (name, street, two supplements, postal code, city, email) and a SelectionPm to its
 * country, and the getters expose these instances. apply copies another Carrier into the wrapped
 * one. It registers no listeners and has no dispose.
 */
package ch.bellevo.edec.ui.pm.sending.heading;

import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

public class CarrierPm implements IPm {

  private StringPm name;

  private StringPm street;

  private StringPm addressSupplement1;

  private StringPm addressSupplement2;

  private StringPm postalCode;

  private StringPm city;

  private SelectionPm country;
   
  private StringPm email;

  /**
   * Kept so apply writes into the same node the field models were built from.
   */
  private final Carrier carrier;

  public CarrierPm(Carrier carrier) {
    this.carrier = carrier;
    name = new StringPm(carrier.getName());
    street = new StringPm(carrier.getStreet());
    addressSupplement1 = new StringPm(carrier.getAddressSupplement1());
    addressSupplement2 = new StringPm(carrier.getAddressSupplement2());
    postalCode = new StringPm(carrier.getPostalCode());
    city = new StringPm(carrier.getCity());
    country = new SelectionPm(carrier.getCountry());
    email = new StringPm(carrier.getEmail());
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

  public StringPm getEmail() {
    return email;
  }

  /**
   * Delegates to Carrier.apply; the field models are not rebuilt, they stay bound to the same
   * carrier nodes.
   */
  public void apply(Carrier t) {
    carrier.apply(t);
  }
}
