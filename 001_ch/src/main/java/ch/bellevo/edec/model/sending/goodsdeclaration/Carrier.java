/*
 * Models a carrier address as a list entry with the same name, street, supplement, city and
 * country layout as Address. It adds contact, phone and email, but has no tax fields and no
 * required fields. The static tableConfig lists the columns shown in carrier tables, including
 * email. getAddress() takes the current language from the text service and delegates to the
 * overload, which builds an AddressRenderer line by line. getPhoneAndEmail combines contact data
 * into one string.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.AddressRenderer;
import ch.bellevo.edec.model.infra.IAddress;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ITableAdapter;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TableAdapter;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;
import ch.bellevo.edec.service.text.ITextService;

public class Carrier  extends ListEntry implements IAddress{

    /**
     * Carrier tables show one more column than Address tables, the email. Each string must match a
     * field name declared below.
     */
    public static ITableAdapter[] tableConfig = new ITableAdapter[] {
        new TableAdapter("id", 512, StringNode.class),
        new TableAdapter("name", 500, StringNode.class),
        new TableAdapter("street", 501, StringNode.class),
        new TableAdapter("postalCode", 508, StringNode.class),
        new TableAdapter("city", 509, StringNode.class),
        new TableAdapter("country", 504, SelectionNode.class),
        new TableAdapter("email", 511, StringNode.class),
};


    @maxlen(17)
    private StringNode id;

    /**
     * No field of a carrier is marked mandatory, so an entry may stay partly or fully empty.
     */
    @maxlen(35)
    private StringNode name;

    @maxlen(35)
    private StringNode street;

    @maxlen(35)
    private StringNode addressSupplement1;
    @maxlen(35)
    private StringNode addressSupplement2;

    @maxlen(9)
    private StringNode postalCode;

    @maxlen(35)
    private StringNode city;

    /**
     * The iso-code domain allows an empty country here.
     */
    @domainRef(value = Domain.isoCode, allowEmpty = true)
    private SelectionNode country;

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

    public StringNode getEmail() {
        return email;
    }
    public StringNode getContact() {
        return contact;
    }

    public StringNode getPhone() {
        return phone;
    }


    @Override
    public AddressRenderer getAddress() {
        // Uses the language currently chosen in the text service, so rendered output follows the
        // active UI language.
        return getAddress(Services.get(ITextService.class).getCurrentLanguage());
    }

    @Override
    public String getPhoneAndEmail() {
        return getPhone().isInitialized() ? getPhone().getValue() + "  " + getEmail().getValue() : getEmail().getValue();
    }

    @Override
    public AddressRenderer getAddress(ITextService.Language language) {
        // Adds the name, the two supplements and the street as separate lines in that order. The
        // city line is added last with country and language, matching the layout used by Address
        // and Consignor.
        AddressRenderer result = new AddressRenderer();
        result.addLine(getName());
        result.addLine(getAddressSupplement1());
        result.addLine(getAddressSupplement2());
        result.addLine(getStreet());
        result.addCity(getCountry(), getPostalCode(), getCity(), language);
        return result;
    }
}
