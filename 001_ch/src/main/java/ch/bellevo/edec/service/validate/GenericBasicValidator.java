/*
 * Walks a model tree and records a notNull marker for every mandatory primitive that has no value.
 * It descends only into model nodes that are mandatory or enabled, and it does nothing for list
 * and enum nodes. validate() first clears the markers its previous run placed on nodes, so reusing
 * one instance lets each run remove the flags set by the last one.
 */
package ch.bellevo.edec.service.validate;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.service.Services;

public class GenericBasicValidator implements ITraversal {
    
    private ErrorList errorList;

    @Override
    public void visit(IPrimitive node) {
        if (node.isMandatory() && !node.isInitialized()) {
            errorList.add(new ErrorMarker(ErrorId.notNull, node, Services.getText(948)));
        }
    }

    @Override
    public boolean visitChildren(ModelNode node) {
        return node.isMandatory() || node.isEnabled();
    }

    @Override
    public <T extends ListEntry> void visit(ListNode<T> node) {
        // do nothing
    }

    @Override
    public void visit(EnumNode enumNode) {
        // do nothing
    }

    public boolean validate(ModelNode root) {
        if (errorList != null) {
            for (ErrorMarker current: errorList) {
                current.getNode().removeError();
            }
        }
        errorList = new ErrorList();
        root.traverse(this);
        for (ErrorMarker current: errorList) {
            current.getNode().setError(current);
        }
        // Returns true when the traversal found no marker.
        return errorList.isEmpty();
    }

}
