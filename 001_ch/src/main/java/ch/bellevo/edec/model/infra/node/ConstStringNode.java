/*
 * String node fixed at construction: every setter as well as clear, cumulate, printField and
 * parseValue goes to Check.unsupportedOperation instead of changing state. Only the constructor
 * supplies the value.
 */
package ch.bellevo.edec.model.infra.node;

import ch.bellevo.edec.model.infra.IXMLWriter;
import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.util.Check;

import org.w3c.dom.Node;

public class ConstStringNode extends StringNode {

	public ConstStringNode(String value) {
		super(value);
	}

	@Override
	public void setMaxLength(int maxLength) {
		Check.unsupportedOperation();
	}

	@Override
	public void setValidator(IStringNodeValidator validator) {
		Check.unsupportedOperation();
	}

	@Override
	public void setValue(String value) {
		Check.unsupportedOperation();
	}

	@Override
	public void setValue(String value, boolean dirty) {
		Check.unsupportedOperation();
	}

	@Override
	public void setValue(Object value, boolean dirty) {
		Check.unsupportedOperation();
	}

	@Override
	public void clear() {
		Check.unsupportedOperation();
	}

	/**
	 * Cumulating into a constant is rejected like any other write.
	 */
	@Override
	public void cumulate(INode other) {
		Check.unsupportedOperation();
	}
	
	@Override
	public void printField(Node node, IXMLWriter writer, String tagName) throws Exception {
		Check.unsupportedOperation();
	}

	@Override
	public void parseValue(LoggingContext context, String text) {
		Check.unsupportedOperation();
	}
}
