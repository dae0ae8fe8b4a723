/*
 * Ties an error id and a message to the model node they concern; the constructor requires all
 * three to be non-null.
 */
package ch.bellevo.edec.service.validate;

import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.util.Check;

public class ErrorMarker {
    
    private final String errorId;
    private final INode node;
    private final String message;

    public ErrorMarker(String errorId, INode node, String message) {
        Check.assertNotNull(errorId);
        Check.assertNotNull(node);
        Check.assertNotNull(message);
        this.node = node;
        this.message = message;
        this.errorId = errorId;
    }

    public INode getNode() {
        return node;
    }

    public String getMessage() {
        return message;
    }
    
    /**
     * Hashing only errorId stays consistent with equals, which additionally requires the same
     * node. The message takes no part in equality or hashing.
     */
    @Override
    public int hashCode() {
        return errorId.hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ErrorMarker other = (ErrorMarker) obj;
        if (!errorId.equals(other.errorId))
            return false;
        // Nodes are compared by identity, so two distinct node objects always give distinct
        // markers.
        return node == other.node;
    }

}
