/*
 * Whether a sending runs in test or production mode, or undefined when unset.
 */
package ch.bellevo.edec.model.sending;

public enum OperatingMode {
    undefined,
    test,
    production;
}
