package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.goodsdeclaration.Declarant;
import ch.bellevo.edec.service.masterdata.DataType;

/**
 *
 * This node contains the list of {@link Declarant}s.
 *
 */
public class Declarants extends DataNode {

    /**
     * Schema version is 1.
     */
    @Override
    public int getSchemaVersion() {
        return 1;
    }

    /** List of declarants. */
    @mandatory @listType(Declarant.class)
    private ListNode<Declarant> declarantList;

    /**
     * Returns the list of declarants.
     */
    public ListNode<Declarant> getDeclarantList() {
        // This class never assigns the list. Because it is mandatory, it is expected to exist and
        // hold Declarant entries.
        return declarantList;
    }

    /**
     * Identifies this root node as declarant master data. Each DataNode subclass returns its own
     * DataType.
     */
    @Override
    public DataType getType() {
        return DataType.Declarant;
    }

}
