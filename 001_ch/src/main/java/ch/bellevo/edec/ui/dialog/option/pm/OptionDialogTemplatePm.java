/*
 * Presentation model for the template options: holds the auto-patch flag from TemplateInfo as a
 * BooleanPm for the dialog to bind.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.TemplateInfo;
import ch.bellevo.edec.ui.pm.model.BooleanPm;
import ch.bellevo.edec.ui.pm.model.IPm;

public class OptionDialogTemplatePm implements IPm {
	
	private BooleanPm autoPatch;
	
	public OptionDialogTemplatePm(TemplateInfo info) {
		autoPatch = new BooleanPm(info.getAutoPatch());
	}

	public BooleanPm getAutoPatch() {
		return autoPatch;
	}
	
}
