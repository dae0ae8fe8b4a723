/*
 * Field kind for plain longs: no default is created, so the field starts as null, and reading goes
 * to the reader's primitive long handler with the field only.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class LongNodeType implements INodeType {
    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception {
        return null;
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception {
        objectReader.handleLongPrimitive(field);
    }
}
