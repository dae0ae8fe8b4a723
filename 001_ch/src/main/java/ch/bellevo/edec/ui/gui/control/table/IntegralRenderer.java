/*
 * Error-aware renderer that right-aligns integral values.
 */
package ch.bellevo.edec.ui.gui.control.table;

import javax.swing.SwingConstants;

public class IntegralRenderer extends ErrorAwareRenderer {

	public IntegralRenderer() {
		setHorizontalAlignment(SwingConstants.RIGHT);
	}
}
