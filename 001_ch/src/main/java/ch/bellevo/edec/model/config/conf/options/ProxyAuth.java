/*
 * User name and password string nodes for proxy authentication, both without declared defaults or
 * mandatory marks.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class ProxyAuth extends ModelNode {

    private StringNode user;
    private StringNode password;

    public StringNode getUser() {
        return user;
    }

    public StringNode getPassword() {
        return password;
    }

}
