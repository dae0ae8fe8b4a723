package ch.bellevo.edec.model.infra.node;

/**
 * Implemented by nodes holding numerical values
 */
public interface INumberNode extends IPrimitive{

    /**
     * May be null when the node holds no value, as in IntegralNode.
     */
    public Number getAsNumber();

}
