/*
 * Field kind for plain booleans: the default is a boxed false that needs no factory, and reading
 * is delegated to the reader's primitive boolean handler with only the field.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class BooleanNodeType implements INodeType {
    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception {
        return false;
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception {
        objectReader.handleBooleanPrimitive(field);
    }
}
