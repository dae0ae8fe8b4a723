/*
 * Visitor over the node tree with separate callbacks for primitives, lists and enums;
 * visitChildren takes a model node and returns a boolean.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ListEntry;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

public interface ITraversal {

   void visit(IPrimitive node);

   boolean visitChildren(ModelNode node);

   <T extends ListEntry> void visit(ListNode<T> list);

   void visit(EnumNode enumNode);

}
