/*
 * Models a consignor as a list entry that serves both as an address (IAddress) and as an item in a
 * selection field (ISelectionFieldData). The name, address lines, country, VAT number and tin are
 * required, and contact and authorization data are optional. For selection lists it supplies
 * toString, getDesc and getKey. For printing, getAddress builds an AddressRenderer in the current
 * language, while getZipAndCity and getPlaceAndDate return fresh StringNode objects computed from
 * the current values.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.IAddress;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.service.text.ITextService;
import ch.bellevo.edec.ui.pm.model.ISelectionFieldData;
import ch.bellevo.edec.util.DateUtil;

public class Consignor extends ListEntry  implements ISelectionFieldData, IAddress {

    /**
     * Consignor tables add a VAT number column to the usual address columns. The strings must
     * match the field names below.
     */
    public static ITableAdapter[] tableConfig = new ITableAdapter[] {
        new TableAdapter("id", 512, StringNode.class),
        new TableAdapter("name", 500, StringNode.class),
        new TableAdapter("street", 501, StringNode.class),
        new TableAdapter("postalCode", 508, StringNode.class),
        new TableAdapter("city", 509, StringNode.class),
        new TableAdapter("country", 504, SelectionNode.class),
        new TableAdapter("vatNumber", 513, StringNode.class),
    };


    @maxlen(17)
    private StringNode id;

    @maxlen(35)
    @mandatory
    private StringNode name;

    @maxlen(35)
    @mandatory
    private StringNode street;

    @maxlen(35)
    private StringNode addressSupplement1;

    @maxlen(35)
    private StringNode addressSupplement2;

    @maxlen(9)
    @mandatory
    private StringNode postalCode;

    @maxlen(35)
    @mandatory
    private StringNode city;


    @mandatory
    @domainRef(value = Domain.isoCode, allowEmpty = true)
    private SelectionNode country;

    /**
     * Required and limited to 15 characters. The same limits apply to tin below.
     */
    @maxlen(15)
    @mandatory
    private StringNode vatNumber;

    @maxlen(50)
    private StringNode phone;

    @maxlen(50)
    private StringNode email;

    @maxlen(15)
    @mandatory
    private StringNode tin;

    @maxlen(40)
    private StringNode authorizationNumber;

    /**
     * Returns the shared static array itself, so changes made through it affect every consignor
     * table.
     */
    public static ITableAdapter[] getTableConfig() {
        return tableConfig;
    }

    public StringNode getName() {
        return name;
    }

    public StringNode getStreet() {
        return street;
    }

    public StringNode getAddressSupplement1() {
        return addressSupplement1;
    }

    public StringNode getAddressSupplement2() {
        return addressSupplement2;
    }

    public StringNode getPostalCode() {
        return postalCode;
    }

    public StringNode getCity() {
        return city;
    }

    public SelectionNode getCountry() {
        return country;
    }

    public StringNode getVatNumber() {
        return vatNumber;
    }
    public StringNode getTin() {
        return tin;
    }

    /**
     * The plain name text is what appears wherever the object is turned into a string.
     */
    @Override
    public String toString() {
        return getName().getStringValue();
    }

    /**
     * An uninitialized name gives an empty description, so no supplement or city text appears
     * without a name.
     */
    @Override
    public String getDesc() {
        if (!getName().isInitialized()) {
            return "";
        }
        // Name "N", supplement "S" and city "C" give "N, S, C". With an empty supplement, the two
        // spaces plus ", " give "N  , C".
        String add = getAddressSupplement1().getStringValue();
        return getName().getStringValue() + (add.isEmpty() ? "  " : ", " + add) + ", " + getCity().getStringValue();
    }

    public StringNode getEmail() {
        return email;
    }

    public StringNode getPhone() {
        return phone;
    }

    public StringNode getId() {
        return id;
    }

    public StringNode getAuthorizationNumber() {
        return authorizationNumber;
    }

    /**
     * Every consignor reports the same empty key, so keys cannot tell entries apart.
     */
    @Override
    public String getKey() {
        return "";
    }

    /**
     * An empty node is returned only when both postal code and city are uninitialized. Otherwise
     * both values are joined with one space, e.g. "8000 Bern".
     */
    public StringNode getZipAndCity() {
        if (!getPostalCode().isInitialized() && !getCity().isInitialized()) {
            return new StringNode("");
        }
        return new StringNode(getPostalCode().getValue() + " " + getCity().getValue());
    }

    /**
     * Builds a new node from the city value, ", " and the current date as formatted by DateUtil,
     * so each call reflects the date at call time.
     */
    public INode getPlaceAndDate() {
        return new StringNode(getCity().getValue() + ", " + DateUtil.getCurrentDateAsStr());
    }

    @Override
    public AddressRenderer getAddress() {
        return getAddress(Services.get(ITextService.class).getCurrentLanguage());
    }

    /**
     * The language is ignored and the same description is returned for every language.
     */
    @Override
    public String getDesc(ITextService.Language language) {
        return getDesc();
    }

    @Override
    public String getPhoneAndEmail() {
        // A phone is prefixed with two spaces before the email only when its node is initialized.
        // Otherwise just the email value comes back.
        return getPhone().isInitialized() ? getPhone().getValue() + "  " + getEmail().getValue() : getEmail().getValue();
    }

    @Override
    public AddressRenderer getAddress(ITextService.Language language) {
        // Same line order as Address: name, two supplements and street, then a city line built
        // from country, postal code, city and language.
        AddressRenderer result = new AddressRenderer();
        result.addLine(getName());
        result.addLine(getAddressSupplement1());
        result.addLine(getAddressSupplement2());
        result.addLine(getStreet());
        result.addCity(getCountry(), getPostalCode(), getCity(), language);
        return result;
    }
}
