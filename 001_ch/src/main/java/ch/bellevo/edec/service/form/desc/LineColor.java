/*
 * Named line colours, each mapped to a fixed AWT Color that LineDesc.getColorValue returns.
 */
package ch.bellevo.edec.service.form.desc;

import java.awt.Color;

public enum LineColor {

    gray(Color.GRAY),
    black(Color.BLACK);

    private Color color;

    private LineColor(Color color) {
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

}
