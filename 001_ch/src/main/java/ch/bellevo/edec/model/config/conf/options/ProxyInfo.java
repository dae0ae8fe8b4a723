/*
 * Pairs a proxy host block with a proxy auth block; neither is declared mandatory.
 */
package ch.bellevo.edec.model.config.conf.options;

import ch.bellevo.edec.model.infra.node.ModelNode;

public class ProxyInfo extends ModelNode {

    private ProxyHost proxyHost;
    private ProxyAuth proxyAuth;

    public ProxyHost getProxyHost() {
        return proxyHost;
    }

    public ProxyAuth getProxyAuth() {
        return proxyAuth;
    }

}
