/*
 * Strategy for plain String fields: a new field defaults to the empty string rather than null.
 * Reading goes to the reader's string-primitive handler, and the XML attributes are unused.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class StringNodeType implements INodeType {

    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception {
        return "";
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception {
        objectReader.handleStringPrimitive(field);
    }

}
