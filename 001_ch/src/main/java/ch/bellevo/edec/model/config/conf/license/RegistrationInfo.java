/*
 * Groups the registration data of a configuration tree: mandatory address, contact and billing
 * blocks plus a language selection bound to the correspondence-language domain and declared with
 * default "de". Each block is exposed read-only through a getter that returns the node itself.
 */
package ch.bellevo.edec.model.config.conf.license;

import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.domainRef;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.service.masterdataezv.internal.Domain;

/**
 * Contains the information which was used during registration.
 */
public class RegistrationInfo extends ModelNode {

    @mandatory
    private AddressInfo mainAddress;

    @mandatory
    private ContactInfo mainContact;

    /**
     * Unlike its siblings this field has package access, so classes in the same package can reach
     * it without the getter.
     */
    @mandatory
    BillingInfo billingInfo;

    @mandatory
    @domainRef(Domain.correspondenceLanguage)
    @defaultValue("de")
    private SelectionNode language;

    public AddressInfo getMainAddress() {
        return mainAddress;
    }

    public ContactInfo getMainContact() {
        return mainContact;
    }

    public SelectionNode getLanguage() {
        return language;
    }

    public BillingInfo getBillingInfo() {
        return billingInfo;
    }

}
