/*
 * Placeholder model node for the table's delete column. It carries no value, so each value getter,
 * setter and parser throws Check's unsupported-operation exception. clear is the one mutator that
 * is allowed, and it does nothing.
 */
package ch.bellevo.edec.ui.gui.control.table;

import ch.bellevo.edec.model.infra.LoggingContext;
import ch.bellevo.edec.model.infra.node.IPrimitive;
import ch.bellevo.edec.model.infra.node.ModelNode;
import ch.bellevo.edec.util.Check;

public final class DeleteButton extends ModelNode implements IPrimitive {

	@Override
	public String getStringValue() {
		throw Check.unsupportedOperation();
	}
	
	@Override
	public boolean isInitialized() {
		throw Check.unsupportedOperation();
	}

	@Override
	public void setValue(Object value, boolean dirty) {
		throw Check.unsupportedOperation();
	}
	
	@Override
	public void clear() {
		// Do nothing
	}

	@Override
	public Object getValue() {
		throw Check.unsupportedOperation();
	}

	@Override
	public void parseValue(LoggingContext context, String s) {
		throw Check.unsupportedOperation();
	}
}
