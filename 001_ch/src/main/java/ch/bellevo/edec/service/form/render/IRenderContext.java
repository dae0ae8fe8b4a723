/*
 * Drawing surface for form pages. Callers pass positions and sizes in form units as doubles, a
 * Fonts constant and a colour. Implementations draw text (plain, multi-line, wrapped, cut,
 * centered, right-aligned), lines, checkboxes and icons. isScreen and isEmailAttachment let page
 * code vary its output by target.
 */
package ch.bellevo.edec.service.form.render;

import ch.bellevo.edec.service.form.desc.Fonts;

import java.awt.Color;
import java.awt.Image;

public interface IRenderContext {

    public static enum Mode {screen, printer, mail};

    void drawLine(double x, double y, double width, double height, double lineWidth, Color black);

    void drawStringRightAligned(double x, double y, Fonts font8, Color black, String string);

    void drawStringWrap(double x, double y, double width, Fonts font8, Color black, String string);

    void drawString(double x, double y, Fonts font8, Color black, String... lines);

    /**
     * Here the int lineHeight sets the spacing between the given lines.
     */
    void drawString(double x, double y, int lineHeight, Fonts font8, Color black, String... lines);

    void drawString(double x, double y, Fonts font1, Fonts font2, Color color, String... lines);

    void drawString(double x, double y, int alignment, Fonts font1, Fonts font2, Color color, String... lines);

    void drawStringCut(double x, double y, double width, Fonts font8, Color black, String string);

    boolean isScreen();

    void renderCheckBox(String text, Fonts font, boolean checked, double x, double y);

    void renderIcon(double x, double y, double width, double height, Image image);

    void renderIcon(double x, double y, Image image);

    void drawString(double x, double y, Fonts font1, Fonts font2, String string, String line);

    void drawStringCentered(double x, double y, double width, Fonts bold, Color black, String... lines);

    void drawStringCentered(double x, double y, double width, int alignment, Fonts bold, Color black, String... lines);

    /**
     * Gives a size for the block of lines; UZlayout1 subtracts it from a right edge to right-align
     * a block.
     */
    double getTextBlockSize(Fonts font8, String... lines);

    boolean isEmailAttachment();
}
