package ch.bellevo.edec.model.infra.node;

/**
 * Top node of a tree. Its schema version tells which layout the tree follows.
 */
public interface RootNode extends INode {

    /**
     * @return the schema version this root node represents
     */
    public int getSchemaVersion();
}
