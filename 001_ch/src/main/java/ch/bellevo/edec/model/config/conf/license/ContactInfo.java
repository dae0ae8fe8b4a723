/*
 * Holds a contact person as model nodes, and createTransferable copies it into a ContactData
 * object. Gender comes from the gender domain. Names, phone and email are marked @mandatory, and
 * each text field is capped at 50 characters.
 */
package ch.bellevo.edec.model.config.conf.license;

import ch.bellevo.crm.ws.customer.v4.ContactData;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.annotation.maxlen;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

public class ContactInfo extends ModelNode
{
    @domainRef(Domain.gender)
    @mandatory
    private SelectionNode gender;
    @mandatory
    @maxlen(50)
    private StringNode firstName;
    @mandatory
    @maxlen(50)
    private StringNode lastName;
    @mandatory
    @maxlen(50)
    private StringNode phone;
    @mandatory
    @maxlen(50)
    private StringNode email;
    @maxlen(50)
    private StringNode function;

    public SelectionNode getGender()
    {
        return gender;
    }

    public StringNode getFunction()
    {
        return function;
    }

    public StringNode getFirstName()
    {
        return firstName;
    }

    public StringNode getLastName()
    {
        return lastName;
    }

    public StringNode getPhone()
    {
        return phone;
    }

    public StringNode getEmail()
    {
        return email;
    }

    /**
     * The mandatory fields are copied directly. The gender is sent as the key of the selected
     * domain entry. The function is copied only when initialized, so an unset function leaves
     * ContactData's function untouched.
     */
    public ContactData createTransferable()
    {
        ContactData contactData = new ContactData();
        contactData.setFirst(getFirstName().getValue());
        contactData.setLast(getLastName().getValue());
        // A gender with no selection would fail here, because getKey is called on the selection
        // value.
        contactData.setGender(getGender().getValue().getKey());
        contactData.setPhone(getPhone().getValue());
        contactData.setEmail(getEmail().getValue());
        if (getFunction().isInitialized())
            contactData.setFunction(getFunction().getValue());
        return contactData;
    }
}
