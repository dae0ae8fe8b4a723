/*
 * Presentation model for the VM options panel: exposes the maximum heap setting from VmInfo as a
 * StringPm.
 */
package ch.bellevo.edec.ui.dialog.option.pm;

import ch.bellevo.edec.model.config.conf.options.VmInfo;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.ui.pm.model.StringPm;

public final class OptionVmPanelPm implements IPm {

	private StringPm maxMemory;
	
	public OptionVmPanelPm(VmInfo vmInfo) {
		maxMemory = new StringPm(vmInfo.getMaxHeap());
	}

	public StringPm getMaxMemory() {
		return maxMemory;
	}
	
}
