/*
 * Error-aware renderer that right-aligns decimal values.
 */
package ch.bellevo.edec.ui.gui.control.table;

import javax.swing.SwingConstants;

public class DecimalRenderer extends ErrorAwareRenderer {

	public DecimalRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
