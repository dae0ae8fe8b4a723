/*
 * Converts between millimetres and printer points (72 per inch) for form rendering, and supplies
 * the print font sizes as plain point values.
 */
package ch.bellevo.edec.ui.dialog.print.pm;

import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.UnitConverterBase;

import java.awt.Font;

public class PrintUnitConverter extends UnitConverterBase {

    public static final int POINTS_PER_INCH = 72;
    private static final double MMS_PER_INCH = 25.4;
    // POINTS_PER_INCH / MMS_PER_INCH
    private static final double POINTS_PER_MM = 2.834645669291339;

    public static Font font(Fonts font) {
        // Builds a new converter for each call.
        return new PrintUnitConverter().getFont(font);
    }

    @Override
    public int px(DecimalNode mm) {
        return px(mm.getValue().doubleValue());
    }

    @Override
    public int py(DecimalNode mm) {
        return py(mm.getValue().doubleValue());
    }

    @Override
    public int py(double mm) {
        // The cast truncates toward zero, so each conversion drops the fractional part of a point.
        return (int) (mm * POINTS_PER_MM);
    }

    @Override
    public int px(double mm) {
        return (int) (mm * POINTS_PER_MM);
    }

    @Override
    protected int getFont10() {
        // Font sizes are returned unchanged, as points, for printing.
        return 10;
    }

    @Override
    protected int getFont11() {
        return 11;
    }

    @Override
    protected int getFont12() {
        return 12;
    }

    @Override
    protected int getFont14() {
        return 14;
    }

    @Override
    protected int getFont20() {
        return 20;
    }

    @Override
    protected int getFont8() {
        return 8;
    }

    @Override
    protected int getFont7() {
        return 7;
    }

    @Override
    protected int getFont6() {
        return 6;
    }

    @Override
    protected int getFont9() {
        return 9;
    }

    @Override
    public double mmx(int px) {
        // Inverse of px without rounding: 28 points give about 9.88 mm, not the 10 mm that
        // produced them.
        return px / POINTS_PER_MM;
    }

    @Override
    public double mmy(int px) {
        return px / POINTS_PER_MM;
    }



}
