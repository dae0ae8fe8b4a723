/*
 * A placeholder node for the open column of an attachment row. It shows the fixed text "open" and
 * keeps the AttachmentHandle it was built with, which getAttachmenthHandle returns. Most model
 * operations do nothing, while getCopy, getValue, inject and parseValue go through
 * Check.unsupportedOperation.
 */
package ch.bellevo.edec.ui.dialog.mail.model;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.InjectionSpec;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.util.Check;

import org.w3c.dom.Node;

public class OpenHandle extends NodeBase implements IPrimitive {

    private final AttachmentHandle attachmentHandle;

    /**
     * AttachmentEntry passes itself as the parent. The node is also marked as not mandatory.
     */
    public OpenHandle(NodeBase parent, AttachmentHandle attachmentHandle) {
        this.attachmentHandle = attachmentHandle;
        super.setParent(parent);
        super.setMandatory(false);
    }

    @Override
    public void clear() {
        // Nothing to be done here
    }

    @Override
    public void apply(INode node) {
        // don't do anything
    }

    @Override
    public INode getCopy(NodeBase parent) {
        Check.unsupportedOperation();
        // Reached only if unsupportedOperation returns instead of throwing.
        return null;
    }

    @Override
    public Object getValue() {
        throw Check.unsupportedOperation();
    }

    @Override
    public void inject(INode other, InjectionSpec spec) {
        Check.unsupportedOperation();
    }

    @Override
    public String getStringValue() {
        return "open";
    }


    @Override
    public boolean isInitialized() {
        // Reports false in every case.
        return false;
    }

    @Override
    public void parseValue(LoggingContext context, String value) {
        throw Check.unsupportedOperation();
    }

    @Override
    public void setValue(Object value, boolean fireEvent) {
        // nothing
    }

    @Override
    public void cumulate(INode value) {
        // nothing here
    }

    @Override
    public boolean isEquals(INode other) {
        // Never equal to any node, itself included.
        return false;
    }

    @Override
    public void printField(Node root, IXMLWriter writer, String n) throws Exception {
        // nothing
    }

    @Override
    public void traverse(ITraversal t) {
        // nothing here
    }

    public AttachmentHandle getAttachmenthHandle() {
        return attachmentHandle;
    }

}
