/*
 * Enumerates the two proxy types, systemProxy and userProxy.
 */
package ch.bellevo.edec.model.config.conf.options;

public enum ProxyType {
 systemProxy, userProxy;
}
