/*
 * Supplies normal and selected tab colours by index for template and sending states.
 */
package ch.bellevo.edec.ui.gui.control.tabs;

import java.awt.Color;

public interface IColorStrategy {

    Color getTemplateBg(int index);
    Color getTemplateSelected(int index);
    Color getSendingBg(int index);
    Color getSendingSelected(int index);

}
