package ch.bellevo.edec.model.infra.nodetypes;

import ch.bellevo.edec.model.infra.INodeFactory;
import ch.bellevo.edec.model.infra.IObjectReader;
import ch.bellevo.edec.model.infra.node.FileNode;
import ch.bellevo.edec.model.infra.node.NodeBase;

import java.lang.reflect.Field;

import org.xml.sax.Attributes;

/**
 * Node type for FileNode fields: every default is a new, empty FileNode; reading uses handleFile.
 */
class FileNodeNodeType implements INodeType {
    @Override
    public Object createDefault(NodeBase parent, INodeFactory factory, Field field) {
        return new FileNode();
    }

    @Override
    public void handleRead(IObjectReader objectReader, Field field, Attributes attributes) {
        objectReader.handleFile(field);
    }
}
