/*
 * Strategy for StringNode fields that delegates default creation to the factory, which receives
 * the owning parent and the field. Reading goes to the reader's string handler, and the XML
 * attributes are not passed on.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class StringNodeNodeType implements INodeType {

    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) {
        return factory.createDefaultString(parent, field);
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception {
        objectReader.handleString(field);
    }

}
