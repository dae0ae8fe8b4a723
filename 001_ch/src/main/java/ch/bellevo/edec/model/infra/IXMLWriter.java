/*
 * Writes model nodes into a DOM tree. Every method takes the parent node to append to and the tag
 * name of the new child. There is one method per node kind, and printPrimitive has overloads for
 * any object and for Date.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.model.infra.node.BinaryNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

import java.util.Date;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public interface IXMLWriter {

   void printObj(Node parent, INode node, String tagName) throws Exception;

   void printList(Node parent, ListNode<? extends INode> n, String tagName) throws Exception;

   void printPrimitiveNode(Node parent, IPrimitive n, String tagName) throws Exception;

   void printBinaryNode(Node parent, BinaryNode n, String tagName) throws Exception;

   void printEnum(Node parent, EnumNode e, String tagName) throws Exception;

   void printSelectionNode(Node parent, SelectionNode n, String tagName) throws Exception;

   void printDate(Node parent, DateNode n, String tagName) throws Exception;

   void printEdecDate(Node parent, EdecDateNode n, String tagName) throws Exception;

   void printTimestampNode(Node parent, TimestampNode n, String tagName) throws Exception;

   void printPrimitive(Node parent, Object v, String tagName) throws Exception;

   void printPrimitive(Node parent, Date date, String tagName) throws Exception;

   /**
    * Unlike the others, it returns the created Element and declares no exception, so a caller can
    * write child fields into it, as IndexEntry.printField does.
    */
   Element printModelNode(Node parent, INode n, String tagName);
}
