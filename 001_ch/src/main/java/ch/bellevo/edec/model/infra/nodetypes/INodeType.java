/*
 * Contract each field kind implements: createDefault supplies a field's starting value from its
 * parent, the factory and the reflected field, and handleRead routes that field's parsed XML
 * element to a reader handler.
 */
package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

public interface INodeType {

    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) throws Exception;

    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) throws Exception;

}
