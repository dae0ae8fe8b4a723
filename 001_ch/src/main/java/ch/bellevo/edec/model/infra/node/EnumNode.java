package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.util.Check;

import org.w3c.dom.Node;

/**
 * Node representing an enum value
 */
public class EnumNode extends NodeBase {
    
    /**
     * setValue rejects null, and getValueAsString and setValue dereference this field directly.
     */
    private Enum<?> value;
    
    /**
     * Constructs an enum node with an initial value.
     * 
     * @param value
     *            The initial value
     */
    public EnumNode(Enum<?> value) {
        this.value = value;
    }
    
    /**
     * Writes the enum to xml.
     * 
     * @see IXMLWriter#printEnum(Node, EnumNode, String)
     */
    @Override
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
        writer.printEnum(node, this, tagName);
    }
    
    /**
     * Sets the value of this enum field.
     * 
     * @param value
     *            The value. Must not be {@code null}.
     */
    public void setValue(Enum<?> value) {
        Check.assertNotNull(value, "Enum value must not be null");
        // Assigning the current constant again fires no event.
        if (this.value.equals(value)) {
            return;
        }
        this.value = value;
        fireEvent();
    }

    /**
     * Returns the enum value.
     * 
     * @return The enum value.
     */
    @SuppressWarnings("unchecked")
    public <T extends Enum<?>> T getValue() {
        // The cast is unchecked. If the caller asks for the wrong enum type, a ClassCastException
        // is thrown at the call site, not here.
        return (T) value;
    }
    
    /**
     * Returns the string {@link Enum#name() name} of the enum value.
     *
     * @return The enum value name.
     */
    public String getValueAsString() {
        return this.value.name();
    }

    /**
     * Returns a new, uncoupled enum node with the same value as this one.
     * 
     * @return Uncoupled copy.
     */
    @Override
    public EnumNode getCopy(NodeBase parent) {
        // Enum constants are immutable, so the copy can share the same constant.
        EnumNode result = new EnumNode(value);
        super.completeCopy(result, parent);
        return result;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void apply(INode other) {
        EnumNode node = (EnumNode)other;
        this.setValue(node.getValue());
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEquals(INode other) {
        EnumNode node = (EnumNode)other;
        return isSameValue(value, node.value);
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void traverse(ITraversal traversal) {
        traversal.visit(this);
    }

    @Override
    public void cumulate(INode other) {
        // Cumulative enum values make no sense
    }
    
    @Override
    public void inject(INode other, InjectionSpec spec) {
        // The spec is ignored, so injection always overwrites the value, exactly as apply does.
        apply(other);
    }
}
