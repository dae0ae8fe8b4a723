/*
 * Field kind for nested model objects: the factory first creates the object for the parent and
 * field, then addFields fills in its own fields, and only then is it returned as the default.
 * Reading passes both the field and the element's attributes to the reader's object handler.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class ModelNodeNodeType implements INodeType {
    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception {
        ModelNode result = factory.createObject(parent, field);
        factory.addFields(result);
        return result;
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception{
        objectReader.handleObject(field, attributes);
    }
}
