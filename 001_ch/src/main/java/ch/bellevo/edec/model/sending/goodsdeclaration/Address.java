/*
 * Models one party address as a list entry: name, street lines, postal code, city, country, tax
 * identifiers and contact data. Each of these is a node carrying declared length, required and
 * domain constraints. The static tableConfig selects which fields appear as table columns.
 * getAddress() looks up the current language in the text service and delegates to the language
 * overload, which stacks the address lines into an AddressRenderer. getPhoneAndEmail and
 * getZipAndCity build plain strings from the same nodes.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.IAddress;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.service.text.ITextService;

public class Address extends ListEntry implements IAddress {

    /**
     * Table columns for address lists. Each entry repeats a field name of this class with its node
     * class, so renaming a field means changing the matching string here too.
     */
    public static ITableAdapter[] tableConfig = {
        new TableAdapter("id", 512, StringNode.class),
        new TableAdapter("name", 500, StringNode.class),
        new TableAdapter("street", 501, StringNode.class),
        new TableAdapter("postalCode", 508, StringNode.class),
        new TableAdapter("city", 509, StringNode.class),
        new TableAdapter("country", 504, SelectionNode.class),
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

    /**
     * The country is required, yet the iso-code domain allows an empty entry in its list.
     */
    @domainRef(value = Domain.isoCode, allowEmpty = true)
    @mandatory
    private SelectionNode country;

    @maxlen(20)
    private StringNode vatNumber;

    @maxlen(27)
    private StringNode eoriNumber;

    private StringNode salutation;

    @maxlen(50)
    private StringNode contact;

    @maxlen(50)
    private StringNode phone;

    @maxlen(200)
    private StringNode email;

    public StringNode getId() {
        return id;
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

    public StringNode getEoriNumber() {
        return eoriNumber;
    }

    public StringNode getEmail() {
        return email;
    }

    /**
     * Joins the raw values with one space, e.g. postal code "8000" and city "Bern" give "8000
     * Bern".
     */
    public String getZipAndCity() {
        return getPostalCode().getValue() + " " + getCity().getValue();
    }

    public StringNode getSalutation() {
        return salutation;
    }

    public StringNode getContact() {
        return contact;
    }

    public StringNode getPhone() {
        return phone;
    }

    @Override
    public AddressRenderer getAddress() {
        // Takes the language currently selected in the text service, so the same address can
        // render differently after a language switch.
        return getAddress(Services.get(ITextService.class).getCurrentLanguage());
    }

    @Override
    public String getPhoneAndEmail() {
        return getPhone().isInitialized() ? getPhone().getValue() + "  " + getEmail().getValue() : getEmail().getValue();
    }

    @Override
    public AddressRenderer getAddress(ITextService.Language language) {
        // Lines are added in printed order: name, two supplements, then street. The city line
        // comes last and receives the country and the language along with the postal code and
        // city.
        AddressRenderer result = new AddressRenderer();
        result.addLine(getName());
        result.addLine(getAddressSupplement1());
        result.addLine(getAddressSupplement2());
        result.addLine(getStreet());
        result.addCity(getCountry(), getPostalCode(), getCity(), language);
        return result;
    }

}
