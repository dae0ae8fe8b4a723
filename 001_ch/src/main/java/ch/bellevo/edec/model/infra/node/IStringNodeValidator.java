package ch.bellevo.edec.model.infra.node;

/**
 * Validates and processes the values of string nodes.
 */
public interface IStringNodeValidator {

    /**
     * Validates a value assigned to the node.
     * 
     * @param value
     *            The value string as passed to a setter.
     * @param path
     *            The corresponding model path (of the field having this validator) for messages.
     * @return The processed string or null, if nothing was processed.
     */
    public String validate(String value, String path);
}
