/*
 * Shows a label over a text field bound to the VM model's maximum-memory string.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.ui.dialog.option.pm.OptionVmPanelPm;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.Label;
import ch.bellevo.edec.ui.gui.control.StringField;

import net.miginfocom.swing.MigLayout;

public final class OptionVmPanel extends DefaultPanel {

	public OptionVmPanel(OptionVmPanelPm pm) {
		// Each component sits on its own row in a single column that is at least 100 px wide,
		// grows and fills.
		setLayout(new MigLayout("wrap 1", "[100, grow, fill]", ""));
		add(new Label("Memory (Bsp: 4000m)"));
		add(new StringField(pm.getMaxMemory()));
	}

}
