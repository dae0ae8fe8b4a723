/*
 * Roles for receipt list requests; each is sent as its ordinal, so their order matters.
 */
package ch.bellevo.edec.service.ezv.evv;

public enum Role {
    Zollanmelder,
    Kontoinhaber,
    Versender,
    Kasse
}
