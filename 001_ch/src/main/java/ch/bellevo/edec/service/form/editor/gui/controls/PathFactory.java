/*
 * Builds a sorted list of slash-separated field paths by walking persistable node fields
 * reflectively, starting from a root class. Each matching field adds its own path and then
 * recurses into its type. For list nodes it recurses into the element type named by the listType
 * annotation.
 */
package ch.bellevo.edec.service.form.editor.gui.controls;

import ch.bellevo.edec.model.infra.annotation.listType;
import ch.bellevo.edec.model.infra.node.INode;
import ch.bellevo.edec.model.infra.node.list.ListNode;
import ch.bellevo.edec.util.ReflectionUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PathFactory {

    public static List<String> getPath(Class<?> root) {
        return createPath(root);
    }

    private static List<String> createPath(Class<?> root) {
        ArrayList<String> result = new ArrayList<>();
        gatherElements(root, "", result);
        // Plain string order: "a/b" sorts before "ab" because '/' precedes letters.
        Collections.sort(result);
        return result;
    }

    private static void gatherElements(Class<?> klass, String currentPath, ArrayList<String> result) {
        // Only fields declared directly on the class are visited; inherited fields are not
        // included.
        for (Field field : klass.getDeclaredFields()) {
            if (typeOf(field, INode.class)) {
                if (ReflectionUtil.isPersistable(field)) {
                    String path = currentPath;
                    // The separator is added only below the root, so top-level field "header"
                    // yields "header", and its field "date" yields "header/date".
                    if (!path.isEmpty()) {
                        path += "/";
                    }
                    path += field.getName();
                    result.add(path);
                    // A list field must carry the listType annotation, because the walk continues
                    // with the element class it names rather than with the list type.
                    if (typeOf(field, ListNode.class)) {
                        gatherElements(field.getAnnotation(listType.class).value(), path, result);
                    } else {
                        gatherElements(field.getType(), path, result);
                    }
                }
            }
        }
    }

    private static boolean typeOf(Field field, Class<?> klass) {
        // True when the field's declared type is the given class or a subtype of it.
        return klass.isAssignableFrom(field.getType());
    }

}
