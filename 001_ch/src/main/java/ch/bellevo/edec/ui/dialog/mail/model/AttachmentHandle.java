/*
 * Wraps an IAttachmentBody as a primitive model node so that a table can display it. Its string
 * value is the body's file name, and body access and folder copying are passed on to the body.
 * Copying, parsing, setting values, comparing, XML printing, traversal, clear and apply all go
 * through Check.unsupportedOperation instead of acting.
 */
package ch.bellevo.edec.ui.dialog.mail.model;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.util.Check;

import java.io.File;

import org.w3c.dom.Node;

public class AttachmentHandle extends ModelNode implements IPrimitive {

    /**
     * Transient, so the body is left out of Java serialization of this node; it is set only
     * through setBody.
     */
    private transient IAttachmentBody attachmentBody;

    public void setBody(IAttachmentBody body) {
        this.attachmentBody = body;
    }

    @Override
    public void clear() {
        Check.unsupportedOperation();
    }

    @Override
    public void apply(INode node) {
        Check.unsupportedOperation();
    }

    @Override
    public ModelNode getCopy(NodeBase parent) {
        throw Check.unsupportedOperation();
    }

    @Override
    public Object getValue() {
        throw Check.unsupportedOperation();
    }

    /** returns the attachment's file name, or an empty string if there is no attachmentBody */
    @Override
    public String getStringValue() {
        if (attachmentBody == null) {
            return "";
        }
        return attachmentBody.getFileName();
    }

    @Override
    public String toString() {
        return getStringValue();
    }

    @Override
    public boolean isInitialized() {
        // Reports false whether or not a body is set.
        return false;
    }

    @Override
    public void setValue(Object value, boolean fireEvent) {
        Check.unsupportedOperation();
    }

    @Override
    public void parseValue(LoggingContext context, String value) {
        throw Check.unsupportedOperation();
    }

    @Override
    public boolean isEquals(INode other) {
        Check.unsupportedOperation();
        // Reached only if unsupportedOperation returns instead of throwing.
        return false;
    }

    @Override
    public void printField(Node root, IXMLWriter writer, String n) throws Exception {
        Check.unsupportedOperation();
    }

    @Override
    public void traverse(ITraversal t) {
        Check.unsupportedOperation();
    }

    public IAttachmentBody getBody() {
        return attachmentBody;
    }

    public void copyToSendingFolder(File sendingFolder) {
        // The body must be set first. What copying does depends on the body kind: form, EVV, JAXB
        // and receipt bodies do nothing, while file system bodies copy the file.
        attachmentBody.copyToFolder(sendingFolder);
    }

}
