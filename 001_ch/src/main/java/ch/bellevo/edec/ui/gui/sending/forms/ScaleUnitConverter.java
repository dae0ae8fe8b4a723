/*
 * Wraps another unit converter and multiplies its millimetre-to-pixel results and font sizes by a
 * fixed scale factor times a zoom value. The reverse pixel-to-millimetre conversions are divided
 * by the same product. The zoom is read from the provider on every call, so a zoom change takes
 * effect on the next call without rebuilding the converter. Font lookup goes through the
 * overridden size getters, so fonts are scaled as well.
 */
package ch.bellevo.edec.ui.gui.sending.forms;

import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.service.form.desc.Fonts;
import ch.bellevo.edec.service.form.render.UnitConverterBase;
import ch.bellevo.edec.util.Check;

import java.awt.Font;

public class ScaleUnitConverter extends UnitConverterBase {

    private final double scaleFactor;
    private final ZoomScaleProvider zoomFunction;
    private final UnitConverterBase unitConverter;

    ScaleUnitConverter(ZoomScaleProvider zoomFunction, double scaleFactor, UnitConverterBase unitConverter){
        this.scaleFactor = scaleFactor;
        this.zoomFunction = zoomFunction;
        this.unitConverter = unitConverter;
    }

    /**
     * The product is recomputed on each call so the current zoom always applies; for example,
     * scale 1.5 and zoom 2 give 3.
     */
    private double getScaleAndZoomFactor() {
        return scaleFactor * zoomFunction.getValue();
    }

    @Override
    public int px(DecimalNode mm) {
        // The cast truncates toward zero after scaling: an inner result of 33 times 1.5 is 49.5,
        // which becomes 49.
        return (int) (unitConverter.px(mm) * getScaleAndZoomFactor());
    }

    @Override
    public int py(DecimalNode mm) {
        return (int) (unitConverter.py(mm) * getScaleAndZoomFactor());
    }

    @Override
    public int px(double mm) {
        return (int) (unitConverter.px(mm) * getScaleAndZoomFactor());
    }

    @Override
    public int py(double mm) {
        return (int) (unitConverter.py(mm) * getScaleAndZoomFactor());
    }

    @Override
    public double mmx(int px) {
        // Divides by the same factor that px multiplies by, so it reverses the scaling apart from
        // the truncation done in px.
        return unitConverter.mmx(px) / getScaleAndZoomFactor();
    }

    @Override
    public double mmy(int px) {
        return unitConverter.mmy(px) / getScaleAndZoomFactor();
    }

    @Override
    public Font getFont(Fonts font) {
        // Each case uses this class's scaled size getter, so the font already reflects scale and
        // zoom; any other constant fails through Check.fail.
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

    @Override
    public double getZoom() {
        // Returns only the provider's zoom, without the fixed scale factor.
        return zoomFunction.getValue();
    }

    @Override
    public int getFont6(){
        return scaleFont(unitConverter.getFont6());
    }

    @Override
    public int getFont7(){
        return scaleFont(unitConverter.getFont7());
    }

    @Override
    public int getFont8(){
        return scaleFont(unitConverter.getFont8());
    }

    @Override
    public int getFont9(){
        return scaleFont(unitConverter.getFont9());
    }

    @Override
    public int getFont10(){
        return scaleFont(unitConverter.getFont10());
    }

    @Override
    public int getFont11(){
        return scaleFont(unitConverter.getFont11());
    }

    @Override
    public int getFont12(){
        return scaleFont(unitConverter.getFont12());
    }

    @Override
    public int getFont14(){
        return scaleFont(unitConverter.getFont14());
    }

    @Override
    public int getFont20() {
        return scaleFont(unitConverter.getFont20());
    }

    private int scaleFont(int fontSize){
        // Rounds to the nearest size instead of truncating like px: size 9 with factor 1.5 gives
        // 13.5, which rounds to 14.
        return (int) Math.round(fontSize * getScaleAndZoomFactor());
    }
}
