/*
 * Field kind for InternalState values: the default is the enum's undefined constant rather than
 * null, and reading hands only the field to the reader's primitive enum handler, ignoring XML
 * attributes.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.sending.InternalState;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class InternalStateNodeType implements INodeType {
    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception {
        return InternalState.undefined;
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception {
        objectReader.handleEnumPrimitive(field);
    }
}
