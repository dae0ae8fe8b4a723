/*
 * Walks objects by reflection in three ways: it disposes presentation models, visits the node
 * fields of a model node, and calls getters by field name. Failures during the walks go to
 * Check.fail.
 */
package ch.bellevo.edec.util;

import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.ui.pm.model.IPm;
import ch.bellevo.edec.util.disposable.IDisposable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Utility methods to access fields via reflection
 *
 */
public class ReflectionUtil {

    public interface NodeHandler {
        void handle(INode node);
    }

    /**
     * Besides answering, this makes the field accessible, which handleChildren relies on before it
     * reads private fields.
     */
    public static boolean isPersistable(Field field) {
        if (Modifier.isStatic(field.getModifiers())) {
            return false;
        }
        if (Modifier.isTransient(field.getModifiers())) {
            return false;
        }
        field.setAccessible(true);
        return true;

    }

    public static void recursiveDispose(IPm rootPm) {
        try {
            internalDispose(rootPm);
        } catch (Exception e) {
            Check.fail(e);
        }

    }

    /**
     * Any IDisposable is disposed, but only IPm objects are searched further. Their non-static
     * declared fields, transient ones included, are read and handled the same way, so the walk
     * descends through nested IPm fields.
     */
    private static void internalDispose(Object o) throws IllegalArgumentException, IllegalAccessException {
        if (o == null) {
            return;
        }
        if (o instanceof IDisposable) {
            ((IDisposable)o).dispose();
        }
        if (!(o instanceof IPm)) {
            return;
        }
        Field[] declaredFields = o.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            field.setAccessible(true);
            internalDispose(field.get(o));
        }
    }

    /**
     * Only fields declared by the runtime class itself are visited, not inherited ones. Each
     * persistable field value is cast to INode, and a failing cast or handler call is passed to
     * Check.fail for that field.
     */
    public static void handleChildren(ModelNode parent, NodeHandler handler) {
        for (Field field: parent.getClass().getDeclaredFields()) {
            if (ReflectionUtil.isPersistable(field)) {
                try {
                    handler.handle((INode) field.get(parent));
                } catch (Exception e) {
                    Check.fail(e);
                }

            }

        }
    }

    /**
     * TextUtil.toGetter turns the field name into a getter name, and the public no-argument method
     * of that name is called. Any failure, including a missing method, is raised through
     * Check.fail.
     */
    public static INode getField(Object o, String fieldName) {
        String methodName = TextUtil.toGetter(fieldName);
        try {
            Method method = o.getClass().getMethod(methodName, ModelNode.EMPY_CLASS_ARRAY);
            return (INode) method.invoke(o, ModelNode.EMPY_OBJECT_ARRAY);
        } catch (Exception e) {
            throw Check.fail(e, "method", methodName, "not found on ", o.getClass().getName());
        }
    }
}
