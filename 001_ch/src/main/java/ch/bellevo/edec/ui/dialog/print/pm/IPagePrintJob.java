/*
 * Lets one printed page draw itself onto a supplied Graphics.
 */
package ch.bellevo.edec.ui.dialog.print.pm;

import java.awt.Graphics;

public interface IPagePrintJob {
    public void paint(Graphics g);
}
