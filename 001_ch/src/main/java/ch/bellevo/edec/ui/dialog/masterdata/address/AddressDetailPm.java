/*
 * Presentation model for one address. The constructor wraps each value of the Address in its own
 * StringPm, or in a SelectionPm for the country. Each getter returns the same instance on every
 * call, and AddressDetailGui binds its fields to these instances.
 */
package ch.bellevo.edec.ui.dialog.masterdata.address;

import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.ui.dialog.masterdata.IMasterdataPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

public class AddressDetailPm implements IMasterdataPm {

    private StringPm id;
    private StringPm name;
    private StringPm street;
    private StringPm addressSupplement1;
    private StringPm addressSupplement2;
    private StringPm postalCode;
    private StringPm city;
    private SelectionPm country;
    private StringPm vatNumber;
    private StringPm eoriNumber;
    private StringPm salutation;
    private StringPm contact;
    private StringPm phone;
    private StringPm email;

    /**
     * DetailPanelContainer finds this constructor by reflection using the entry's runtime class,
     * so its parameter type must stay Address.
     */
    public AddressDetailPm(Address address) {
        this.id = new StringPm(address.getId());
        this.name = new StringPm(address.getName());
        this.street = new StringPm(address.getStreet());
        this.addressSupplement1 = new StringPm(address.getAddressSupplement1());
        this.addressSupplement2 = new StringPm(address.getAddressSupplement2());
        this.postalCode = new StringPm(address.getPostalCode());
        this.city = new StringPm(address.getCity());
        this.country = new SelectionPm(address.getCountry());
        this.vatNumber = new StringPm(address.getVatNumber());
        this.eoriNumber = new StringPm(address.getEoriNumber());
        // Built even when the form omits the salutation row; that model is then simply never
        // bound.
        this.salutation = new StringPm(address.getSalutation());
        this.contact = new StringPm(address.getContact());
        this.phone = new StringPm(address.getPhone());
        this.email = new StringPm(address.getEmail());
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

    public StringPm getContact() {
        return contact;
    }

    public StringPm getPhone() {
        return phone;
    }

    public StringPm getId() {
        return id;
    }

    public StringPm getSalutation() {
        return salutation;
    }

    public StringPm getVatNumber() {
        return vatNumber;
    }

    public StringPm getEoriNumber() {
        return eoriNumber;
    }

    public StringPm getEmail() {
        return email;
    }

    /**
     * Does nothing; ContentPanel still passes the whole master data to the data service after
     * calling it.
     */
    @Override
    public void saveChanges() {
    }

}
