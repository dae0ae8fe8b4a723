/*
 * Leaf node holding a string that is never null, because null input becomes "". It also has a
 * maximum length, applied when text is parsed, and an optional validator that may rewrite each new
 * value. An empty string counts as uninitialized, so isInitialized, clear and cumulate all depend
 * on emptiness.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.Check;

import org.w3c.dom.Node;

public class StringNode extends PrimitiveBase {

    private String value = "";
    /**
     * Only parseValue enforces this limit; setValue stores longer strings unchanged.
     * Integer.MAX_VALUE when no limit is given.
     */
    private int maxLength;
    private IStringNodeValidator validator;

    public StringNode() {
        this("");
    }

    public StringNode(String value) {
        this(value, Integer.MAX_VALUE);
    }

    public StringNode(int maxLength) {
        this("", maxLength);
    }

    public StringNode(String value, int maxLength) {
        if (value == null) {
            value = "";
        }
        // A zero or negative limit is rejected here, but setMaxLength does no such check.
        Check.assertTrue(maxLength > 0, "invalid length:", maxLength);
        this.value = value;
        this.maxLength = maxLength;
    }

    @Override
    public String getStringValue() {
        return getValue();
    }

    @Override
    public void parseValue(LoggingContext context, String text) {
        Check.assertNotNull(text);
        // Over-long text is cut to maxLength and the log marks the cut with '|'; e.g. maxLength 3
        // and "abcde" logs "abc|de" and stores "abc".
        if (text.length() > getMaxLength()) {
            String logStr = text.substring(0, getMaxLength()) + '|' + text.substring(getMaxLength(), text.length());
            context.log(getPath() + String.format(Services.getText(611), Integer.valueOf(getMaxLength())) + logStr);
            text = text.substring(0, getMaxLength());
        }
        setValue(text, true);
        // Non-empty text that ends up stored as empty means the validator emptied it, so that is
        // logged as well.
        if (!text.isEmpty() && getValue().isEmpty()) {
            context.log(getPath() + Services.getText(610) + text);
        }
    }

    public void setValue(String value) {
        setValue(value, true);
    }

    public void setValue(String value, boolean dirty) {
        if (value == null) {
            value = "";
        }
        // The equality check runs on the raw input before the validator. The validator gets the
        // new and the current value, and its result is stored and fires an event even if it equals
        // the current value.
        if (isSameValue(this.value, value)) {
            return;
        }
        if (validator != null) {
            value = validator.validate(value, this.value);
        }
        this.value = value;
        fireEvent(dirty);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public boolean isInitialized() {
        return !value.isEmpty();
    }

    @Override
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
        writer.printPrimitiveNode(node, this, tagName);
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return getValue();
    }

    @Override
    public void setValue(Object value, boolean dirty) {
        setValue((String) value, dirty);
    }

    public IStringNodeValidator getValidator() {
        return validator;
    }

    public void setValidator(IStringNodeValidator validator) {
        this.validator = validator;
    }

    @Override
    public StringNode getCopy(NodeBase parent) {
        StringNode result = new StringNode(value, maxLength);
        // The copy shares the same validator instance.
        result.validator = validator;
        super.completeCopy(result, parent);
        return result;
    }

    @Override
    public void cumulate(INode other) {
        // Takes the other node's value only while this one is empty, and apply marks the change
        // dirty.
        if (isInitialized()) {
            return;
        }
        apply(other);
    }

    @Override
    public boolean isEquals(INode other) {
        StringNode node = (StringNode) other;
        return isSameValue(value, node.value);
    }

    @Override
    public void traverse(ITraversal traversal) {
        traversal.visit(this);
    }

    @Override
    public void clear() {
        setValue("", true);
    }
}
