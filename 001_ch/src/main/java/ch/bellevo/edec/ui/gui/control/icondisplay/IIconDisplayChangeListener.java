/*
 * Callbacks through which a model reports new icons and tooltip texts.
 */
package ch.bellevo.edec.ui.gui.control.icondisplay;

import javax.swing.ImageIcon;

public interface IIconDisplayChangeListener {

	void iconChanged(final ImageIcon result);

	void tooltipChanged(String tooltip);

}
