/*
 * Holds a postal address as model nodes, and createTransferable copies it into an AddressData
 * object. Each text field is limited to 50 characters by @maxlen. Company name, street, zip, city
 * and country are marked @mandatory, while addition and box are optional.
 */
package ch.bellevo.edec.model.config.conf.license;

import ch.bellevo.crm.ws.customer.v4.AddressData;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class AddressInfo extends ModelNode
{
    @maxlen(50)
    @mandatory
    private StringNode companyName;
    @maxlen(50)
    private StringNode addition;
    @maxlen(50)
    @mandatory
    private StringNode street;
    @maxlen(50)
    private StringNode box;
    @maxlen(50)
    @mandatory
    private StringNode zip;
    @maxlen(50)
    @mandatory
    private StringNode city;
    /**
     * The country is selected from the isoCode domain and defaults to "ch".
     */
    @mandatory
    @domainRef(Domain.isoCode)
    @defaultValue("ch")
    private SelectionNode country;

    public StringNode getCompanyName()
    {
        return companyName;
    }

    public StringNode getAddition()
    {
        return addition;
    }

    public StringNode getStreet()
    {
        return street;
    }

    public StringNode getBox()
    {
        return box;
    }

    public StringNode getZip()
    {
        return zip;
    }

    public StringNode getCity()
    {
        return city;
    }

    public SelectionNode getCountry()
    {
        return country;
    }

    /**
     * The mandatory fields are copied without checks. The optional addition and box are copied
     * only when initialized, so unset ones stay unset on the AddressData. The country is sent as
     * the key of the selected domain entry, not its display value.
     */
    public AddressData createTransferable()
    {
        AddressData addressData = new AddressData();
        addressData.setCompany(getCompanyName().getValue());
        if (getAddition().isInitialized())
            addressData.setAddition(getAddition().getValue());
        addressData.setStreet(getStreet().getValue());
        if (getBox().isInitialized())
            addressData.setPostbox(getBox().getValue());
        addressData.setZipCode(getZip().getValue());
        addressData.setCity(getCity().getValue());
        // A country with no selection would fail here, because getKey is called on the selection
        // value.
        addressData.setCountry(getCountry().getValue().getKey());
        return addressData;
    }
}
