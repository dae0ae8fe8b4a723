/*
 * Model leaf holding a primitive boolean, false by default, so it always counts as initialized.
 * Every write funnels into setBooleanValue, which ignores an equal value and otherwise fires an
 * event with the dirty flag; a subclass can override that one method to block writes. cumulate
 * works as a logical OR across nodes.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.ITraversal;
import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.service.Services;

import java.math.BigInteger;

import org.w3c.dom.Node;

public class BooleanNode extends PrimitiveBase {
	
	private boolean value;
	
	public BooleanNode() {
		this(false);
	}
	
	public BooleanNode(boolean value) {
		this.value = value;
	}

	@Override
	public String getStringValue() {
		return Boolean.toString(value);
	}

	public void setBooleanValue(boolean value, boolean dirty) {
		if (isSameValue(this.value, value)) {
			return;
		}
		this.value = value;
		fireEvent(dirty);
	}

	@Override
	public boolean isInitialized() {
		return true;
	}

	@Override
	public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
		writer.printPrimitiveNode(node, this, tagName);
	}

	@Override
	public String toString() {
		return getStringValue();
	}

	@Override
	public Boolean getValue() {
		return Boolean.valueOf(value);
	}

	@Override
	public void parseValue(LoggingContext context, String text) {
		// Text other than true or false, in any case, is logged but still parsed, and
		// Boolean.parseBoolean turns it into false; for example "yes" logs and sets false.
		if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
			context.log(getPath() + Services.getText(605) + text);
		}
		setValue(Boolean.parseBoolean(text), true);
	}
	
	public void setValue(Object value) {
		setValue(value, true);
	}

	@Override
	public void setValue(Object value, boolean dirty) {
		// A non-Boolean argument throws ClassCastException, and null throws NullPointerException
		// on unboxing.
		setBooleanValue(((Boolean) value).booleanValue(), dirty);
	}
	
	@Override
	public BooleanNode getCopy(NodeBase parent) {
		BooleanNode result = new BooleanNode(value);
		super.completeCopy(result, parent);
		return result;
	}

	@Override
	public boolean isEquals(INode other) {
		BooleanNode node = (BooleanNode) other;
		return isSameValue(value, node.value);
	}

	@Override
	public void traverse(ITraversal traversal) {
		traversal.visit(this);
	}

	@Override
	public void clear() {
		// Clearing resets to false, since there is no uninitialized state.
		setValue(Boolean.valueOf(false), true);
	}

	public BigInteger asBigInt() {
		return getValue() ? BigInteger.ONE : BigInteger.ZERO;
	}

	@Override
	public void cumulate(INode other) {
		// Only a true value in the other node changes this one, so once true it stays true; null
		// or false input leaves it as it is.
		if (other == null) {
			return;
		}
		BooleanNode node = (BooleanNode) other;
		if (!node.isInitialized()) {
			return;
		}
		if (node.getValue()) {
			setValue(Boolean.valueOf(true), true);
		}
	}
}
