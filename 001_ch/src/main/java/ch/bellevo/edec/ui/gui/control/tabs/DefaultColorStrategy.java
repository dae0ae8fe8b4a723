/*
 * Returns the same Design colour for every tab in each state, ignoring the index.
 */
package ch.bellevo.edec.ui.gui.control.tabs;

import ch.bellevo.edec.ui.gui.Design;

import java.awt.Color;

public class DefaultColorStrategy implements IColorStrategy {

    @Override
    public Color getSendingBg(int index) {
        return Design.SENDING_TAB_BG;
    }

    @Override
    public Color getSendingSelected(int index) {
        return Design.SENDING_TAB_SELECTED_BG;
    }

    @Override
    public Color getTemplateBg(int index) {
        return Design.TEMPLATE_BG;
    }

    @Override
    public Color getTemplateSelected(int index) {
        return Design.TEMPLATE_TAB_SELECTED;
    }

}
