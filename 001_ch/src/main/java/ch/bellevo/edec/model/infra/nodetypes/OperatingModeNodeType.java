/*
 * Strategy for fields declared as OperatingMode: a new field starts as OperatingMode.undefined,
 * and reading hands the field to the reader's enum-primitive handler without using the XML
 * attributes.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.NodeBase;
import ch.bellevo.edec.model.sending.OperatingMode;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

class OperatingModeNodeType implements INodeType {

    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception {
        return OperatingMode.undefined;
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception {
        objectReader.handleEnumPrimitive(field);
    }

}
