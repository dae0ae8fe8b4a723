/*
 * Zoom-in icon button that cannot take focus, so clicks leave focus unchanged.
 */
package ch.bellevo.edec.ui.gui.control;

import ch.bellevo.edec.ui.img.IconLoader;

import javax.swing.JButton;

public class ZoomInButton extends JButton {


	public ZoomInButton() {
		setIcon(IconLoader.getIcon("icon/Zoom-In-small.png"));
		setFocusable(false);
	}
}
