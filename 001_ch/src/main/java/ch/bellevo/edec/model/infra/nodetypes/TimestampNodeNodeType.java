/*
 * Strategy for TimestampNode fields that passes default creation to the node factory, together
 * with the parent node and field. Reading goes to the object reader's timestamp handler, and the
 * attributes argument is ignored.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class TimestampNodeNodeType implements INodeType {

    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception {
        return factory.createDefaultTimestamp(parent, field);
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception {
        objectReader.handleTimestamp(field);
    }

}
