/*
 * Wraps each Carrier property in a presentation model that CarrierDetailGui binds its controls to:
 * a StringPm for text values and a SelectionPm for the country. All wrappers are built once in the
 * constructor, and each getter returns that same instance. So the form and any other caller share
 * one model per property.
 */
package ch.bellevo.edec.ui.dialog.masterdata.carrier;

import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.ui.dialog.masterdata.IMasterdataPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

public class CarrierDetailPm implements IMasterdataPm {

    private StringPm id;
    private StringPm name;
    private StringPm street;
    private StringPm addressSupplement1;
    private StringPm addressSupplement2;
    private StringPm postalCode;
    private StringPm city;
    private SelectionPm country;

    private StringPm contact;
    private StringPm email;
    private StringPm phone;

    /**
     * The carrier must be non-null, because each of its getters is called on it directly and its
     * result passed into a wrapper.
     */
    public CarrierDetailPm(Carrier carrier) {
        id = new StringPm(carrier.getId());
        name = new StringPm(carrier.getName());
        street = new StringPm(carrier.getStreet());
        addressSupplement1 = new StringPm(carrier.getAddressSupplement1());
        addressSupplement2 = new StringPm(carrier.getAddressSupplement2());
        postalCode = new StringPm(carrier.getPostalCode());
        city = new StringPm(carrier.getCity());
        // Country is the only property given a SelectionPm, which matches the SelectionField it is
        // bound to in the form.
        country = new SelectionPm(carrier.getCountry());
        contact = new StringPm(carrier.getContact());
        email = new StringPm(carrier.getEmail());
        phone = new StringPm(carrier.getPhone());
    }

    @Override
    public void saveChanges() {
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

    public StringPm getId() {
        return id;
    }

    public StringPm getContact() {
        return contact;
    }

    public StringPm getEmail() {
        return email;
    }

    public StringPm getPhone() {
        return phone;
    }

}
