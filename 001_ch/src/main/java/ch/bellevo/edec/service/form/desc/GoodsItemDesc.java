/*
 * Describes a text field on a form page whose value comes from one goods item of an item list,
 * picked by index and resolved through nodePath. The position and size nodes satisfy ITextDesc for
 * layout, and flags such as descOnly and keyOnly shape how selection values are shown. Both
 * getTextValue and getSum go through getPrimitive, which takes the goods item at a zero-based
 * position and finds the node at the path inside it.
 */
package ch.bellevo.edec.service.form.desc;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.enumType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.itemlist.ItemList;
import ch.bellevo.edec.model.sending.itemlist.goodsitem.GoodsItem;
import ch.bellevo.edec.util.Check;

public class GoodsItemDesc extends ListEntry implements ITextDesc {

    /**
     * Path looked up inside each goods item; getTextValue treats the literal "pos" as a request
     * for the row number instead.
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

    @decimalSpec(totalDigits=10, fractionDigits=1)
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
    private BooleanNode carryover;

    @mandatory
    @defaultValue("false")
    private BooleanNode alignRight;

    @mandatory
    @defaultValue("false")
    private BooleanNode descOnly;

    @mandatory
    @defaultValue("false")
    private BooleanNode keyOnly;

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

    public BooleanNode getIsEditable() {
        return editable;
    }

    /**
     * The pseudo-path "pos" yields a one-based row number, so pos 0 gives "1". For selection
     * nodes, descOnly wins when both descOnly and keyOnly are true; every other case falls back to
     * the node's toString. The two parameters make this choice, not the stored descOnly and
     * keyOnly nodes.
     */
    public String getTextValue(ItemList goodsItems, int pos, boolean descOnly, boolean keyOnly) {
        if (getNodePath().getValue().equals("pos")) return Integer.toString(pos+1);
        IPrimitive result = getPrimitive(goodsItems, pos);
        if (result instanceof SelectionNode) {
            if (descOnly) {
                return ((SelectionNode)result).getValue().getDesc();
            } else if (keyOnly) {
                return ((SelectionNode)result).getValue().getKey();
            }
        }
        return result.toString();
    }

    /**
     * Pos is a zero-based index into the item list's goods items; an index outside the list is
     * handled by that list's get.
     */
    public IPrimitive getPrimitive(ItemList goodsItems, int pos) {
        GoodsItem goodsItem = goodsItems.getGoodsItems().get(pos);
        return goodsItem.find(getNodePath().getValue());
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
        return getIsEditable().getValue();
    }

    public BooleanNode getEditable() {
        return editable;
    }

    public BooleanNode getCarryover() {
        return carryover;
    }

    public BooleanNode getAlignRight() {
        return alignRight;
    }

    public BooleanNode getDescOnly() {
        return descOnly;
    }

    public BooleanNode getKeyOnly() {
        return keyOnly;
    }

    /**
     * Sums the field over items from inclusive to exclusive, so from 2 and to 5 adds items 2, 3
     * and 4. The check requires at least one item and a to value no larger than size. The
     * accumulator is created with the first item's total and fraction digits. Every item's path
     * must resolve to a DecimalNode, or a cast fails.
     */
    public String getSum(ItemList goodsItems, int from, int to) {
        Check.assertTrue(to > from && to <= goodsItems.size(), "invalid range[", from, ",", to, "]");
        DecimalNode first = (DecimalNode) getPrimitive(goodsItems, from);
        DecimalNode result = new DecimalNode(0.0, first.getTotalDigits(), first.getFractionDigits());
        for (int i = from; i < to; i++) {
            result.add((DecimalNode)getPrimitive(goodsItems, i));
        }
        return result.toString();
    }

    @Override
    public Fonts getFontValue() {
        return (Fonts) getFont().getValue();
    }

    /**
     * Goods-item fields never extend their line, whereas NodeDesc reads a stored value.
     */
    @Override
    public int getLineExtensionPx() {
        return 0;
    }

}
