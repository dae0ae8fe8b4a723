/*
 * Presents a customer declaration number and its version as one read-only string node. It keeps
 * references to the two source nodes and computes its value from them on every getValue call.
 * Writes are discarded and copying fails, so the node only mirrors its sources and holds no value
 * of its own.
 */
package ch.bellevo.edec.model.sending.goodsdeclaration;

import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.util.Check;

// serve as node to take version into account
public class CustomerDeclarationNumberWithVersion extends StringNode {


    private final StringNode customerDeclarationNumber;
    private final IntegralNode version;

    public CustomerDeclarationNumberWithVersion(NodeBase parent, StringNode customerDeclarationNumber, IntegralNode version) {
        // Starts with an empty stored value. That value is never used, since getValue is
        // overridden.
        super("");
        Check.assertNotNull(customerDeclarationNumber);
        Check.assertNotNull(version);
        // Marked not mandatory, since a computed node has nothing a user could fill in.
        setMandatory(false);
        setParent(parent);
        this.customerDeclarationNumber = customerDeclarationNumber;
        this.version = version;
    }

    @Override
    public StringNode getCopy(NodeBase parent) {
        // Copying fails outright, because a copy would still point at the original number and
        // version nodes.
        throw Check.fail("copy not possible for computed values");
    }

    @Override
    public String getValue() {
        // An unset number yields an empty string whatever the version is. Otherwise number "A123"
        // with version 2 gives "A123.2".
        if (!customerDeclarationNumber.isInitialized()) {
            return "";
        }
        return customerDeclarationNumber.getValue() + "." + version.getStringValue();
    }

    /**
     * Assignments are discarded because the value is always derived from the two source nodes.
     */
    @Override
    public void setValue(String value) {}


}
