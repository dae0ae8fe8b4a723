/*
 * Master data root node holding a mandatory list of GenericTerm entries, reporting schema version
 * 1 and DataType.GenericTerm. The getter returns the node's own list, not a copy.
 */
package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.masterdata.DataType;

/**
 * This node contains a list of {@link GenericTerm} instances.
 */
@SuppressWarnings("javadoc")
public class GenericTerms extends DataNode {

    @Override
    public int getSchemaVersion() {
        return 1;
    }

    @mandatory @listType(GenericTerm.class)
    private ListNode<GenericTerm> genericTerms;

    public ListNode<GenericTerm> getGenericTermList() {
        return genericTerms;
    }

    @Override
    public DataType getType() {
        return DataType.GenericTerm;
    }

}
