/*
 * Wraps each Consignor property in a presentation model that ConsignorDetailGui binds to: a
 * StringPm for text values and a SelectionPm for the country. The wrappers are created once in the
 * constructor, and each getter returns the same instance every time. So the form and any other
 * caller share one model per property.
 */
package ch.bellevo.edec.ui.dialog.masterdata.consignor;

import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.ui.dialog.masterdata.IMasterdataPm;
import ch.bellevo.edec.ui.pm.model.SelectionPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

public class ConsignorDetailPm implements IMasterdataPm {

    private StringPm id;
    private StringPm name;
    private StringPm street;
    private StringPm addressSupplement1;
    private StringPm addressSupplement2;
    private StringPm postalCode;
    private StringPm city;
    private SelectionPm country;
    private StringPm vatNumber;
    private StringPm email;
    private StringPm phone;
    private StringPm uid;

    private StringPm authorizationNumber;

    /**
     * The consignor must be non-null, because each of its getters is called on it directly.
     */
    public ConsignorDetailPm(Consignor consignor) {
        id = new StringPm(consignor.getId());
        name = new StringPm(consignor.getName());
        street = new StringPm(consignor.getStreet());
        addressSupplement1 = new StringPm(consignor.getAddressSupplement1());
        addressSupplement2 = new StringPm(consignor.getAddressSupplement2());
        postalCode = new StringPm(consignor.getPostalCode());
        city = new StringPm(consignor.getCity());
        country = new SelectionPm(consignor.getCountry());
        vatNumber = new StringPm(consignor.getVatNumber());
        email = new StringPm(consignor.getEmail());
        phone = new StringPm(consignor.getPhone());
        // The uid model starts from the consignor's tin property, not from a property named uid.
        uid = new StringPm(consignor.getTin());
        // Authorization number is the only model shown in the form's separate right-hand panel.
        authorizationNumber = new StringPm(consignor.getAuthorizationNumber());
    }

    @Override
    public void saveChanges() {
    }

    public StringPm getId() {
        return id;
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
     * Returns the model built from getTin, under the uid name the form uses.
     */
    public StringPm getUid() {
        return uid;
    }

    public StringPm getEmail() {
        return email;
    }

    public StringPm getPhone() {
        return phone;
    }

    public StringPm getVatNumber() {
        return vatNumber;
    }

    public StringPm getAuthorizationNumber() {
        return authorizationNumber;
    }


}
