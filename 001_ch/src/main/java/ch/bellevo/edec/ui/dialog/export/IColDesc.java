/*
 * Describes an export column by an identifier and an enabled flag.
 */
package ch.bellevo.edec.ui.dialog.export;

public interface IColDesc {
    String getId();
    boolean isEnabled();
}
