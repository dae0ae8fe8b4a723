/*
 * Describes a text field on a form page bound to a value in a Sending, located by nodePath.
 * getTextValue resolves a single node through getPrimitive, while getTextValues collects the
 * string value of every node that matches the path. Besides the shared ITextDesc layout nodes, it
 * keeps editable, alignment, suppressPrint and findAll flags and a line extension, which
 * getLineExtensionPx returns as an int.
 */
package ch.bellevo.edec.service.form.desc;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.enumType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.Sending;

import java.util.ArrayList;
import java.util.List;

public class NodeDesc extends ListEntry implements ITextDesc {

    /**
     * Path passed to both Sending.find and Sending.findAll; unlike in GoodsItemDesc, "pos" gets no
     * special handling.
     */
    private StringNode nodePath;

    @decimalSpec(totalDigits=10, fractionDigits=1)
    @defaultValue("0")
    private DecimalNode x;

    @decimalSpec(totalDigits=10, fractionDigits=1)
    @defaultValue("0")
    private DecimalNode y;

    @decimalSpec(totalDigits=10, fractionDigits=1)
    @defaultValue("50")
    private DecimalNode width;

    @defaultValue("1")
    private IntegralNode height;

    @enumType(TextStrategy.class)
    @defaultValue("none")
    private EnumNode textStrategy;

    @enumType(Fonts.class)
    @defaultValue("font10")
    private EnumNode font;

    @mandatory
    @defaultValue("true")
    private BooleanNode editable;

    @mandatory
    @defaultValue("false")
    private BooleanNode alignRight;

    @mandatory
    private BooleanNode suppressPrint;

    /**
     * Mandatory with no default; this class never reads the flag itself.
     */
    @mandatory
    private BooleanNode findAll;

    /**
     * Extra line length returned by getLineExtensionPx; its default of 0 matches the fixed value
     * used by the other descriptors.
     */
    @defaultValue("0")
    private IntegralNode lineExtension;

    @Override
    public DecimalNode getX() {
        return x;
    }

    @Override
    public DecimalNode getY() {
        return y;
    }

    @Override
    public DecimalNode getWidth() {
        return width;
    }

    @Override
    public IntegralNode getHeight() {
        return height;
    }

    public EnumNode getTextStrategy() {
        return textStrategy;
    }

    public EnumNode getFont() {
        return font;
    }

    public StringNode getNodePath() {
        return nodePath;
    }

    public BooleanNode getEditable() {
        return editable;
    }

    public BooleanNode getAlignRight() {
        return alignRight;
    }

    /**
     * Returns one entry per matched node, in the order findAll yields them; no matches give an
     * empty list. Each match must be an IPrimitive, or the cast fails. This method uses
     * getStringValue, while getTextValue uses toString.
     */
    public List<String> getTextValues(Sending sending) {
        List<INode> nodes = sending.findAll(getNodePath().getValue());
        ArrayList<String> result = new ArrayList<>();
        for (INode node : nodes) {
            result.add(((IPrimitive)node).getStringValue());
        }
        return result;
    }

    /**
     * Single-value counterpart of getTextValues, formatted with the primitive's toString.
     */
    public String getTextValue(Sending sending) {
        return getPrimitive(sending).toString();
    }

    public IPrimitive getPrimitive(Sending sending) {
        return sending.find(getNodePath().getValue());
    }

    @Override
    public TextStrategy getTextStrategyValue() {
        return (TextStrategy) getTextStrategy().getValue();
    }

    @Override
    public boolean splitAtWhitespace() {
        return true;
    }

    @Override
    public boolean isEditable() {
        return getEditable().getValue();
    }

    @Override
    public Fonts getFontValue() {
        return (Fonts) getFont().getValue();
    }

    public BooleanNode getSuppressPrint() {
        return suppressPrint;
    }

    public BooleanNode getFindAll() {
        return findAll;
    }

    public IntegralNode getLineExtension() {
        return lineExtension;
    }

    /**
     * Reads the stored extension as an int, 0 by default.
     */
    @Override
    public int getLineExtensionPx() {
        return getLineExtension().getIntValue();
    }

}
