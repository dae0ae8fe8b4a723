/*
 * Model leaf holding raw bytes, shown as UTF-8 text for display, parsing and XML output. A null
 * array means uninitialized, and the string form is then empty. setValue skips an identical value
 * and otherwise fires a change event with the given dirty flag, while parseValue assigns the bytes
 * without firing any event.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.util.Check;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.w3c.dom.Node;

public class BinaryNode extends PrimitiveBase {
	
	public interface Listener {
		void changed(BinaryNode node);
	}

	public static final Charset DEFAULT_CHARSET;
	
	static {
		DEFAULT_CHARSET = Charset.forName("UTF-8");
	}

	private byte[] value;
	
	public BinaryNode() {
	}
	
	public BinaryNode(String value) {
		this.value = value.getBytes(DEFAULT_CHARSET);
	}

	public BinaryNode(byte[] value) {
		this.value = value;
	}

	@Override
	public String getStringValue() {
		if (!isInitialized()) {
			return "";
		}
		// Decodes as UTF-8 and asserts that the bytes round-trip; bytes that are not valid UTF-8
		// decode with replacement characters and fail the check, whose message lists at most the
		// first 20 bytes.
		String result = new String(value, DEFAULT_CHARSET);
		Check.assertTrue(
				Arrays.equals(value, result.getBytes(DEFAULT_CHARSET)),
				"Binary conversion error: " + Arrays.toString(Arrays.copyOf(value, Math.min(value.length, 20))));
		return result;
	}

	public void setStringValue(String value) {
		setValue(value.getBytes(DEFAULT_CHARSET));
	}

	@Override
	public void parseValue(LoggingContext context, String text) {
		Check.assertNotNull(text);
		// Assigns the field directly, so unlike setValue no change event fires.
		value = text.getBytes(DEFAULT_CHARSET);
	}

	public void setValue(byte[] value) {
		setValue(value, true);
	}

	public void setValue(byte[] value, boolean dirty) {
		if (isSameValue(this.value, value)) {
			return;
		}
		this.value = value;
		fireEvent(dirty);
	}

	@Override
	public boolean isInitialized() {
		return value != null;
	}

	@Override
	public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
		writer.printBinaryNode(node, this, tagName);
	}
	
	@Override
	public String getValue() {
		return getStringValue();
	}

	@Override
	public String toString() {
		return getStringValue();
	}

	@Override
	public void setValue(Object value, boolean dirty) {
		setValue((byte[]) value, dirty);
	}
	
	@Override
	public BinaryNode getCopy(NodeBase parent) {
		// The new node holds the same byte array as this one; the bytes themselves are not copied.
		BinaryNode result = new BinaryNode(value);
		super.completeCopy(result, parent);
		return result;
	}

	@Override
	public boolean isEquals(INode other) {
		BinaryNode node = (BinaryNode) other;
		return isSameValue(value, node.value);
	}

	@Override
	public void traverse(ITraversal traversal) {
		traversal.visit(this);
	}

	@Override
	public void clear() {
		// Null makes the node uninitialized, and the event fires as dirty.
		setValue(null, true);
	}

	@Override
	public void cumulate(INode other) {
		// do nothing
	}

	public InputStream asInputStream() {
		// Callers must ensure a value is set, since the assertion rejects a null array.
		Check.assertTrue(isInitialized());
		return new ByteArrayInputStream(value);
	}

	/**
	 * Returns the internal array itself, so edits to it bypass change events.
	 */
	public byte[] getByteArray() {
		return value;
	}
}
