/*
 * Master data root node whose mandatory list field holds Consignor entries, as its listType
 * annotation declares. The node reports schema version 1 and DataType.Consignor.
 */
package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Consignor;
import ch.bellevo.edec.service.masterdata.DataType;

/**
 *
 * This node contains the list of consignors.
 *
 */
public class Consignors extends DataNode {

    /**
     * Schema version is 1.
     */
    @Override
    public int getSchemaVersion() {
        return 1;
    }

    /**
     * List of consignors.
     */
    @mandatory @listType(Consignor.class)
    private ListNode<Consignor> consignorList;

    /**
     * Returns the node's own list reference rather than a copy, so edits through it change this
     * node.
     */
    public ListNode<Consignor> getConsignorList() {
        return consignorList;
    }

    @Override
    public DataType getType() {
        return DataType.Consignor;
    }

}
