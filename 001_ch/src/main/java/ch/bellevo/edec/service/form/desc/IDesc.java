/*
 * Contract for a page element exposing its box through getters named in mm, its text handling, an
 * AWT font and removal from a FormPageDesc.
 */
package ch.bellevo.edec.service.form.desc;

import java.awt.Font;

public interface IDesc {

    public double getXmm();
    public double getYmm();
    public double getWidthmm();
    public double getHeightmm();
    public void remove(FormPageDesc formPage);
    public TextStrategy getTextStrategyValue();
    public Font getFontValue();
    public boolean splitAtWhitespace();
    public boolean isEditable();

}
