/*
 * Immutable holder that pairs a rendered image with the scale it was rendered at.
 */
package ch.bellevo.edec.ui.img;

import java.awt.image.BufferedImage;

public final class ScaledPdfImage {

    private final double scale;
    private final BufferedImage bi;

    public ScaledPdfImage(double scale, BufferedImage bi) {
        this.scale = scale;
        this.bi = bi;
    }

    public double getScale() {
        return scale;
    }

    public BufferedImage getImage() {
        return bi;
    }

    /**
     * Compares with exact double equality and no tolerance.
     */
    public boolean scaleEquals(double scale) {
        return scale == getScale();
    }


}
