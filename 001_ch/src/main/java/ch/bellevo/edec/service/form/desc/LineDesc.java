/*
 * Describes a straight line on a form page by x, y, width and height, a stroke size and a colour,
 * all held as model nodes with defaults. The convenience getters turn the size and colour nodes
 * into a float and an AWT Color.
 */
package ch.bellevo.edec.service.form.desc;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.enumType;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;

import java.awt.Color;

public class LineDesc extends ListEntry {

    @decimalSpec(totalDigits=10, fractionDigits=1)
    @defaultValue("10")
    private DecimalNode x;

    @decimalSpec(totalDigits=10, fractionDigits=1)
    @defaultValue("10")
    private DecimalNode y;

    @decimalSpec(totalDigits=10, fractionDigits=1)
    @defaultValue("50")
    private DecimalNode width;

    /**
     * With these defaults, a new line gets width 50 and height 0.
     */
    @decimalSpec(totalDigits=10, fractionDigits=1)
    @defaultValue("0")
    private DecimalNode height;

    @decimalSpec(totalDigits=10, fractionDigits=1)
    @defaultValue("0.5")
    private DecimalNode size;

    @enumType(LineColor.class)
    @defaultValue("black")
    private EnumNode color;

    private StringNode depends;

    public DecimalNode getX() {
        return x;
    }

    public DecimalNode getY() {
        return y;
    }

    public DecimalNode getWidth() {
        return width;
    }

    public DecimalNode getHeight() {
        return height;
    }

    public DecimalNode getSize() {
        return size;
    }

    /**
     * Narrows the decimal size to float; the default 0.5 gives 0.5f, and values beyond float
     * precision are rounded.
     */
    public float getLineWidth() {
        return (float) getSize().getValue().doubleValue();
    }

    public EnumNode getColor() {
        return color;
    }

    public StringNode getDepends() {
        return depends;
    }

    /**
     * Casts the node's value to LineColor, the enum the node is declared over, then returns its
     * AWT colour.
     */
    public Color getColorValue() {
        return ((LineColor) getColor().getValue()).getColor();
    }

}
