/*
 * Proxy host settings: a use-proxy flag plus host and port. The port is kept as a string node, so
 * any conversion to a number happens where the value is read.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.StringNode;

public class ProxyHost extends ModelNode {

    private BooleanNode useProxy;
    private StringNode httpHost;
    private StringNode httpPort;

    public BooleanNode getUseProxy() {
        return useProxy;
    }

    public StringNode getHttpHost() {
        return httpHost;
    }

    public StringNode getHttpPort() {
        return httpPort;
    }

}
