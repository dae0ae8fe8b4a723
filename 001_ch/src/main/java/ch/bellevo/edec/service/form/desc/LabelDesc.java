/*
 * Describes a static text on a form page, given either as literal text or as a text id resolved
 * through Services.getText. It shares the ITextDesc layout nodes with the other descriptors but is
 * never editable. Its extra suppressPrint and depends nodes are only exposed through getters here.
 * getTextValue ignores the sending it receives, so a label reads the same for every sending.
 */
package ch.bellevo.edec.service.form.desc;

import ch.bellevo.edec.model.infra.annotation.decimalSpec;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.annotation.enumType;
import ch.bellevo.edec.model.infra.annotation.mandatory;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.sending.Sending;
import ch.bellevo.edec.service.Services;

public class LabelDesc extends ListEntry implements ITextDesc {

    /**
     * Takes priority over textId whenever it is initialised.
     */
    private StringNode text;

    private IntegralNode textId;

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

    @defaultValue("false")
    private BooleanNode alignRight;

    /**
     * Mandatory but without a default value, unlike alignRight.
     */
    @mandatory
    private BooleanNode suppressPrint;

    private StringNode depends;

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

    public IntegralNode getTextId() {
        return textId;
    }

    public EnumNode getTextStrategy() {
        return textStrategy;
    }

    public StringNode getText() {
        return text;
    }

    public EnumNode getFont() {
        return font;
    }


    /**
     * Checks the sources in a fixed order: initialised literal text first; otherwise "no text" if
     * no id is set; otherwise the text looked up by the id's int value.
     */
    public String getLabelText() {
        if (text.isInitialized()) {
            return text.getValue();
        } else if (!textId.isInitialized()) {
            return "no text";
        } else {
            return Services.getText(textId.getIntValue());
        }
    }

    /**
     * The sending parameter is not used, so every sending gets the same label text; the signature
     * mirrors NodeDesc.getTextValue.
     */
    public String getTextValue(Sending sending) {
        return getLabelText();
    }

    @Override
    public TextStrategy getTextStrategyValue() {
        return (TextStrategy) getTextStrategy().getValue();
    }

    @Override
    public boolean splitAtWhitespace() {
        return true;
    }

    /**
     * Labels are never editable, whereas NodeDesc and GoodsItemDesc read a stored flag.
     */
    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public Fonts getFontValue() {
        return (Fonts) getFont().getValue();
    }

    public BooleanNode getSuppressPrint() {
        return suppressPrint;
    }

    public StringNode getDepends() {
        return depends;
    }

    /**
     * Labels never extend their line.
     */
    @Override
    public int getLineExtensionPx() {
        return 0;
    }

    public BooleanNode getAlignRight() {
        return alignRight;
    }

}
