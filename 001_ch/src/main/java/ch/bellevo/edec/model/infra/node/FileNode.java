/*
 * Holds an optional java.io.File as a primitive node value, with null meaning unset. Text from
 * parseValue and values from the public setters all reach the two-argument setter, which assigns
 * the value and fires an event unless isSameValue reports no change. Readers can get the raw
 * value, a File that is never null, or the path string, which is empty while unset.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;

import java.io.File;

import org.w3c.dom.Node;

public final class FileNode extends PrimitiveBase {

    private File value;

    public FileNode() {
        this(null);
    }

    public FileNode(File file) {
        this.value = file;
    }

    @Override
    public void printField(Node parent, IXMLWriter xmlWriter, String name) throws Exception {
        xmlWriter.printPrimitiveNode(parent, this, name);
    }

    @Override
    public void parseValue(LoggingContext context, String value) {
        // The text is taken as a path as it is, with no check, and the change is marked dirty.
        setValue(new File(value));
    }

    public void setValue(File value) {
        setValue(value, true);
    }

    public void setValue(File value, boolean dirty) {
        // Returning early means an unchanged value fires no event.
        if (isSameValue(this.value, value)) {
            return;
        }
        this.value = value;
        fireEvent(dirty);
    }

    @Override
    public void setValue(Object value, boolean dirty) {
        // Any non-null argument that is not a File throws ClassCastException.
        setValue((File)value, dirty);
    }

    @Override
    public boolean isInitialized() {
        return value != null;
    }

    @Override
    public File getValue() {
        return value;
    }

    public File getValueSave() {
        if (isInitialized()) {
            return value;
        }
        // Callers that cannot handle null get a File with an empty path.
        return new File("");
    }

    @Override
    public FileNode getCopy(NodeBase parent) {
        FileNode result = new FileNode(value);
        // The copy refers to the same File object as this node.
        super.completeCopy(result, parent);
        return result;
    }

    @Override
    public boolean isEquals(INode o) {
        // The other node is cast, so it must be a FileNode.
        return isSameValue(value, ((FileNode) o).value);
    }

    @Override
    public String getStringValue() {
        if (isInitialized() == false) {
            return "";
        }
        return value.getPath();
    }

    @Override
    public String toString() {
        return getStringValue();
    }

    @Override
    public void traverse(ITraversal traversal) {
        traversal.visit(this);
    }

    @Override
    public void clear() {
        // Clearing resets to the unset state through the dirty setter.
        setValue(null);
    }

    @Override
    public void cumulate(INode sum) {
        // files can not be cumulated
    }

}
