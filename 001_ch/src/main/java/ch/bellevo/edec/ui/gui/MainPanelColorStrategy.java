/*
 * Supplies tab colors: getSendingBg and getTemplateBg return null for every index, and the
 * selected colors come from two four-entry arrays indexed directly, which differ only in their
 * last entry. An index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
 */
package ch.bellevo.edec.ui.gui;

import ch.bellevo.edec.ui.gui.control.tabs.IColorStrategy;

import java.awt.Color;

public class MainPanelColorStrategy implements IColorStrategy {


	private static final Color[] SENDING = {
		Design.TEMPLATE_TAB_SELECTED, Design.IMPORT_TAB_SELECTED, Design.SENDING_LIST_TAB_SELECTED, Design.SENDING_TAB_SELECTED_BG
	};
	private static final Color[] TEMPLATE = {
		Design.TEMPLATE_TAB_SELECTED, Design.IMPORT_TAB_SELECTED, Design.SENDING_LIST_TAB_SELECTED, Design.TEMPLATE_TAB_SELECTED
	};

	@Override
	public Color getSendingBg(int index) {
		return null;
	}

	@Override
	public Color getTemplateBg(int index) {
		return null;
	}

	@Override
	public Color getSendingSelected(int index) {
		return SENDING[index];
	}

	@Override
	public Color getTemplateSelected(int index) {
		return TEMPLATE[index];
	}

}
