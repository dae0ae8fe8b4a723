/*
 * Maps each Java field type that the node model can hold to an INodeType strategy, which supplies
 * the field's default value and the reader callback used when that field is read. The map is
 * filled once in the static initializer and afterwards only read through getType, so callers pass
 * a field's declared class and get back its strategy. Lookup is by exact class, and any class
 * without an entry falls back to the ModelNode strategy.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.node.BinaryNode;
import ch.bellevo.edec.model.infra.node.BooleanNode;
import ch.bellevo.edec.model.infra.node.DateNode;
import ch.bellevo.edec.model.infra.node.DecimalNode;
import ch.bellevo.edec.model.infra.node.EdecDateNode;
import ch.bellevo.edec.model.infra.node.EnumNode;
import ch.bellevo.edec.model.infra.node.FileNode;
import ch.bellevo.edec.model.infra.node.IntegralNode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.SelectionNode;
import ch.bellevo.edec.model.infra.node.StringNode;
import ch.bellevo.edec.model.infra.node.TimestampNode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.model.sending.ALState;
import ch.bellevo.edec.model.sending.EVVState;
import ch.bellevo.edec.model.sending.EvvValidationState;
import ch.bellevo.edec.model.sending.InternalState;
import ch.bellevo.edec.model.sending.OperatingMode;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class NodeTypes {

    /**
     * Keyed by exact Class objects, so lookup does not follow inheritance; a subclass of a
     * registered node class is not found under its parent's key. The map is static, shared by all
     * callers, and written only during class initialization.
     */
    private static Map<Class<?>, INodeType> map = new HashMap<>();

    static {
        map.put(OperatingMode.class, new OperatingModeNodeType());
        map.put(ALState.class, new ALStateNodeType());
        map.put(EVVState.class, new EVVStateNodeType());
        map.put(EvvValidationState.class, new EvvValidationStateNodeType());
        map.put(InternalState.class, new InternalStateNodeType());

        map.put(Boolean.class, new BooleanNodeType());
        // Primitive and boxed classes are distinct keys, so both forms are registered; each key
        // gets its own instance of the same strategy type.
        map.put(boolean.class, new BooleanNodeType());
        map.put(Integer.class, new IntegerNodeType());
        map.put(int.class, new IntegerNodeType());
        map.put(Long.class, new LongNodeType());
        map.put(long.class, new LongNodeType());
        map.put(Double.class, new DoubleNodeType());
        map.put(double.class, new DoubleNodeType());
        map.put(String.class, new StringNodeType());
        map.put(Date.class, new DateNodeType());

        map.put(ListNode.class, new ListNodeNodeType());
        map.put(IntegralNode.class, new IntegralNodeNodeType());
        map.put(BooleanNode.class, new BooleanNodeNodeType());
        map.put(StringNode.class, new StringNodeNodeType());
        map.put(BinaryNode.class, new BinaryNodeNodeType());
        map.put(FileNode.class, new FileNodeNodeType());
        map.put(ModelNode.class, new ModelNodeNodeType());
        map.put(EnumNode.class, new EnumNodeNodeType());
        map.put(SelectionNode.class, new SelectionNodeNodeType());
        map.put(DateNode.class, new DateNodeNodeType());
        map.put(EdecDateNode.class, new EdecDateNodeType());
        map.put(TimestampNode.class, new TimestampNodeNodeType());

        map.put(DecimalNode.class, new DecimalNodeNodeType());
    }

    /**
     * Returns the strategy registered for exactly this class, or the ModelNode strategy when there
     * is none, so the result is never null. For example, getType(int.class) gives an
     * IntegerNodeType, while getType(Currency.class) gives the ModelNode entry because Currency
     * has no key. A null argument also falls back, since HashMap.get(null) finds no entry here.
     */
    public static INodeType getType(Class<?> type) {
        INodeType result = map.get(type);
        if (result == null) {
            return map.get(ModelNode.class);
        }
        return result;
    }

}
