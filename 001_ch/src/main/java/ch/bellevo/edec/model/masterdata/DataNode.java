package ch.bellevo.edec.model.masterdata;

import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.RootNode;
import ch.bellevo.edec.service.masterdata.DataType;

/**
 *
 * Base class for master data nodes.
 */
public abstract class DataNode extends ModelNode implements RootNode {

    /**
     * Returns the type of the master data node.
     */
    public abstract DataType getType();

}
