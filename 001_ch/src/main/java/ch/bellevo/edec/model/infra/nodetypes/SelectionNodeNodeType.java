/*
 * Strategy for SelectionNode fields in which both steps delegate. Default creation goes to the
 * node factory with the parent node and field, and reading goes to the object reader's selection
 * handler; the SAX attributes are not used.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class SelectionNodeNodeType implements INodeType {

    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception {
        return factory.createDefaultSelection(parent, field);
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception {
        objectReader.handleSelection(field);
    }

}
