/*
 * Master data root node whose one list field holds Address entries, as its listType annotation
 * declares; the field is marked mandatory. The node reports schema version 1 and DataType.Address.
 */
package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Address;
import ch.bellevo.edec.service.masterdata.DataType;

/**
 * A node which holds the list of addresses.
 *
 */
public class Addresses extends DataNode {

    /**
     * List of addresses.
     */
    @mandatory @listType(Address.class)
    private ListNode<Address> addresses;

    /**
     * Schema version is 1.
     */
    @Override
    public int getSchemaVersion() {
        return 1;
    }

    /**
     * Returns the field itself, not a copy, so changes made through it alter this node's list.
     */
    public ListNode<Address> getAddresses() {
        return addresses;
    }

    @Override
    public DataType getType() {
        return DataType.Address;
    }

}
