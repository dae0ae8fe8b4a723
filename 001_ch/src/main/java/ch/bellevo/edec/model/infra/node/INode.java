package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.service.validate.ErrorInfo;
import ch.bellevo.edec.service.validate.ErrorMarker;

import org.w3c.dom.Node;

/**
 * Basal interface for model nodes. All elements of the model tree (except for the root node) implement
 * this interface.
 */
public interface INode {
    
    public ErrorInfo getErrorInfo();
    
    public INode getParent();
    
    /**
     * Informs whether the node (an its childs) are only informative. A read value will not be written to xml.
     *
     * @return {@code true}, if the node's value is read only, {@code false} otherwise.
     */
    public boolean isReadValue();
    
    /**
     * Informs whether the node must have a value.
     * 
     * @return {@code true} if the value must not be omitted, {@code false} otherwise.
     */
    public boolean isMandatory();
    
    /**
     * (Recursively) Writes the node to an xml document.
     * 
     * @param node
     *            The current dom node. The new element will be appended to this dom element.
     * @param writer
     *            The xml document.
     * @param tagName
     *            The name of the current field. Will be the tag name of the resulting dom element. Does
     *            not have to be identical to the respective field name. For collection nodes (list,
     *            array), must be the name of the collection.
     * @throws Exception
     *             Unexpected errors in xml framework.
     */
    public void printField(Node node, IXMLWriter writer, String tagName) throws Exception;

    /**
     * Name of the field that holds this node in its parent.
     */
    public String getFieldName();

    public void traverse(ITraversal traversal);
    
    /**
     * Model path of the node. The nodes prefix their parse error log messages with it.
     */
    public String getPath();

    /**
     * The copy is attached to the given parent, and child copies are made recursively.
     */
    public INode getCopy(NodeBase parent);
    
    /**
     * Copies the values of a node of the same type into this one.
     */
    public void apply(INode other);
    
    /**
     * Updates the values of this object with values from a corresponding object. "Corresponding"
     * means the other object has the same type and the same position in the model tree.
     * 
     * @param other
     *            The object supplying the values.
     * @param spec
     *            Modifies the method behavior.
     */
    public void inject(INode other, InjectionSpec spec);
    
    /**
     * Adds the other node's values to this one. Node types where a sum has no meaning do nothing.
     */
    public void cumulate(INode other);
    
    /**
     * Compares values only. Implementations cast the other node to their own type, so it must
     * match.
     */
    public boolean isEquals(INode other);

    public void setError(ErrorMarker errorInfo);

    public void removeError();
    
    public boolean isFieldName(String fieldName);
}
