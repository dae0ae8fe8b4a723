/*
 * Creates the nodes and plain values of a model from reflected fields. addFields and addField
 * populate a parent node, createObject builds nested model objects and createList builds list
 * nodes. Most node kinds come in two forms: createDefaultX takes only the parent and field, while
 * createX also takes a name and a LoggingContext, which collects text messages a caller can check
 * with hasMessage. The Primitive methods return plain Java values instead of nodes.
 */
package ch.bellevo.edec.model.infra;

import ch.bellevo.edec.model.infra.node.BinaryNode;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;

import java.lang.reflect.Field;
import java.util.Date;

public interface INodeFactory {

   void addFields(NodeBase parent) throws Exception;

   void addField(NodeBase parent, Field field) throws Exception;

   /**
    * Two ways to build a model object: from a field of a parent, or from a class alone with no
    * parent; both may throw.
    */
   ModelNode createObject(NodeBase parent, Field field) throws Exception;

   ModelNode createObject(Class<?> type) throws Exception;

   ListNode<? extends INode> createList(NodeBase parent, Field field);

   IntegralNode createDefaultInteger(NodeBase parent, Field field);

   IntegralNode createInteger(LoggingContext context, NodeBase parent, String name, Field field);

   StringNode createDefaultString(NodeBase parent, Field field);

   StringNode createString(LoggingContext context, NodeBase parent, String name, Field field);

   BinaryNode createBinary(LoggingContext context, NodeBase parent, String name, Field field);

   /**
    * createEnum returns an EnumNode tied to a parent, while createEnumPrimitive returns the bare
    * Enum value for the same type name and field.
    */
   EnumNode createEnum(String typeName, Field f, NodeBase parent);

   Enum<?> createEnumPrimitive(String typeName, Field f, NodeBase parent);

   Integer createIntegerPrimitive(String name, Field field);

   Long createLongPrimitive(String name, Field field);

   Double createDoublePrimitive(String name, Field field);

   Boolean createBooleanPrimitive(String name, Field field);

   /**
    * Timestamps held as plain values are java.util.Date, matching classes such as IndexEntry that
    * store Date fields instead of nodes.
    */
   Date createTimestampPrimitive(String name, Field field);

   String createStringPrimitive(String name, Field field);

   SelectionNode createDefaultSelection(NodeBase parent, Field field);

   SelectionNode createSelection(LoggingContext context, NodeBase parent, String name, Field field);

   DateNode createDefaultDate(NodeBase parent, Field field);

   /**
    * EdecDateNode has its own default and named creators beside those of DateNode.
    */
   EdecDateNode createDefaultEdecDate(NodeBase parent, Field field);

   DateNode createDate(LoggingContext context, NodeBase parent, String name, Field field);

   EdecDateNode createEdecDate(LoggingContext context, NodeBase parent, String name, Field field);

   TimestampNode createTimestamp(LoggingContext context, NodeBase parent, String name, Field field);

   TimestampNode createDefaultTimestamp(NodeBase parent, Field field);

   DecimalNode createDefaultDecimal(NodeBase parent, Field field);

   DecimalNode createDecimal(LoggingContext context, NodeBase parent, String name, Field field);

   BooleanNode createDefaultBoolean(NodeBase parent, Field field);

   BooleanNode createBoolean(LoggingContext context, NodeBase parent, String name, Field field);
}
