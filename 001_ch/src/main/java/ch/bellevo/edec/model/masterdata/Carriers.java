/*
 * Master data root node whose mandatory list field holds Carrier entries, as its listType
 * annotation declares. The node reports schema version 1 and DataType.Carrier.
 */
package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Carrier;
import ch.bellevo.edec.service.masterdata.DataType;

/**
 *
 * This node contains the list of carriers.
 *
 */
public class Carriers extends DataNode {

    /**
     * Schema version is 1.
     */
    @Override
    public int getSchemaVersion() {
        return 1;
    }

    /**
     * List of carriers.
     */
    @mandatory @listType(Carrier.class)
    private ListNode<Carrier> carriers;

    /**
     * Returns the node's own list reference, so additions or removals through it change this node.
     */
    public ListNode<Carrier> getCarrierList() {
        return carriers;
    }

    @Override
    public DataType getType() {
        return DataType.Carrier;
    }


}
