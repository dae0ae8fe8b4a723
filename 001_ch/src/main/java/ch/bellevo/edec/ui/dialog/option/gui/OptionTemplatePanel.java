/*
 * Shows one checkbox bound to the template model's auto-patch flag, followed by an info icon that
 * ends the row.
 */
package ch.bellevo.edec.ui.dialog.option.gui;

import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.ui.dialog.option.pm.OptionDialogTemplatePm;
import ch.bellevo.edec.ui.gui.control.BooleanField;
import ch.bellevo.edec.ui.gui.control.DefaultPanel;
import ch.bellevo.edec.ui.gui.control.InfoIcon;

import net.miginfocom.swing.MigLayout;

public class OptionTemplatePanel extends DefaultPanel {

	public OptionTemplatePanel(OptionDialogTemplatePm pm) {
		setLayout(new MigLayout());
		add(new BooleanField(
				pm.getAutoPatch(), Services.getText(4407)));
		add(new InfoIcon(), "wrap");
	}

}
