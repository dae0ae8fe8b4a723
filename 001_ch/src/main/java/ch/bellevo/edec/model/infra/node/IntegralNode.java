/*
 * Stores an optional whole number as a Long, where null means unset, for xml writing, text parsing
 * and summing across model trees. Values come in through the setValue overloads, parseValue or
 * setValueSilent. The setters and parseValue skip unchanged values and otherwise fire an event,
 * while setValueSilent does neither. An optional NumberFormat, created by setMaxNumberOfDigits,
 * parses incoming text and formats toString output.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.Check;
import ch.bellevo.edec.util.NumberUtil;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.text.ParseException;

import org.w3c.dom.Node;

public class IntegralNode extends PrimitiveBase implements INumberNode {

    private Long            value;
    /**
     * Integer.MAX_VALUE means no digit limit until setMaxNumberOfDigits is called.
     */
    private int                 maxNumberOfDigits = Integer.MAX_VALUE;
    /**
     * Stays null until setMaxNumberOfDigits runs; toString then falls back to the plain Long text.
     */
    private NumberFormat        format;
    
    public IntegralNode() {
    }
    
    public IntegralNode(final Long value) {
        this.value = value;
    }
    
    @Override
    public String getStringValue() {
        if (!isInitialized()) {
            return "";
        }
        return value.toString();
    }
    
    public void setValue(final Long value) {
        setValue(value, true);
    }
    
    public void setValue(final Long value, final boolean dirty) {
        if (isSameValue(this.value, value)) {
            return;
        }
        this.value = value;
        fireEvent(dirty);
    }
    
    /**
     * Sums without the dirty flag; an unset summand is ignored, and an unset target simply takes
     * the summand's value.
     */
    public void add(final IntegralNode summand) {
        if (summand==null) {
            return;
        }
        if (!summand.isInitialized()) {
            return;
        }
        if (!isInitialized()) {
            setValue(summand.value, false);
            return;
        }
        setValue(getValue() + summand.getValue(), false);
    }

    @Override
    public boolean isInitialized() {
        return value != null;
    }

    @Override
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
        writer.printPrimitiveNode(node, this, tagName);
    }

    /**
     * Returns the printable value. If the value has not been initialized, an empty string is
     * returned.
     * 
     * @see #getValue()
     */
    @Override
    public String toString() {
        if (value==null || format==null) {
            return getStringValue();
        }
        return format.format(value);
    }

    @Override
    public Long getValue() {
        return value;
    }
    
    /**
     * Long.intValue keeps only the low 32 bits, so 4294967297 becomes 1.
     */
    public int getIntValue() {
        Check.assertTrue(isInitialized(), "Integral not initialized");
        return getValue().intValue();
    }

    @Override
    public void parseValue(LoggingContext context, String text) {
        // Trims, then removes every U+2019 character and every comma, so text such as 1,234
        // reaches the parser as 1234; blank text leaves the value unchanged.
        String trimmed = text.trim().replace("\u2019", "").replace(",", "");
        if (trimmed.isEmpty()) {
            return;
        }
        try {
            NumberFormat parser = getFormat() != null ? getFormat() : NumberUtil.createIntegerFormat();
            setValue(parser.parse(trimmed), true);
        } catch (ParseException e) {
            // Unparseable text is logged with the path and the original input, and the current
            // value stays.
            context.log(getPath() + Services.getText(608) + text);
        }
    }
    
    @Override
    public void setValue(final Object value, final boolean dirty) {
        // The cast throws ClassCastException for anything but a Long or null.
        setValue((Long)value, dirty);
    }
    
    public int getMaxDigits() {
        return maxNumberOfDigits;
    }
    
    public void setMaxNumberOfDigits(int numberOfDigits) {
        this.maxNumberOfDigits = numberOfDigits;
        // Each call replaces any earlier format with a new one capped at the given number of
        // integer digits.
        format = NumberUtil.createIntegerFormat();
        format.setMaximumIntegerDigits(numberOfDigits);
    }

    @Override
    public IntegralNode getCopy(NodeBase parent) {
        IntegralNode result = new IntegralNode(value);
        // Routing the digit limit through the setter always gives the copy a format, even when
        // this node had none.
        result.setMaxNumberOfDigits(maxNumberOfDigits);
        super.completeCopy(result, parent);
        return result;
    }
    
    @Override
    public boolean isEquals(INode other) {
        IntegralNode node = (IntegralNode)other;
        return isSameValue(value, node.value);
    }
    
    public BigInteger asBigInt() {
        // Unboxing a null value throws NullPointerException, so call this only on an initialized
        // node.
        return BigInteger.valueOf(getValue());
    }
    
    public NumberFormat getFormat() {
        return format;
    }
    
    @Override
    public void traverse(ITraversal traversal) {
        traversal.visit(this);
    }

    @Override
    public void clear() {
        setValue((Long)null, true);
    }
    
    /**
     * Assigns directly, with no equality check and no event.
     */
    public void setValueSilent(Long value) {
        this.value = value;
    }
    
    @Override
    public void cumulate(INode other) {
        if (other==null) {
            return;
        }
        IntegralNode summand = (IntegralNode)other;
        if (!summand.isInitialized()) {
            return;
        }
        // An unset target takes the summand's value with the dirty flag set, while the sum of two
        // set values is stored without it.
        if (!isInitialized()) {
            setValue(summand.value, true);
            return;
        }
        setValue(getValue() + summand.getValue(), false);
    }

    @Override
    public Number getAsNumber() {
        return value;
    }
}
