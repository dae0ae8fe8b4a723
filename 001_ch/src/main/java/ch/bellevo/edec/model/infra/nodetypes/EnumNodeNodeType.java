/*
 * Field kind for enum nodes: the factory builds the default from the value of the field's
 * defaultValue annotation. The field must carry that annotation, or getAnnotation returns null and
 * reading its value throws NullPointerException. Reading goes to the reader's enum handler.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.annotation.defaultValue;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class EnumNodeNodeType implements INodeType {
    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception {
        return factory.createEnum(field.getAnnotation(defaultValue.class).value(), field, parent);
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception {
        objectReader.handleEnum(field);
    }
}
