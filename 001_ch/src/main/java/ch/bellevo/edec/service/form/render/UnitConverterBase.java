/*
 * Turns each Fonts constant into an Arial font, plain or bold as the constant names it. The point
 * size comes from the subclass getter for that size group, so subclasses control scaling only
 * through the sizes they return. Sizes 14 and 20 exist only in bold. A new Font is created on
 * every call, and a constant not listed here ends in the exception thrown through Check.fail.
 */
package ch.bellevo.edec.service.form.render;

import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.util.Check;

import java.awt.Font;

public abstract class UnitConverterBase implements IUnitConverter {

    private static final String ARIAL = "Arial";

    @Override
    public Font getFont(Fonts font) {
        switch (font) {
        case font6:
            return getFont(getFont6(), false);
        case font6bold:
            return getFont(getFont6(), true);
        case font7:
            return getFont(getFont7(), false);
        case font7bold:
            return getFont(getFont7(), true);
        case font8:
            return getFont(getFont8(), false);
        case font8bold:
            return getFont(getFont8(), true);
        case font9:
            return getFont(getFont9(), false);
        case font9bold:
            return getFont(getFont9(), true);
        case font10:
            return getFont(getFont10(), false);
        case font10bold:
            return getFont(getFont10(), true);
        case font11:
            return getFont(getFont11(), false);
        case font11bold:
            return getFont(getFont11(), true);
        case font12:
            return getFont(getFont12(), false);
        case font12bold:
            return getFont(getFont12(), true);
        case font14bold:
            return getFont(getFont14(), true);
        case font20bold:
            return getFont(getFont20(), true);
        default:
            throw Check.fail("Unknown font: " + font);
        }
    }

    /**
     * Maps the bold flag to Font.BOLD or Font.PLAIN; the size is passed to the Font constructor
     * unchanged.
     */
    private Font getFont(int size, boolean bold) {
        return new Font(ARIAL, bold ? Font.BOLD : Font.PLAIN, size);
    }

    protected abstract int getFont6();
    protected abstract int getFont7();
    protected abstract int getFont8();
    protected abstract int getFont9();
    protected abstract int getFont10();
    protected abstract int getFont11();
    protected abstract int getFont12();
    protected abstract int getFont14();
    protected abstract int getFont20();
}
