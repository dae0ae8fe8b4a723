/*
 * Holds a string value for a model node, limited to a maximum length and optionally trimmed and
 * validated before it is stored. parseValue cuts over-long input down to the limit and logs where
 * the cut was made, then stores the result through setValue. setValue ignores a value equal to the
 * current one, then trims and validates it, stores it and fires an event carrying the dirty flag.
 * cumulate only takes the other node's value while this node is still empty.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.service.Services;
import ch.bellevo.edec.util.Check;

import org.w3c.dom.Node;

public abstract class StringNodeBase<T extends StringNodeBase<T>> extends PrimitiveBase {

    private String value = "";
    private int maxLength;
    private boolean trimmed = false;
    protected IStringNodeValidator validator;

    public StringNodeBase(String initialValue) {
        this(initialValue, Integer.MAX_VALUE);
    }

    public StringNodeBase(String initialValue, int maxLen) {
        if (initialValue == null) {
            initialValue = "";
        }
        // A null initial value has already become the empty string here, and the length must be
        // positive.
        Check.assertTrue(maxLen > 0, "invalid length:", maxLen);
        value = initialValue;
        maxLength = maxLen;
    }

    @Override
    public String getStringValue() {
        return getValue();
    }

    @Override
    public void parseValue(LoggingContext logger, String stringValue) {
        Check.assertNotNull(stringValue);
        // Example: with a maximum of 5, input "abcdefg" is logged as "abcde|fg" and "abcde" is
        // kept.
        if (stringValue.length() > getMaxLength()) {
            String info = stringValue.substring(0, getMaxLength()) + "|"
                    + stringValue.substring(getMaxLength(), stringValue.length());
            logger.log(getPath() + String.format(Services.getText(611), getMaxLength()) + info);
            stringValue = stringValue.substring(0, getMaxLength());
        }
        setValue(stringValue, true);
        // Non-empty input that leaves an empty value means trimming or the validator discarded it,
        // so the raw input is logged.
        if (stringValue.isEmpty() == false) {
            if (getValue().isEmpty()) {
                logger.log(getPath() + Services.getText(610) + stringValue);
            }
        }
    }

    public void setValue(String newValue) {
        setValue(newValue, true);
    }

    public void setValue(String newValue, boolean dirty) {
        if (newValue == null) {
            newValue = "";
        }
        // The comparison uses the raw new value, before trimming and validation, and an equal
        // value returns without firing an event.
        if (isSameValue(value, newValue)) {
            return;
        }
        if (trimmed) {
            newValue = newValue.trim();
        }
        if (validator != null) {
            // The validator receives both the new and the current value, and its result is what
            // gets stored.
            newValue = validator.validate(newValue, value);
        }
        value = newValue;
        fireEvent(dirty);
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(int l) {
        maxLength = l;
    }

    @Override
    public boolean isInitialized() {
        // An empty string counts as unset, so clear() makes the node uninitialized again.
        return value.isEmpty() == false;
    }

    @Override
    public void printField(Node node, IXMLWriter printer, String name) throws Exception {
        printer.printPrimitiveNode(node, this, name);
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
    public void setValue(Object object, boolean dirty) {
        setValue((String) object, dirty);
    }

    public IStringNodeValidator getValidator() {
        return validator;
    }

    public void setValidator(IStringNodeValidator validator) {
        this.validator = validator;
    }

    public void setTrimmed(boolean trimmed) {
        this.trimmed = trimmed;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getCopy(NodeBase parent) {
        // The subclass creates the new instance; this method copies the validator and hands the
        // rest to completeCopy with the given parent.
        T copy = createInstance();
        copy.validator = validator;
        completeCopy(copy, parent);
        return copy;
    }

    protected abstract T createInstance();

    @Override
    public boolean isEquals(INode node) {
        // The cast means that passing a node that is not a StringNodeBase throws
        // ClassCastException.
        return isSameValue(value, ((StringNodeBase<?>) node).value);
    }

    @Override
    public void traverse(ITraversal traversal) {
        traversal.visit(this);
    }

    @Override
    public void clear() {
        setValue("", true);
    }

    @Override
    public void cumulate(INode other) {
        // A non-empty value wins; only an empty node takes the other node's value through apply.
        if (isInitialized()) {
            return; // keeps this value
        }
        apply(other);
    }

    public void applyStringNode(StringNodeBase<?> other) {
        setValue(other.getValue(), true);
    }


}
