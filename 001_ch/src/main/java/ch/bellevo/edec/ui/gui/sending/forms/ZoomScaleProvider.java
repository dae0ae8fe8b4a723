/*
 * Supplies the current zoom multiplier, read again on each conversion call.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

public interface ZoomScaleProvider {

    double getValue();
}
