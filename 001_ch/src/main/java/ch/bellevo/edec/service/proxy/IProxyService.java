/*
 * Applies configured proxy settings to the JVM's network defaults.
 */
package ch.bellevo.edec.service.proxy;

public interface IProxyService {

    public void init();

}
