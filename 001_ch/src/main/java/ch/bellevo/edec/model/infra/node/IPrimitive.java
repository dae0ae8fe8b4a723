package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.LoggingContext;

/**
 * Interface for those nodes that represent atomic field values.
 * 
 * @see #setValue(Object, boolean)
 */
public interface IPrimitive extends INode {

    /**
     * Indicates if the value has been initialized, i.e. if {@link #getValue()} is not {@code null}.
     * 
     * @return {@code true}, if an explicit value has been set, {@code false} otherwise.
     */
    public boolean isInitialized();
    
    /**
     * Sets the value of the node and lets it send notification events.
     * 
     * @param value
     *            The new value.
     * @param fireEvent
     *            {@code true} if the node shall send a notification event, {@code false} otherwise.
     */
    public void setValue(Object value, boolean fireEvent);
    
    /**
     * Called whenever the corresponding field's data are read from an xml file. The incoming value is
     * usually a representation of the associated value type in xml format. Has to be parsed into a new
     * instance of the actual value type.
     * 
     * @param context
     *            Used to log messages.
     * @param text
     *            The value reperesented as xml format.
     */
    public void parseValue(LoggingContext context, String text);
    
    /**
     * Returns the actual value.
     * 
     * @return The value.
     */
    public Object getValue();
    
    /**
     * Returns the value in an edecs printable format.
     * 
     * @return The printable String value.
     */
    public String getStringValue();
    
    /**
     * Resets the node. The value is set to {@code null}.
     */
    public void clear();

}
